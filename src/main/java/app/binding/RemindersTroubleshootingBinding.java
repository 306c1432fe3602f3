/*
 * Inflates the reminder troubleshooting screen on a LinearLayoutCompat root and binds its continue
 * button, a header frame with its image, and a FragmentContainerView. inflate builds the tree and
 * passes it to bind. bind finds the four children by id in order and casts the root. A missing
 * child ends bind with a NullPointerException naming its id, so a holder that exists has all four
 * views.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

public final class RemindersTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * A FragmentContainerView, which holds fragments; the binding only keeps the reference, and any
   * fragments shown in it are placed by other code.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final AppCompatImageView imageViewHeader;

  /**
   * Private, so every instance comes from bind after its four checks have passed.
   */
  private RemindersTroubleshootingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonContinue, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FrameLayout header, @NonNull AppCompatImageView imageViewHeader) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.imageViewHeader = imageViewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root instead of parent depends on this false; parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_reminders_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindersTroubleshootingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is button_continue, fragment_container, header, image_view_header. If the header
    // and its image are both missing, header is reported, since it is checked first.
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new RemindersTroubleshootingBinding((LinearLayoutCompat) rootView, buttonContinue,
          fragmentContainer, header, imageViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
