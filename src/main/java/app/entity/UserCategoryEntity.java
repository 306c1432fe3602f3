/*
 * Immutable value holding a category id, its display name and an optional icon, which are
 * compared, hashed and printed on all three fields.
 */
package app.entity;

import java.util.Objects;

public final class UserCategoryEntity {
   private final int categoryId;
   private final String name;
   private final String icon;

   public UserCategoryEntity(int categoryId, String name, String icon) {
      super();
      this.categoryId = categoryId;
      this.name = name;
      this.icon = icon;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return "UserCategoryEntity(categoryId=" + this.categoryId + ", name=" + this.name + ", icon=" + this.icon + ")";
   }

   @Override
   public int hashCode() {
      // The name is hashed without a null check, so hashCode needs a non-null name. A null icon
      // adds 0.
      int result = this.categoryId * 31 + this.name.hashCode();
      return result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserCategoryEntity)) {
         return false;
      } else {
         // The id is checked first as the cheapest test. Objects.equals then treats two null names
         // or two null icons as equal.
         UserCategoryEntity entity = (UserCategoryEntity)other;
         if (this.categoryId != entity.categoryId) {
            return false;
         } else if (!Objects.equals(this.name, entity.name)) {
            return false;
         } else {
            return Objects.equals(this.icon, entity.icon);
         }
      }
   }
}
