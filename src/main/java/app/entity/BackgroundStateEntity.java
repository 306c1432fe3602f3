/*
 * Holds a background id together with a selected flag that callers can change through setSelected,
 * while the id stays fixed. The flag is part of both equals and hashCode, so an instance's hash
 * changes when it is toggled while stored in a hash-based collection.
 */
package app.entity;

public final class BackgroundStateEntity {
   private final int id;
   private boolean selected;

   public BackgroundStateEntity(int id, boolean selected) {
      super();
      this.id = id;
      this.selected = selected;
   }

   public final int getId() {
      return this.id;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public String toString() {
      return "BackgroundStateEntity(id=" + this.id + ", selected=" + this.selected + ")";
   }

   @Override
   public int hashCode() {
      // For example, id 3 gives 3*31+1 = 94 when selected and 93 when not.
      return this.id * 31 + (this.selected ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BackgroundStateEntity)) {
         return false;
      } else {
         BackgroundStateEntity entity = (BackgroundStateEntity)other;
         if (this.id != entity.id) {
            return false;
         } else {
            return this.selected == entity.selected;
         }
      }
   }
}
