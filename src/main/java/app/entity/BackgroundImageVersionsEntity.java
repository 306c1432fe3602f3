/*
 * Immutable value holder that pairs a background id and a row id with a large and a small image
 * version, each with its file name. All six fields are set once in the constructor and only read
 * afterwards. equals, hashCode and toString all cover every field, so two instances built from the
 * same values compare equal and hash alike, which lets them work as map keys or set members.
 */
package app.entity;

import java.util.Objects;

public final class BackgroundImageVersionsEntity {
   private final int id;
   private final int backgroundId;
   /**
    * Boxed because it may be null, while the small version is a primitive and always has a value;
    * the large file name may also be null.
    */
   private final Integer largeBackgroundVersion;
   private final int smallBackgroundVersion;
   private final String largeFileName;
   private final String smallFileName;

   public BackgroundImageVersionsEntity(int id, int backgroundId, Integer largeBackgroundVersion, int smallBackgroundVersion, String largeFileName, String smallFileName) {
      super();
      this.id = id;
      this.backgroundId = backgroundId;
      this.largeBackgroundVersion = largeBackgroundVersion;
      this.smallBackgroundVersion = smallBackgroundVersion;
      this.largeFileName = largeFileName;
      this.smallFileName = smallFileName;
   }

   public final int getBackgroundId() {
      return this.backgroundId;
   }

   public final int getId() {
      return this.id;
   }

   public final Integer getLargeBackgroundVersion() {
      return this.largeBackgroundVersion;
   }

   public final String getLargeFileName() {
      return this.largeFileName;
   }

   public final int getSmallBackgroundVersion() {
      return this.smallBackgroundVersion;
   }

   public final String getSmallFileName() {
      return this.smallFileName;
   }

   @Override
   public String toString() {
      return "BackgroundImageVersionsEntity(id=" + this.id + ", backgroundId=" + this.backgroundId + ", largeBackgroundVersion=" + this.largeBackgroundVersion + ", smallBackgroundVersion=" + this.smallBackgroundVersion + ", largeFileName=" + this.largeFileName + ", smallFileName=" + this.smallFileName + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with the usual multiplier 31, letting int overflow
      // wrap. A null large version or large file name adds 0, but the small file name is hashed
      // directly, so hashCode needs it to be non-null.
      int result = this.id;
      result = result * 31 + this.backgroundId;
      result = result * 31 + (this.largeBackgroundVersion == null ? 0 : this.largeBackgroundVersion.hashCode());
      result = result * 31 + this.smallBackgroundVersion;
      result = result * 31 + (this.largeFileName == null ? 0 : this.largeFileName.hashCode());
      return result * 31 + this.smallFileName.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BackgroundImageVersionsEntity)) {
         return false;
      } else {
         // Fields are compared in the same order hashCode folds them. Objects.equals makes two
         // null large versions or file names count as equal.
         BackgroundImageVersionsEntity entity = (BackgroundImageVersionsEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (this.backgroundId != entity.backgroundId) {
            return false;
         } else if (!Objects.equals(this.largeBackgroundVersion, entity.largeBackgroundVersion)) {
            return false;
         } else if (this.smallBackgroundVersion != entity.smallBackgroundVersion) {
            return false;
         } else if (!Objects.equals(this.largeFileName, entity.largeFileName)) {
            return false;
         } else {
            return Objects.equals(this.smallFileName, entity.smallFileName);
         }
      }
   }
}
