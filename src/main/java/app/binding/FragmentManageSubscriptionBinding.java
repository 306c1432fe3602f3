/*
 * Exposes the nine required child views of the fragment_manage_subscription layout, which has a
 * ScrollView root, as non-null fields: two buttons, a container, a progress bar, four text views
 * and a toolbar. inflate creates the tree and passes its root to bind. bind finds the children one
 * at a time in order of id name and stops at the first miss, throwing with that id's resource
 * name, so a binding is either complete or never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  /**
   * The ScrollView given to bind and returned by getRoot; it is not one of the nine looked-up
   * views.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonManageSubscription;

  @NonNull
  public final MaterialButton buttonPolicy;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textViewHeader;

  @NonNull
  public final MaterialTextView textViewPrice;

  @NonNull
  public final MaterialTextView textViewSubPeriod;

  @NonNull
  public final AppCompatTextView textViewSubscription;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: only bind calls it, after every lookup has returned non-null.
   */
  private FragmentManageSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonManageSubscription, @NonNull MaterialButton buttonPolicy,
      @NonNull LinearLayoutCompat container, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textViewHeader, @NonNull MaterialTextView textViewPrice,
      @NonNull MaterialTextView textViewSubPeriod,
      @NonNull AppCompatTextView textViewSubscription, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonManageSubscription = buttonManageSubscription;
    this.buttonPolicy = buttonPolicy;
    this.container = container;
    this.progressBar = progressBar;
    this.textViewHeader = textViewHeader;
    this.textViewPrice = textViewPrice;
    this.textViewSubPeriod = textViewSubPeriod;
    this.textViewSubscription = textViewSubscription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // passing true would hand back parent instead.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same tree; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_manage_subscription;
      MaterialButton buttonManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSubscription == null) {
        break missingId;
      }

      id = R.id.button_policy;
      MaterialButton buttonPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPolicy == null) {
        break missingId;
      }

      // A generic id such as container is searched only under this root, so the same id in another
      // layout does not interfere.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      AppCompatTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      MaterialTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_sub_period;
      MaterialTextView textViewSubPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubPeriod == null) {
        break missingId;
      }

      id = R.id.text_view_subscription;
      AppCompatTextView textViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscription == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout missing it is reported only after all eight earlier
      // views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView must be a ScrollView or the
      // cast throws ClassCastException.
      return new FragmentManageSubscriptionBinding((ScrollView) rootView, buttonManageSubscription,
          buttonPolicy, container, progressBar, textViewHeader, textViewPrice, textViewSubPeriod,
          textViewSubscription, toolbar);
    }
    // Example: if progress_bar is absent, id was set to it just before the failed check, so the
    // message ends with id/progress_bar and the text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
