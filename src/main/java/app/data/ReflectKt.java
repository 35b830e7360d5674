/*
 * Stateless static helpers for comparing characters, sizing hash maps, taking a non-negative
 * modulo and mapping a KClass to its boxed Java class.
 */
package app.data;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class ReflectKt {
   public static final boolean charEquals(char first, char second, boolean ignoreCase) {
      if (first == second) {
         return true;
      }
      if (!ignoreCase) {
         return false;
      }
      // Compares upper case first and then lower case, which catches letters whose case mappings
      // are not symmetric, where one direction alone would miss a match.
      if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
         return true;
      }
      return Character.toLowerCase(first) == Character.toLowerCase(second);
   }

   /**
    * Returns a capacity that holds expectedSize entries under a 0.75 load factor without resizing:
    * 2 gives 3, and 12 gives 1 + 16 = 17. Sizes from 2^30 upward get Integer.MAX_VALUE, and
    * negative sizes pass through unchanged.
    */
   public static final int mapCapacity(int expectedSize) {
      int capacity;
      if (expectedSize >= 0) {
         if (expectedSize < 3) {
            capacity = expectedSize + 1;
         } else if (expectedSize < 1073741824) {
            capacity = (int)(1.0F + expectedSize / 0.75F);
         } else {
            capacity = Integer.MAX_VALUE;
         }
      } else {
         capacity = expectedSize;
      }

      return capacity;
   }

   /**
    * Unlike %, keeps the result in 0 to divisor - 1 for a positive divisor: mod(-7, 3) has
    * remainder -1, and adding 3 gives 2.
    */
   public static final int mod(int value, int divisor) {
      int result = value % divisor;
      if (result < 0) {
         result += divisor;
      }

      return result;
   }

   /**
    * Swaps primitive classes such as int for wrappers such as Integer and returns non-primitive
    * classes as they are. The cast requires a class-backed KClass.
    */
   public static final <T> Class<T> javaObjectType(KClass<T> type) {
      Class jClass = ((ClassBasedDeclarationContainer)type).getJClass();
      if (!jClass.isPrimitive()) {
         return jClass;
      }

      switch(jClass.getName()) {
         case "double":
            jClass = Double.class;
            break;
         case "int":
            jClass = Integer.class;
            break;
         case "byte":
            jClass = Byte.class;
            break;
         case "char":
            jClass = Character.class;
            break;
         case "long":
            jClass = Long.class;
            break;
         case "void":
            jClass = Void.class;
            break;
         case "boolean":
            jClass = Boolean.class;
            break;
         case "float":
            jClass = Float.class;
            break;
         case "short":
            jClass = Short.class;
            break;
         default:
            break;
      }

      return jClass;
   }
}
