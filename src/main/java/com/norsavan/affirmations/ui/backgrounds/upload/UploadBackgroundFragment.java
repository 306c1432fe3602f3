/*
 * Previews a picked background image and uploads it. The image URI arrives in the navigation args
 * and goes to the view model in onViewReady. The view model republishes it as a Success resource,
 * which ResourceObserver turns into onSuccess (preview shown, Save visible) or onError
 * (placeholder and message). Save calls uploadImage, and the outcome returns as a UiEvent that
 * EventObserver turns into navigateAfterUpload or a toast. The view model is scoped to this
 * fragment through this package's provider classes.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.UploadBackgroundBinding;
import app.ui.extensions.ContextKt;
import app.ui.extensions.NavigationKt;
import app.ui.extensions.ViewKt;

import collections.Reflection;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;

import upload.UploadBackgroundArgs;
import upload.UploadBackgroundFragmentBase;

import y0.d_2;

public final class UploadBackgroundFragment extends UploadBackgroundFragmentBase<UploadBackgroundBinding> {
    /**
     * Reads UploadBackgroundArgs from the fragment's arguments on the first getArgs call, and
     * ArgumentsProvider makes that throw when there are no arguments.
     */
    private final NavArgsLazy navArgsLazy;
    /**
     * Resolves the UploadBackgroundViewModel from this fragment's own ViewModelStore on the first
     * getViewModel call.
     */
    private final Lazy viewModelLazy;

    public UploadBackgroundFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner, which resolves to this fragment, is shared by the store, extras and
        // factory providers so they all read the same owner. The null extras producer makes
        // CreationExtrasProvider use the fragment's default extras.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UploadBackgroundViewModel.class), new ViewModelStoreProvider(storeOwner), new CreationExtrasProvider(null, storeOwner), new FactoryProvider(this, storeOwner));
        this.navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UploadBackgroundArgs.class), new ArgumentsProvider(this));
    }

    private final UploadBackgroundViewModel getViewModel() {
        return (UploadBackgroundViewModel) this.viewModelLazy.getValue();
    }

    private final UploadBackgroundArgs getArgs() {
        return (UploadBackgroundArgs) this.navArgsLazy.getValue();
    }

    @Override
    protected UploadBackgroundBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        UploadBackgroundBinding inflate = UploadBackgroundBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is enabled from the start, so a system back press on this screen goes to
        // navigateToBackgrounds. Registering with this fragment as lifecycle owner ties the
        // callback to the fragment's lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UploadBackgroundFragment.handleBackPressed(UploadBackgroundFragment.this);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // Static entry points used by the observer and function-reference classes of this package.
    public static final void handleUploadCompleted(UploadBackgroundFragment uploadBackgroundFragment) {
        uploadBackgroundFragment.navigateAfterUpload();
    }

    public static final void handleBackPressed(UploadBackgroundFragment uploadBackgroundFragment) {
        uploadBackgroundFragment.navigateToBackgrounds();
    }

    public static final void handleUploadError(UploadBackgroundFragment uploadBackgroundFragment, String message, Throwable throwable) {
        uploadBackgroundFragment.onError(message, throwable);
    }

    public static final void handleUploadSuccess(UploadBackgroundFragment uploadBackgroundFragment, String imageUri) {
        uploadBackgroundFragment.onSuccess(imageUri);
    }

    @Override
    protected void onBeforeViewReady() {
        final UploadBackgroundBinding binding = getBinding();
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewKt.applySystemBarInsets(toolbar);
        // The toolbar's up arrow uses navigateUp, unlike the back handler from onAttach, which
        // pops to the backgrounds list.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadBackgroundFragment.onNavigateUpClick(UploadBackgroundFragment.this, view);
            }
        });
        // Tapping the preview and tapping the Change button both open the picker bottom sheet
        // through navigateToPicker.
        binding.imageViewUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadBackgroundFragment.onImageClick(UploadBackgroundFragment.this, view);
            }
        });
        binding.buttonChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadBackgroundFragment.onChangeClick(UploadBackgroundFragment.this, view);
            }
        });
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadBackgroundFragment.onUploadClick(UploadBackgroundFragment.this, view);
            }
        });
    }

    private static final void onNavigateUpClick(UploadBackgroundFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        d_2.a(this$0).navigateUp();
    }

    private static final void onImageClick(UploadBackgroundFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToPicker();
    }

    private static final void onChangeClick(UploadBackgroundFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToPicker();
    }

    private static final void onUploadClick(UploadBackgroundFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().uploadImage();
    }

    @Override
    protected void onViewReady() {
        UploadBackgroundViewModel viewModel = getViewModel();
        // Both observers are bound to the view lifecycle, so they stop with the view and get the
        // latest value again when a new view observes.
        viewModel.getUploadResult().observe(getViewLifecycleOwner(), new ResourceObserver(new ErrorHandlerRef(this), new SuccessHandlerRef(this)));
        viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), new EventObserver(this, this));
        // Feeds the picked URI into uploadResult as a Success, which ResourceObserver shows
        // through onSuccess, and uploadImage later reads this same value as its input.
        // postUploadedImage ignores a null URI.
        viewModel.postUploadedImage(getArgs().getImageUri());
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().setCurrentScreen("Upload background", UploadBackgroundFragment.class.getSimpleName());
    }

    private final void onSuccess(String imageUri) {
        UploadBackgroundBinding binding = getBinding();
        // The literal text "null" counts as no image, so nothing on screen changes. This matches
        // uploadImage, which skips that value.
        if (!Intrinsics.areEqual(imageUri, "null")) {
            binding.imageViewUpload.setImageURI(Uri.parse(imageUri));
            // 8 is View.GONE, so the hint and any earlier error text disappear. The 0 used for the
            // Save button below is View.VISIBLE.
            binding.textViewHint.setVisibility(8);
            binding.textViewError.setVisibility(8);
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            int resolveThemeAttr = ContextKt.resolveThemeAttr(requireContext, R.attr.colorDisabled, new android.util.TypedValue(), true);
            binding.buttonChangePhoto.setBackgroundColor(resolveThemeAttr);
            binding.buttonChangePhoto.setText(R.string.change);
            binding.buttonSave.setVisibility(0);
        }
    }

    private final void navigateToPicker() {
        NavigationKt.navigate(d_2.a(this), BackgroundUploadDirections.Companion.actionToUploadBackgroundBottomSheetDialog());
    }

    private final void navigateAfterUpload() {
        // The upload selected the picture, so home reloads as after a tap in the backgrounds list.
        sendReloadQuotesResult();
        NavigationKt.navigate(d_2.a(this), BackgroundUploadDirections.Companion.actionToBackgroundUploadDialogFragment());
    }

    private final void navigateToBackgrounds() {
        // Pops the entries above backgroundsFragment and keeps that destination, because inclusive
        // is false. For a stack of backgrounds then upload, only upload is removed.
        d_2.a(this).popBackStack(R.id.backgroundsFragment, false);
    }

    /**
     * Reverses onSuccess. It resets the preview to the add-background placeholder and shows the
     * hint and error text with the message, which is empty when the resource had none. It also
     * restores the button color and label and hides Save, so no upload can start from this state.
     */
    private final void onError(String message, Throwable throwable) {
        UploadBackgroundBinding binding = getBinding();
        binding.imageViewUpload.setImageDrawable(null);
        binding.imageViewUpload.setBackgroundResource(R.drawable.ic_add_background);
        binding.textViewHint.setVisibility(0);
        binding.textViewError.setVisibility(0);
        binding.textViewError.setText(message);
        binding.buttonChangePhoto.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_bg_color));
        binding.buttonChangePhoto.setText(R.string.upload_another_photo);
        binding.buttonSave.setVisibility(8);
    }
}
