/*
 * Supplies the fully qualified class name of the onboarding areas view model.
 */
package onboarding.areas;

public final class OnboardingAreasViewModelKey {
    public static String className() {
        return "com.norsavan.affirmations.ui.onboarding.items.areas.OnboardingAreasViewModel";
    }
}
