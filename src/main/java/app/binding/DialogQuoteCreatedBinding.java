/*
 * Wraps the dialog_quote_created layout in a holder for its root, the Lottie animation view and
 * the title text. inflate builds the view tree and passes its root to bind. bind looks up each
 * view by id and returns the holder only when all of them are found. Otherwise it throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

public final class DialogQuoteCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that every view
   * exists.
   */
  private DialogQuoteCreatedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuoteCreatedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and the view is added separately below; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_quote_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuoteCreatedBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Labelled block: a failed lookup breaks out with id still naming the view it was seeking,
    // while a full match returns from inside and never reaches the throw.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type throws ClassCastException here.
      return new DialogQuoteCreatedBinding((LinearLayoutCompat) rootView, lottieAnimationView,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
