/*
 * Writes the given SetCurrentScreenUseCase straight into the fragment's setCurrentScreen field, so
 * that field must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.AreYouReceivingNotificationsDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class AreYouReceivingNotificationsMembersInjector {

    public static void inject(AreYouReceivingNotificationsDialogFragment fragment, SetCurrentScreenUseCase currentScreen) {
        fragment.setCurrentScreen = currentScreen;
    }

}
