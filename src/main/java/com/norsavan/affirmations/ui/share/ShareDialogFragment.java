/*
 * Runs a share sheet in which each button calls a matching ShareViewModel action. Results come
 * back as events on live data, which the fragment observes to toggle a progress bar, show toasts
 * and dismiss itself. The view model is created lazily, and the supplier chain built in the
 * constructor makes this fragment its store owner. The view binding exists only between
 * onCreateView and onDestroyView, so listeners and observers are set up in onViewCreated and tied
 * to the view lifecycle. Below API level 29, saving an image first asks for the storage
 * permission, and the wallpaper button only posts a fragment result.
 */
package com.norsavan.affirmations.ui.share;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.binding.ShareDialogBinding;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * requireDialog() and dismiss() are used here, so the base class must be a dialog fragment.
 */
public final class ShareDialogFragment extends ShareBottomSheetBase {

  /**
   * Registered in the constructor because activity result launchers must be registered before the
   * fragment reaches the created state.
   */
  private final ActivityResultLauncher<String> permissionLauncher;

  /**
   * Null outside the view lifecycle; read it through getBinding(), which throws when it is null.
   */
  private ShareDialogBinding binding;

  /**
   * Holds the ShareViewModel lazy; the view model is built on the first getViewModel() call, not
   * here.
   */
  private final Lazy viewModelLazy;

