/*
 * Contract the generated component must meet so OnboardingWidgetFragment can inject itself.
 */
package talroto;

public interface FragmentInjector {
  void inject(OnboardingWidgetFragment onboardingWidgetFragment);
}
