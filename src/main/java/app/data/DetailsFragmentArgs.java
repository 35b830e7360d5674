/*
 * Holds the single navigation argument catID for a details screen and rebuilds it from a Bundle.
 * equals and hashCode look only at catID, so two instances holding the same string are
 * interchangeable.
 */
package app.data;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsFragmentArgs implements NavArgs {
   public final String catID;

   public DetailsFragmentArgs(String catID) {
      this.catID = catID;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DetailsFragmentArgs) {
            DetailsFragmentArgs args = (DetailsFragmentArgs)other;
            if (Intrinsics.areEqual(this.catID, args.catID)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String catID = this.catID;
      int hash;
      // A null catID hashes to 0; the constructor accepts null even though fromBundle never
      // produces it.
      if (catID != null) {
         hash = catID.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DetailsFragmentArgs(catID=");
      builder.append(this.catID);
      builder.append(")");
      return builder.toString();
   }

   public static final DetailsFragmentArgs fromBundle(Bundle bundle) {
      // Sets this class's loader on the bundle before any value is read, so the bundle unparcels
      // with it.
      bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
      String catID;
      // The key must be present and its string must be non-null. A missing key and an explicit
      // null both fail with IllegalArgumentException, each with its own message.
      if (bundle.containsKey("catID")) {
         catID = bundle.getString("catID");
         if (catID == null) {
            throw new IllegalArgumentException("Argument \"catID\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"catID\" is missing and does not have an android:defaultValue");
      }

      return new DetailsFragmentArgs(catID);
   }
}