  public ShareDialogFragment() {
    super();
    // One owner lazy is shared by the store, extras and factory suppliers.
    Lazy ownerLazy = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new StoreOwnerSupplier(new FragmentSupplier(this))
    );
    // The extras supplier gets no producer of its own, so it falls back to the shared owner's
    // default extras, and the factory supplier falls back to this fragment's factory.
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(ShareViewModel.class),
        new ViewModelStoreSupplier(ownerLazy),
        new CreationExtrasSupplier(null, ownerLazy),
        new FactorySupplier(this, ownerLazy)
    );
    // The callback receives whether the permission was granted and forwards it; onPermissionResult
    // saves the image only on a grant, and a denial does nothing.
    this.permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        new ActivityResultCallback<Boolean>() {
          @Override
          public final void onActivityResult(Boolean result) {
            onPermissionResult(result);
          }
        }
    );
  }

  /**
   * Observes changes in the ViewModel and sets up the appropriate callbacks.
   */
  private void observeViewModel() {
    // Captured so the anonymous observers below can call this fragment's private methods.
    final var fragment = this;
    final var viewModel = getViewModel();
    // Every observer here is bound to the view lifecycle owner, so it is removed when the view is
    // destroyed and added again on the next onViewCreated, which keeps view recreations from
    // stacking duplicate observers.
    viewModel.getWhatsappResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        // The raw Observer receives Object, so the value is cast to UiEvent; a value of another
        // type would throw ClassCastException here.
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        // When this yields null the observer does nothing at all, leaving the progress bar and
        // dialog as they are.
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          // Loading and Error each do their action and then fall through to hideProgressBar below;
          // Success shows the progress bar and returns, and any other status returns without
          // touching the bar.
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.dismissDialog();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            // A missing message becomes an empty string before being passed to the toast method.
            if (message == null) {
              message = "";
            }
            fragment.showPlayStoreNavigationToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    // This observer and the next two repeat the flow of the first one for the other per-app share
    // results.
    viewModel.getInstagramResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.dismissDialog();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showPlayStoreNavigationToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    viewModel.getFacebookResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.dismissDialog();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showPlayStoreNavigationToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    viewModel.getTwitterResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.dismissDialog();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showPlayStoreNavigationToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    // Differs from the per-app observers only in its Error branch, which shows the generic error
    // toast instead of the navigation toast.
    viewModel.getShareImageResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.dismissDialog();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showErrorToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    // Here Loading shows the text-copied toast, which also dismisses the sheet, and Error shows
    // the generic error toast.
    viewModel.getCopyTextResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.showTextCopiedToast();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showErrorToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
    // Same shape as the copy-text observer, with the image-saved toast on Loading.
    viewModel.getSaveImageResult().observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object value) {
        handleEvent((UiEvent<Unit>) value);
      }

      public final void handleEvent(
          UiEvent<Unit> event
      ) {
        Resource<?> resource = event.getContentIfNotHandled();
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
            fragment.showImageSavedToast();
          } else if (Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
            String message = resource.getMessage();
            if (message == null) {
              message = "";
            }
            fragment.showErrorToast(message, resource.getException());
          } else {
            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
              ShareDialogFragment.this.showProgressBar();
            }
            return;
          }
          fragment.hideProgressBar();
        }
      }
    });
  }

  /**
   * Checks if the necessary storage permission has been granted.
   *
   * @return True if the app has permission to write to external storage, false otherwise.
   */
  private boolean hasStoragePermission() {
    // Uses the application context; checkSelfPermission returns either PERMISSION_GRANTED or
    // PERMISSION_DENIED.
    int permissionCheck = ContextCompat.checkSelfPermission(
        requireContext()
            .getApplicationContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    );
    return permissionCheck == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Throws IllegalStateException when called before onCreateView or after onDestroyView, for
   * example from a listener that outlives the view.
   */
  private ShareDialogBinding getBinding() {
    ShareDialogBinding result = this.binding;
    if (result == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    return result;
  }

  /**
   * The first call creates or fetches the view model through the supplier chain; later calls
   * return the same instance.
   */
  private ShareViewModel getViewModel() {
    return (ShareViewModel) this.viewModelLazy.getValue();
  }

  /**
   * Handles the result of a permission request. If the permission is granted, the image is saved.
   *
   * @param granted True if the permission was granted, false otherwise.
   */
  private void onPermissionResult(boolean granted) {
    // Runs from the permission launcher callback, so the save starts only after the user has
    // answered the request.
    if (granted) {
      getViewModel().saveImage();
    }
  }

  /**
   * Hides the progress bar.
   */
  private void hideProgressBar() {
    // GONE also removes the bar from the layout, unlike INVISIBLE.
    View progressBar = getBinding().progressBar;
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Displays the progress bar.
   */
  private void showProgressBar() {
    View progressBar = getBinding().progressBar;
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Shows a toast message indicating that the image was saved.
   */
  private void showImageSavedToast() {
    // Dismisses right after the toast, so a save ends by closing the sheet.
    FragmentKt.showToastResource(this, R.string.image_saved);
    dismissDialog();
  }

  /**
   * The observers close the sheet through this method rather than calling dismiss() directly.
   */
  private void dismissDialog() {
    dismiss();
  }

  /**
   * Shows a toast message indicating that the text was copied.
   */
  private void showTextCopiedToast() {
    FragmentKt.showToastResource(this, R.string.text_copied);
    dismissDialog();
  }

  /**
   * Shows a generic error toast message.
   *
   * @param message The error message.
   * @param throwable The throwable that caused the error.
   */
  private void showErrorToast(
      String message, Throwable throwable
  ) {
    FragmentKt.showToastResource(this, R.string.oops_we_cannot_do_this);
  }

  /**
   * Sends a wallpaper request to the host activity.
   */
  private void sendWallpaperRequest() {
    // Sized for the two entries put below: the wallpaper flag and the path the view model reports
    // for the shared item.
    Bundle result = new Bundle(2);
    result.putBoolean("set_as_wallpaper", true);
    result.putString("share_path", getViewModel().getSharedPath());
    // When the fragment is not attached, getActivity() returns null and no result is posted.
    FragmentActivity it = getActivity();
    if (it != null) {
      FragmentManager supportFragmentManager = it.getSupportFragmentManager();
      if (supportFragmentManager != null) {
        // Posted under the key "share_dialog" to the activity's fragment manager; this method does
        // not dismiss the sheet.
        supportFragmentManager.setFragmentResult("share_dialog", result);
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    // attachToRoot is false because the fragment manager adds the returned root view itself.
    ShareDialogBinding binding = ShareDialogBinding.inflate(inflater, container, false);
    this.binding = binding;
    ConstraintLayout root = binding.getRoot();
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared because the fragment instance can outlive its view; getBinding() throws from here
    // until the next onCreateView.
    this.binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The cast requires ShareViewModel to be an AnalyticsViewModel; the screen is reported each
    // time the sheet resumes, with a fixed name and this class's simple name.
    AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) getViewModel();
    String simpleName = this.getClass().getSimpleName();
    analyticsViewModel.setCurrentScreen("ShareDialog", simpleName);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Listeners first, then observers; both need the binding, which onCreateView has set by now.
    setupClickListeners();
    observeViewModel();
    // requireDialog() throws IllegalStateException if the fragment has no dialog; with a dialog, a
    // touch outside it cancels the sheet.
    requireDialog().setCanceledOnTouchOutside(true);
  }

  /**
   * Shows a toast message saying that the Play Store is being opened.
   *
   * @param message The error message.
   * @param throwable The throwable that caused the error.
   */
  private void showPlayStoreNavigationToast(
      String message,
      Throwable throwable
  ) {
    FragmentKt.showToastResource(this, R.string.navigating_to_play_store);
  }

  /**
   * Sets up click listeners for various share options and actions.
   */
  private void setupClickListeners() {
    // Each lambda passes this fragment to a static handler, which goes through the view model or a
    // private method.
    ShareDialogBinding viewBinding = getBinding();
    viewBinding.buttonWhatsapp.setOnClickListener(view -> onWhatsappClick(this, view));
    viewBinding.buttonInstagram.setOnClickListener(view -> onInstagramClick(this, view));
    viewBinding.buttonFacebook.setOnClickListener(view -> onFacebookClick(this, view));
    viewBinding.buttonTwitter.setOnClickListener(view -> onTwitterClick(this, view));
    viewBinding.buttonMore.setOnClickListener(view -> onMoreClick(this, view));
    viewBinding.buttonCopyText.setOnClickListener(view -> onCopyTextClick(this, view));
    viewBinding.buttonSaveImage.setOnClickListener(view -> onSaveImageClick(this, view));
    viewBinding.buttonSetAsWallpaper.setOnClickListener(view -> onWallpaperClick(this, view));
  }

  /**
   * Handles a click on the WhatsApp button.
   */
  private static final void onWhatsappClick(
      ShareDialogFragment fragment,
      View view
  ) {
    // The share handlers only start the view model action; the outcome arrives through the
    // matching observer set up in observeViewModel.
    fragment.getViewModel().shareWithWhatsapp();
  }

  /**
   * Handles a click on the Instagram button.
   */
  private static final void onInstagramClick(
      ShareDialogFragment fragment,
      View view
  ) {
    fragment.getViewModel().shareWithInstagram();
  }

  /**
   * Handles a click on the Facebook button.
   */
  private static final void onFacebookClick(
      ShareDialogFragment fragment,
      View view
  ) {
    fragment.getViewModel().shareWithFacebook();
  }

  /**
   * Handles a click on the Twitter button.
   */
  private static final void onTwitterClick(
      ShareDialogFragment fragment,
      View view
  ) {
    fragment.getViewModel().shareWithTwitter();
  }

  /**
   * Handles a click on the "More" share option button.
   */
  private static final void onMoreClick(
      ShareDialogFragment fragment,
      View view
  ) {
    // The More button maps to shareImage, whose result reaches the observer that shows the generic
    // error toast on failure.
    fragment.getViewModel().shareImage();
  }

  /**
   * Handles a click on the "Copy Text" button.
   */
  private static final void onCopyTextClick(
      ShareDialogFragment fragment,
      View view
  ) {
    fragment.getViewModel().copyText();
  }

  /**
   * Handles a click on the "Save Image" button.
   */
  private static final void onSaveImageClick(
      ShareDialogFragment fragment,
      View view
  ) {
    // Below API level 29, writing to shared storage requires WRITE_EXTERNAL_STORAGE. A missing
    // grant therefore launches the request and the save continues in onPermissionResult; from
    // level 29 on, the save runs at once.
    if (Build.VERSION.SDK_INT < 29) {
      if (!fragment.hasStoragePermission()) {
        fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
      }
    }
    fragment.getViewModel().saveImage();
  }

  /**
   * Handles a click on the "Set as Wallpaper" button.
   */
  private static final void onWallpaperClick(
      ShareDialogFragment fragment,
      View view
  ) {
    // Unlike the other buttons, this one never goes through the view model's action methods, only
    // its shared path.
    fragment.sendWallpaperRequest();
  }
}
