/*
 * Assigns the given SetCurrentScreenUseCase directly to the fragment's setCurrentScreen field,
 * which must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.CheckNotificationsDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class CheckNotificationsMembersInjector {

    public static void inject(CheckNotificationsDialogFragment fragment, SetCurrentScreenUseCase currentScreen) {
        fragment.setCurrentScreen = currentScreen;
    }

}
