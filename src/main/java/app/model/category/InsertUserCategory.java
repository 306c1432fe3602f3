/*
 * An immutable pair of an int category id and a non-null name, with equals and hashCode based on
 * both fields.
 */
package app.model.category;

import kotlin.jvm.internal.Intrinsics;

public final class InsertUserCategory {
   private final int categoryId;
   private final String name;

   public InsertUserCategory(int categoryId, String name) {
      // A null name is rejected here, so hashCode can call name.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(name, "name");
      this.categoryId = categoryId;
      this.name = name;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final String getName() {
      return this.name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsertUserCategory)) {
         return false;
      } else {
         InsertUserCategory that = (InsertUserCategory)other;
         if (this.categoryId != that.categoryId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, that.name);
         }
      }
   }

   public int hashCode() {
      // Example: categoryId 2 with name "a" gives 2 * 31 + 97 = 159.
      return this.categoryId * 31 + this.name.hashCode();
   }

   public String toString() {
      return "InsertUserCategory(categoryId=" + this.categoryId + ", name=" + this.name + ')';
   }
}
