/*
 * Binds the fragment_screen_mode layout: a save button, three selection image views named dark,
 * default and light, a default label, a toolbar and five wrapper views. inflate creates the tree
 * and passes it to bind. bind finds each of the eleven children by ID in a fixed order and returns
 * a binding holding them, or throws naming the first missing one. Every field is set whenever a
 * binding exists, so callers need no null checks on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewDarkSelected;

  @NonNull
  public final AppCompatImageView imageViewDefaultSelected;

  @NonNull
  public final AppCompatImageView imageViewLightSelected;

  @NonNull
  public final MaterialTextView textViewDefault;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout wrapperDark;

  /**
   * Unlike the other four wrappers, wrapperDefault is a LinearLayoutCompat. A FrameLayout carrying
   * the wrapper_default ID would throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayoutCompat wrapperDefault;

  @NonNull
  public final FrameLayout wrapperDefaultDark;

  @NonNull
  public final FrameLayout wrapperDefaultLight;

  @NonNull
  public final FrameLayout wrapperLight;

  private ScreenModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonSave, @NonNull AppCompatImageView imageViewDarkSelected,
      @NonNull AppCompatImageView imageViewDefaultSelected,
      @NonNull AppCompatImageView imageViewLightSelected,
      @NonNull MaterialTextView textViewDefault, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout wrapperDark, @NonNull LinearLayoutCompat wrapperDefault,
      @NonNull FrameLayout wrapperDefaultDark, @NonNull FrameLayout wrapperDefaultLight,
      @NonNull FrameLayout wrapperLight) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageViewDarkSelected = imageViewDarkSelected;
    this.imageViewDefaultSelected = imageViewDefaultSelected;
    this.imageViewLightSelected = imageViewLightSelected;
    this.textViewDefault = textViewDefault;
    this.toolbar = toolbar;
    this.wrapperDark = wrapperDark;
    this.wrapperDefault = wrapperDefault;
    this.wrapperDefaultDark = wrapperDefaultDark;
    this.wrapperDefaultLight = wrapperDefaultLight;
    this.wrapperLight = wrapperLight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_screen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // With eleven lookups, each run names just one missing ID. Adding that view and running again
    // may expose the next missing one further down this list.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.image_view_dark_selected;
      AppCompatImageView imageViewDarkSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDarkSelected == null) {
        break missingId;
      }

      id = R.id.image_view_default_selected;
      AppCompatImageView imageViewDefaultSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDefaultSelected == null) {
        break missingId;
      }

      id = R.id.image_view_light_selected;
      AppCompatImageView imageViewLightSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLightSelected == null) {
        break missingId;
      }

      id = R.id.text_view_default;
      MaterialTextView textViewDefault = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefault == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the edit background binding; each bind searches only
      // below its own rootView, so the two lookups do not see each other's views.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapper_dark;
      FrameLayout wrapperDark = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDark == null) {
        break missingId;
      }

      id = R.id.wrapper_default;
      LinearLayoutCompat wrapperDefault = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDefault == null) {
        break missingId;
      }

      id = R.id.wrapper_default_dark;
      FrameLayout wrapperDefaultDark = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDefaultDark == null) {
        break missingId;
      }

      id = R.id.wrapper_default_light;
      FrameLayout wrapperDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDefaultLight == null) {
        break missingId;
      }

      id = R.id.wrapper_light;
      FrameLayout wrapperLight = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLight == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens last. A root of another type passes all
      // lookups and then throws ClassCastException here.
      return new ScreenModeBinding((LinearLayoutCompat) rootView, buttonSave, imageViewDarkSelected,
          imageViewDefaultSelected, imageViewLightSelected, textViewDefault, toolbar, wrapperDark,
          wrapperDefault, wrapperDefaultDark, wrapperDefaultLight, wrapperLight);
    }
    // Example: if wrapper_default_light is missing, the nine lookups before it have succeeded. id
    // then holds wrapper_default_light's ID, and the NullPointerException message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
