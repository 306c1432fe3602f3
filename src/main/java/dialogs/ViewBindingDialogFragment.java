package dialogs;

import androidx.viewbinding.ViewBinding;

/**
 * The unsaved-changes dialog's base under the name it uses: the Hilt base of the reminder dialogs
 * (its fragment component, view models from the component's view-model map).
 */
public abstract class ViewBindingDialogFragment<T extends ViewBinding> extends ui.BaseBindingFragment<T> {
}
