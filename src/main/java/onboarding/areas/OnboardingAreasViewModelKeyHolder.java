package onboarding.areas;

public final class OnboardingAreasViewModelKeyHolder implements bg.a_2 {
    /**
     * The key is recomputed from className() on each call.
     */
    public static String keyName() {
        return nf.d_2.d(OnboardingAreasViewModelKey.className());
    }
}
