/*
 * Installs a read-only SQLite database bundled in the app's assets and hands it out through
 * SQLiteOpenHelper. A version number kept in private SharedPreferences decides when to install.
 * The first getReadableDatabase call that finds a stored value below 5 deletes any existing file,
 * copies the asset over it and records 5, so later calls open the installed file directly. Write
 * access is refused, and onCreate and onUpgrade do nothing, so the schema comes only from the
 * copied file.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
   public final Context context;
   public final SharedPreferences prefs;

   public DatabaseHelper(Context context) {
      // The open-helper version here and the installed-copy version checked in getReadableDatabase
      // are both 5, but they are separate literals.
      super(context, "ksitetaqn_v0_1", null, 5);
      this.context = context;
      this.prefs = context.getSharedPreferences(context.getPackageName() + ".database_versions", Context.MODE_PRIVATE);
   }

   /**
    * Streams the asset to the path Context.getDatabasePath gives for the database name,
    * overwriting any file there. Failures inside the inner block are wrapped in a RuntimeException
    * that names the database. The outer catch rethrows whatever reaches it unchanged, including
    * checked exceptions from opening or closing the asset.
    */
   public final void copyDatabaseFromAssets() {
      try (InputStream input = this.context.getAssets().open("databases/ksitetaqn_v0_1")) {
         try {
            // Creates the databases directory by making a child path and removing the child again
            File databasesDir = this.context.getDatabasePath("databases");
            if (!databasesDir.exists() && databasesDir.mkdirs()) {
               databasesDir.delete();
            }

            File databaseFile = this.context.getDatabasePath("ksitetaqn_v0_1");
            try (FileOutputStream output = new FileOutputStream(databaseFile)) {
               // Copies in chunks of this size: a 20000-byte asset is written as 8192, 8192 and
               // 3616 bytes, and then read returns -1.
               byte[] buffer = new byte[8192];

               while(true) {
                  int read = input.read(buffer);
                  if (read < 0) {
                     // Both try blocks close the streams, on this return and when the copy throws.
                     return;
                  }

                  output.write(buffer, 0, read);
               }
            }
         } catch (Throwable e) {
            throw new RuntimeException("The ksitetaqn_v0_1 database couldn't be installed. " + e, e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public SQLiteDatabase getReadableDatabase() {
      // The lock stops two threads from both seeing the old version and copying over each other.
      // The version is stored only after the copy returns, so a failed copy throws and the next
      // call tries again.
      synchronized(this) {
         // Replaces the installed copy when the stored version is older than the bundled one
         if (this.prefs.getInt("ksitetaqn_v0_1", 0) < 5) {
            this.context.deleteDatabase("ksitetaqn_v0_1");
            this.copyDatabaseFromAssets();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putInt("ksitetaqn_v0_1", 5);
            editor.apply();
         }
      }

      return super.getReadableDatabase();
   }

   @Override
   public SQLiteDatabase getWritableDatabase() {
      // Any caller asking for write access gets this exception, so the database is only ever
      // served through getReadableDatabase.
      throw new RuntimeException("The ksitetaqn_v0_1 database is not writable.");
   }

   @Override
   public void onCreate(SQLiteDatabase database) {
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   // Rethrows any throwable, checked ones included, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
