/*
 * Holds typed references to the views of the dialog_background_uploaded layout: a
 * LinearLayoutCompat root and one Lottie animation view. Callers either inflate the layout through
 * inflate, which hands the new view to bind, or pass an existing view straight to bind. bind
 * resolves the animation view by id and throws if it is absent, so any instance it returns has
 * both fields set.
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
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file dialog_background_uploaded.xml.
 */
public final class DialogBackgroundUploadedBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    private final LinearLayoutCompat root;

    private DialogBackgroundUploadedBinding(@NonNull LinearLayoutCompat root,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.root = root;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DialogBackgroundUploadedBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent supply layout params without
        // adding the view. Attaching is done below instead, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_background_uploaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackgroundUploadedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            return new DialogBackgroundUploadedBinding((LinearLayoutCompat) rootView,
                    lottieAnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
