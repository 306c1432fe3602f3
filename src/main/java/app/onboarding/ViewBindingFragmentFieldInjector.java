/*
 * Static member-injection helpers that store analytics use cases into OnboardingOpeningFragment:
 * injectFirst sets logEvent and injectSecond sets setCurrentScreen, each independent of the other.
 */
package app.onboarding;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

public final class ViewBindingFragmentFieldInjector {

    public static void injectFirst(OnboardingOpeningFragment fragment, LogEventUseCase logEventUseCase) {
        fragment.logEvent = logEventUseCase;
    }

    public static void injectSecond(OnboardingOpeningFragment fragment, SetCurrentScreenUseCase setCurrentScreenUseCase) {
        fragment.setCurrentScreen = setCurrentScreenUseCase;
    }
}
