/*
 * Checks three app.data pieces under Robolectric: the DatabaseHelper that copies a prebuilt
 * database from the assets and records the copied version in shared preferences, the fromBundle
 * parser of the details arguments, and the small ReflectKt helpers. The database test reuses one
 * helper throughout, so each step depends on the file and preference left by the step before.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Counts schema entries named category, so it is true only when that table exists; a freshly
     * created empty file has none and gives 0.
     */
    private static boolean hasCategories(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{"category"})) {
            cursor.moveToFirst();
            return cursor.getInt(0) == 1;
        }
    }

    @Test
    public void databaseIsInstalledFromAssetsUntilVersionFiveAndIsReadOnly() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        assertTrue(hasCategories(db));
        db.close();
        // Installing records version 5 under the database name, which is what later steps rely on
        // to tell a kept file from a stale one.
        assertEquals(5, context.getSharedPreferences("com.mk.ksitetaqn.database_versions", 0).getInt("ksitetaqn_v0_1", 0));

        // An installed file that the stored version 5 vouches for is kept.
        context.deleteDatabase("ksitetaqn_v0_1");
        // Leaves an empty database file at the installed path, with no category table.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ksitetaqn_v0_1"), null).close();
        db = helper.getReadableDatabase();
        assertFalse(hasCategories(db));
        db.close();

        // A stored version below 5 replaces it with the asset.
        helper.prefs.edit().putInt("ksitetaqn_v0_1", 4).commit();
        db = helper.getReadableDatabase();
        assertTrue(hasCategories(db));
        db.close();

        // The helper refuses writable access with a RuntimeException.
        assertThrows(RuntimeException.class, helper::getWritableDatabase);
    }

    @Test
    public void detailsArgsNeedANonNullCatId() {
        Bundle bundle = new Bundle();
        assertThrows(IllegalArgumentException.class, () -> DetailsFragmentArgs.fromBundle(bundle));
        bundle.putString("catID", null);
        assertThrows(IllegalArgumentException.class, () -> DetailsFragmentArgs.fromBundle(bundle));
        bundle.putString("catID", "2");
        assertEquals("2", DetailsFragmentArgs.fromBundle(bundle).catID);
    }

    @Test
    public void reflectHelpers() {
        assertTrue(ReflectKt.charEquals('a', 'a', false));
        assertFalse(ReflectKt.charEquals('a', 'A', false));
        assertTrue(ReflectKt.charEquals('a', 'A', true));
        // Matches only through the lower-case mapping.
        assertTrue(ReflectKt.charEquals('\u0130', 'i', true));
        assertFalse(ReflectKt.charEquals('a', 'b', true));

        // 12 gives 12 / 0.75 + 1 = 17 and 2 gives 3, while a negative count comes back unchanged.
        assertEquals(3, ReflectKt.mapCapacity(2));
        assertEquals(17, ReflectKt.mapCapacity(12));
        assertEquals(-4, ReflectKt.mapCapacity(-4));

        // Java's % would give -7 % 3 = -1; here the result takes the divisor's sign, so -1 + 3 =
        // 2.
        assertEquals(2, ReflectKt.mod(-7, 3));

        // A primitive class maps to its boxed type, while a reference class such as String comes
        // back as itself.
        assertEquals(Integer.class, ReflectKt.javaObjectType(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(String.class, ReflectKt.javaObjectType(Reflection.getOrCreateKotlinClass(String.class)));
    }
}
