/*
 * An immutable holder for a category id that may be null, with equals, hashCode and toString based
 * on that id alone.
 */
package app.model.category;

import kotlin.jvm.internal.Intrinsics;

public final class GetLatestId {
   private final Integer categoryId;

   public GetLatestId(Integer categoryId) {
      this.categoryId = categoryId;
   }

   public final Integer getCategoryId() {
      return this.categoryId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetLatestId)) {
         return false;
      } else {
         // Two instances whose ids are both null count as equal.
         return Intrinsics.areEqual(this.categoryId, ((GetLatestId)other).categoryId);
      }
   }

   public int hashCode() {
      Integer id = this.categoryId;
      int result;
      if (id == null) {
         // A null id hashes to 0, which keeps the hash consistent with equals treating two nulls
         // as equal.
         result = 0;
      } else {
         result = id.hashCode();
      }

      return result;
   }

   public String toString() {
      return "GetLatestId(categoryId=" + this.categoryId + ')';
   }
}
