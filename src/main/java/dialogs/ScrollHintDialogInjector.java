package dialogs;

import com.norsavan.affirmations.ui.main.dialog.ScrollHintDialog;

/**
 * What a fragment component does for the scroll hint: sets its injected use cases.
 */
public interface ScrollHintDialogInjector {
    void injectScrollHintDialog(ScrollHintDialog dialog);
}
