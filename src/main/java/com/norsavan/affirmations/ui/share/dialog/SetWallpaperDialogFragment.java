/*
 * Dialog with a close button and three action buttons, each of which starts one request in
 * SetWallpaperViewModel. The ViewModel is created lazily by
 * FragmentViewModelLazyKt.createViewModelLazy. The store, extras and factory providers in this
 * package all read one Lazy that resolves to this fragment. onViewCreated installs a back-key
 * handler, the click listeners and three LiveData observers. Each observer reacts to the Status of
 * its result: it toggles the buttons and progress bar, shows a message, or navigates up.
 */
package com.norsavan.affirmations.ui.share.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.SetWallpaperDialogBinding;
import app.ui.base.AnalyticsViewModel;
import extensions.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import setwallpaper.SetWallpaperHiltDialogFragment;

import y0.d_2;

public final class SetWallpaperDialogFragment extends SetWallpaperHiltDialogFragment<SetWallpaperDialogBinding> {
    /**
     * Resolved on the first getViewModel call, which here happens in observeResults during
     * onViewCreated. Later calls return the same instance from this fragment's ViewModelStore.
     */
    private final Lazy viewModelDelegate;

    public SetWallpaperDialogFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Computed once without synchronization. The store, extras and factory providers all
        // receive this same Lazy, so they all see one owner: this fragment, supplied by
        // FragmentProvider.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Passing null as the extras function makes CreationExtrasProvider fall back to the
        // owner's default extras.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetWallpaperViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    private final SetWallpaperViewModel getViewModel() {
        return (SetWallpaperViewModel) viewModelDelegate.getValue();
    }

    /**
     * Re-enables all three action buttons and hides the progress bar (8 is View.GONE). The
     * observers reach this after handling a Loading or Error result.
     */
    private final void showIdleState() {
        ((SetWallpaperDialogBinding) getBinding()).buttonHomeScreen.setEnabled(true);
        ((SetWallpaperDialogBinding) getBinding()).buttonLockScreen.setEnabled(true);
        ((SetWallpaperDialogBinding) getBinding()).buttonHomeAndLockScreens.setEnabled(true);
        View progressBar = ((SetWallpaperDialogBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(8);
    }

    /**
     * Calls navigateUp on the object obtained for this fragment. The close button and the back-key
     * handler both use this.
     */
    private final void closeDialog() {
        d_2.a(this).navigateUp();
    }

    /**
     * Each listener captures this fragment and forwards to a static handler; the clicked view is
     * ignored.
     */
    private final void bindClickListeners() {
        SetWallpaperDialogBinding binding = (SetWallpaperDialogBinding) getBinding();
        SetWallpaperDialogFragment fragment = this;
        binding.buttonClose.setOnClickListener(view ->  {onCancelClick(fragment, view);});
        binding.buttonHomeScreen.setOnClickListener(view ->  {onHomeScreenClick(fragment, view);});
        binding.buttonLockScreen.setOnClickListener(view ->  {onLockScreenClick(fragment, view);});
        binding.buttonHomeAndLockScreens.setOnClickListener(view ->  {onBothScreensClick(fragment, view);});
    }

    private static final void onCancelClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeDialog();
    }

    /**
     * Only starts the request. Its outcome arrives later through getHomeResult and is handled in
     * observeResults.
     */
    private static final void onHomeScreenClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setHomeScreenWallpaper();
    }

    private static final void onLockScreenClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setLockScreenWallpaper();
    }

    private static final void onBothScreensClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setBothScreensWallpaper();
    }

    /**
     * Disables the three action buttons and shows the progress bar (0 is View.VISIBLE). Further
     * clicks are ignored until showIdleState enables the buttons again.
     */
    private final void showLoadingState() {
        ((SetWallpaperDialogBinding) getBinding()).buttonHomeScreen.setEnabled(false);
        ((SetWallpaperDialogBinding) getBinding()).buttonLockScreen.setEnabled(false);
        ((SetWallpaperDialogBinding) getBinding()).buttonHomeAndLockScreens.setEnabled(false);
        View progressBar = ((SetWallpaperDialogBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(0);
    }

    /**
     * Registers one observer per result LiveData, bound to getViewLifecycleOwner. They therefore
     * stop with the view and are added again when onViewCreated runs for a new view. The three
     * observers differ only in the message string they show.
     */
    private final void observeResults() {
        SetWallpaperViewModel viewModel = getViewModel();
        SetWallpaperDialogFragment fragment = this;
        viewModel.getHomeResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // A null content means this event gives nothing to act on, so the observer does
                // nothing at all for it.
                Resource resource = event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    // For Loading, it shows home_screen_is_set and navigates up. It then falls
                    // through to onResultHandled below, which resets the buttons and progress bar.
                    if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.home_screen_is_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        // Any status other than Loading or Error returns before onResultHandled.
                        // Success switches to the loading state, and any other status leaves the
                        // view unchanged.
                        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                                SetWallpaperDialogFragment.showLoading(SetWallpaperDialogFragment.this);
                            }
                            return;
                        }
                        String message = resource.getMessage();
                        // A null message becomes an empty string before showErrorMessage is
                        // called.
                        String text = message == null ? "" : message;
                        resource.getException();
                        FragmentExtensionsKt.showErrorMessage((Fragment) fragment, text);
                    }
                    // Reached only after Loading or Error, for example a Loading result leads to
                    // message, navigateUp, then the idle state.
                    SetWallpaperDialogFragment.onResultHandled(fragment);
                }
            }
        });
        // Same branching as the home observer, with lock_screen_is_set as the Loading message.
        viewModel.getLockResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.checkNotNullParameter(event, "event");
                Resource resource = event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.lock_screen_is_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                                SetWallpaperDialogFragment.showLoading(SetWallpaperDialogFragment.this);
                            }
                            return;
                        }
                        String message = resource.getMessage();
                        String text = message == null ? "" : message;
                        resource.getException();
                        FragmentExtensionsKt.showErrorMessage((Fragment) fragment, text);
                    }
                    SetWallpaperDialogFragment.onResultHandled(fragment);
                }
            }
        });
        // Same branching as the home observer, with home_and_lock_screens_are_set as the Loading
        // message.
        viewModel.getBothResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.checkNotNullParameter(event, "event");
                Resource resource = event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.home_and_lock_screens_are_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                                SetWallpaperDialogFragment.showLoading(SetWallpaperDialogFragment.this);
                            }
                            return;
                        }
                        String message = resource.getMessage();
                        String text = message == null ? "" : message;
                        resource.getException();
                        FragmentExtensionsKt.showErrorMessage((Fragment) fragment, text);
                    }
                    SetWallpaperDialogFragment.onResultHandled(fragment);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name SetWallpaperDialog and this class's simple name through the
        // AnalyticsViewModel base on every resume, not only the first.
        AnalyticsViewModel viewModel = getViewModel();
        String simpleName = SetWallpaperDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        viewModel.setCurrentScreen("SetWallpaperDialog", simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog can return null for a DialogFragment that is not shown as a dialog. In that
        // case no key listener is set and the back key gets no custom handling.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                    boolean handled;
                    // 4 is KEYCODE_BACK, 0 is ACTION_DOWN
                    if (keyCode == 4 && event.getAction() == 0) {
                        // Only the ACTION_DOWN of the back key is consumed by returning true. The
                        // matching ACTION_UP returns false and goes on to the dialog's own
                        // handling.
                        SetWallpaperDialogFragment.onBackPressed(SetWallpaperDialogFragment.this);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }
        // Both calls use getBinding and getViewModel, so they run here, after super.onViewCreated.
        // observeResults also triggers the first creation of the ViewModel.
        bindClickListeners();
        observeResults();
    }

    /**
     * Static bridge so the anonymous key listener can close the dialog through the private
     * closeDialog.
     */
    public static final void onBackPressed(SetWallpaperDialogFragment this$0) {
        this$0.closeDialog();
    }

    /**
     * Static bridge the observers use to reach the private showLoadingState.
     */
    public static final void showLoading(SetWallpaperDialogFragment this$0) {
        this$0.showLoadingState();
    }

    /**
     * Static bridge the observers use to reach the private showIdleState after a result is
     * handled.
     */
    public static final void onResultHandled(SetWallpaperDialogFragment this$0) {
        this$0.showIdleState();
    }

    @Override
    public SetWallpaperDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Override that builds the binding with SetWallpaperDialogBinding.inflate and passes
        // attachToRoot through unchanged. The non-null checks fail fast with a named parameter or
        // expression instead of a later NullPointerException.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SetWallpaperDialogBinding setWallpaperDialogBindingInflate = SetWallpaperDialogBinding.inflate(inflater, container, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(setWallpaperDialogBindingInflate, "inflate(inflater, container, attachToParent)");
        return setWallpaperDialogBindingInflate;
    }
}
