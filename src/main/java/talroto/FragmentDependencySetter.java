/*
 * Static setters that write the analytics use cases into an OnboardingWidgetFragment's fields, one
 * field per method.
 */
package talroto;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

public final class FragmentDependencySetter {
  public static void setAppDependency(OnboardingWidgetFragment instance, LogEventUseCase appDependency) {
    instance.logEvent = appDependency;
  }

  public static void setWidgetDependency(OnboardingWidgetFragment instance,
      SetCurrentScreenUseCase widgetDependency) {
    instance.setCurrentScreen = widgetDependency;
  }
}
