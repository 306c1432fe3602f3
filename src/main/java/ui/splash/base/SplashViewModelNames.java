/*
 * Supplies the splash view model's fully qualified class name as a constant string.
 */
package ui.splash.base;

public final class SplashViewModelNames {
   public static String className() {
      return "com.norsavan.affirmations.ui.splash.SplashViewModel";
   }
}
