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
    private final Lazy viewModelDelegate;

    public SetWallpaperDialogFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(SetWallpaperViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    private final SetWallpaperViewModel getViewModel() {
        return (SetWallpaperViewModel) viewModelDelegate.getValue();
    }

    private final void showIdleState() {
        ((SetWallpaperDialogBinding) getBinding()).homeButton.setEnabled(true);
        ((SetWallpaperDialogBinding) getBinding()).lockButton.setEnabled(true);
        ((SetWallpaperDialogBinding) getBinding()).homeAndLockButton.setEnabled(true);
        View progressBar = ((SetWallpaperDialogBinding) getBinding()).progressBar;
        Intrinsics.e(progressBar, "binding.progressBar");
        progressBar.setVisibility(8);
    }

    private final void closeDialog() {
        d_2.a(this).navigateUp();
    }

    private final void bindClickListeners() {
        SetWallpaperDialogBinding binding = (SetWallpaperDialogBinding) getBinding();
        SetWallpaperDialogFragment fragment = this;
        binding.closeButton.setOnClickListener(view ->  {onCancelClick(fragment, view);});
        binding.homeButton.setOnClickListener(view ->  {onHomeScreenClick(fragment, view);});
        binding.lockButton.setOnClickListener(view ->  {onLockScreenClick(fragment, view);});
        binding.homeAndLockButton.setOnClickListener(view ->  {onBothScreensClick(fragment, view);});
    }

    private static final void onCancelClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.f(this$0, "this$0");
        this$0.closeDialog();
    }

    private static final void onHomeScreenClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.f(this$0, "this$0");
        this$0.getViewModel().setHomeScreenWallpaper();
    }

    private static final void onLockScreenClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.f(this$0, "this$0");
        this$0.getViewModel().setLockScreenWallpaper();
    }

    private static final void onBothScreensClick(SetWallpaperDialogFragment this$0, View it) {
        Intrinsics.f(this$0, "this$0");
        this$0.getViewModel().setBothScreensWallpaper();
    }

    private final void showLoadingState() {
        ((SetWallpaperDialogBinding) getBinding()).homeButton.setEnabled(false);
        ((SetWallpaperDialogBinding) getBinding()).lockButton.setEnabled(false);
        ((SetWallpaperDialogBinding) getBinding()).homeAndLockButton.setEnabled(false);
        View progressBar = ((SetWallpaperDialogBinding) getBinding()).progressBar;
        Intrinsics.e(progressBar, "binding.progressBar");
        progressBar.setVisibility(0);
    }

    private final void observeResults() {
        SetWallpaperViewModel viewModel = getViewModel();
        SetWallpaperDialogFragment fragment = this;
        viewModel.getHomeResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.f(event, "event");
                Resource resource = event.getResource();
                if (resource != null) {
                    Status status = resource.getStatus();
                    if (Intrinsics.a(status, Status.Success.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.home_screen_is_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        if (!Intrinsics.a(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.a(status, Status.Loading.INSTANCE)) {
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
        viewModel.getLockResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.f(event, "event");
                Resource resource = event.getResource();
                if (resource != null) {
                    Status status = resource.getStatus();
                    if (Intrinsics.a(status, Status.Success.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.lock_screen_is_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        if (!Intrinsics.a(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.a(status, Status.Loading.INSTANCE)) {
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
        viewModel.getBothResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onEvent((UiEvent) value);
            }

            public final void onEvent(UiEvent<Unit> event) {
                Intrinsics.f(event, "event");
                Resource resource = event.getResource();
                if (resource != null) {
                    Status status = resource.getStatus();
                    if (Intrinsics.a(status, Status.Success.INSTANCE)) {
                        FragmentExtensionsKt.showMessage(fragment, com.norsavan.affirmations.R.string.home_and_lock_screens_are_set);
                        d_2.a(fragment).navigateUp();
                    } else {
                        if (!Intrinsics.a(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.a(status, Status.Loading.INSTANCE)) {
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
        AnalyticsViewModel viewModel = getViewModel();
        String simpleName = SetWallpaperDialogFragment.class.getSimpleName();
        Intrinsics.e(simpleName, "this.javaClass.simpleName");
        viewModel.setCurrentScreen("SetWallpaperDialog", simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = Y1();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                    boolean handled;
                    // 4 is KEYCODE_BACK, 0 is ACTION_DOWN
                    if (keyCode == 4 && event.getAction() == 0) {
                        SetWallpaperDialogFragment.onBackPressed(SetWallpaperDialogFragment.this);
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }
        bindClickListeners();
        observeResults();
    }

    public static final void onBackPressed(SetWallpaperDialogFragment this$0) {
        this$0.closeDialog();
    }

    public static final void showLoading(SetWallpaperDialogFragment this$0) {
        this$0.showLoadingState();
    }

    public static final void onResultHandled(SetWallpaperDialogFragment this$0) {
        this$0.showIdleState();
    }

    @Override
    public SetWallpaperDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.f(inflater, "inflater");
        SetWallpaperDialogBinding setWallpaperDialogBindingInflate = SetWallpaperDialogBinding.inflate(inflater, container, attachToRoot);
        Intrinsics.e(setWallpaperDialogBindingInflate, "inflate(inflater, container, attachToParent)");
        return setWallpaperDialogBindingInflate;
    }
}
