/*
 * Holds a category id together with a mutable selected flag that is changed through setSelected.
 * Equality and hash depend on both the id and the current flag, so toggling an instance changes
 * its hash.
 */
package app.entity;

public final class CategoryStateEntity {
   private final int categoryId;
   /**
    * Not final, unlike the id, so one instance can be flipped in place instead of being rebuilt.
    */
   private boolean selected;

   public CategoryStateEntity(int categoryId, boolean selected) {
      super();
      this.categoryId = categoryId;
      this.selected = selected;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public String toString() {
      return "CategoryStateEntity(categoryId=" + this.categoryId + ", selected=" + this.selected + ")";
   }

   @Override
   public int hashCode() {
      // For example, category 5 hashes to 5*31+1 = 156 when selected and 155 when not.
      return this.categoryId * 31 + (this.selected ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoryStateEntity)) {
         return false;
      } else {
         CategoryStateEntity entity = (CategoryStateEntity)other;
         if (this.categoryId != entity.categoryId) {
            return false;
         } else {
            return this.selected == entity.selected;
         }
      }
   }
}
