package ui;

import androidx.viewbinding.ViewBinding;

/**
 * The app's binding fragment base under the names its screens call its steps: setupViews once the
 * view exists, then onBindViewModel.
 */
public abstract class BaseFragment<T extends ViewBinding> extends app.ui.base.BaseFragment<T> {

    protected void setupViews() {
    }

    protected void onBindViewModel() {
    }

    @Override
    protected final void setupListeners() {
        setupViews();
    }

    @Override
    protected final void observeViewModel() {
        onBindViewModel();
    }
}
