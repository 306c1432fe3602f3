/*
 * Component contract through which a SplashFragment receives its dependencies.
 */
package ui.splash.base;

import com.norsavan.affirmations.ui.splash.SplashFragment;

public interface SplashFragmentInjector {
   void injectSplashFragment(SplashFragment splashFragment);
}
