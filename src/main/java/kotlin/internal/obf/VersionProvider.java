/*
 * Holds a singleton instance and builds a fresh Version from three fixed numbers on each call.
 */
package kotlin.internal.obf;

final class VersionProvider {
   public static final VersionProvider INSTANCE = new VersionProvider();

   private VersionProvider() {
   }

   public static final Version getCurrentVersion() {
      return new Version(1, 8, 20);
   }
}
