/*
 * Wraps the dialog_categories_limit_reached layout in an object exposing its LinearLayoutCompat
 * root, a subscribe button and a close image. inflate builds the view hierarchy and delegates to
 * bind, which looks up both children by id in a fixed order and builds the binding only if both
 * exist. The fields are final and filled once in the private constructor, so a binding keeps the
 * views it was created with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file dialog_categories_limit_reached.xml.
 */
public final class DialogCategoriesLimitReachedBinding implements ViewBinding {

    @NonNull
    public final MaterialButton buttonSubscribe;

    @NonNull
    public final AppCompatImageView imageViewCloseDialog;

    @NonNull
    private final LinearLayoutCompat root;

    private DialogCategoriesLimitReachedBinding(@NonNull LinearLayoutCompat root,
            @NonNull MaterialButton buttonSubscribe,
            @NonNull AppCompatImageView imageViewCloseDialog) {
        this.root = root;
        this.buttonSubscribe = buttonSubscribe;
        this.imageViewCloseDialog = imageViewCloseDialog;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DialogCategoriesLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_categories_limit_reached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCategoriesLimitReachedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the view
        // that was missing. If both views are absent, the subscribe button is the one reported,
        // because it is checked first.
        missingId: {
            id = R.id.button_subscribe;
            MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubscribe == null) {
                break missingId;
            }

            id = R.id.image_view_close_dialog;
            AppCompatImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCloseDialog == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
            return new DialogCategoriesLimitReachedBinding((LinearLayoutCompat) rootView,
                    buttonSubscribe, imageViewCloseDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
