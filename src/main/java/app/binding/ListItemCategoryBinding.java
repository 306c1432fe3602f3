/*
 * Holds references to one category row from list_item_category: a ConstraintLayout root with a
 * shaped category image, a selection image and a name text. A row is produced either by inflate,
 * which loads the layout and calls bind, or by calling bind on an existing row view. bind requires
 * all three children and throws otherwise. Because every field is final, a binding stays tied to
 * the row view it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file list_item_category.xml.
 */
public final class ListItemCategoryBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView imageViewCategory;

    @NonNull
    public final AppCompatImageView imageViewSelection;

    @NonNull
    public final MaterialTextView textViewName;

    @NonNull
    private final ConstraintLayout root;

    private ListItemCategoryBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView imageViewCategory,
            @NonNull AppCompatImageView imageViewSelection, @NonNull MaterialTextView textViewName) {
        this.root = root;
        this.imageViewCategory = imageViewCategory;
        this.imageViewSelection = imageViewSelection;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Using false with a parent lets the root take the parent's layout params without being
        // added twice; the addView below runs only on request.
        View root = inflater.inflate(R.layout.list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order image_view_category, image_view_selection, text_view_name.
        // The id variable is reassigned before each lookup, so the throw below reports whichever
        // one stopped the search.
        missingId: {
            id = R.id.image_view_category;
            ShapeableImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCategory == null) {
                break missingId;
            }

            id = R.id.image_view_selection;
            AppCompatImageView imageViewSelection = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSelection == null) {
                break missingId;
            }

            id = R.id.text_view_name;
            MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root.
            return new ListItemCategoryBinding((ConstraintLayout) rootView, imageViewCategory,
                    imageViewSelection, textViewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
