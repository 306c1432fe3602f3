package app.model.category;

import collections.m_2;

public final class InsertUserCategory {
   private final int categoryId;
   private final String name;

   public InsertUserCategory(int categoryId, String name) {
      m_2.f(name, "name");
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
            return m_2.a(this.name, that.name);
         }
      }
   }

   public int hashCode() {
      // Relies on name being non-null. Example: id 2 and name "a" give 2*31 + 97 = 159; overflow
      // just wraps.
      return this.categoryId * 31 + this.name.hashCode();
   }

   public String toString() {
      return "InsertUserCategory(categoryId=" + this.categoryId + ", name=" + this.name + ')';
   }
}
