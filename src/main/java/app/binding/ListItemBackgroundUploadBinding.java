/*
 * Binds a list item layout whose root is a MaterialCardView holding a second, inner card and an
 * action icon image. inflate creates the item from list_item_background_upload and hands it to
 * bind. bind resolves both children by id and throws a NullPointerException naming the first one
 * that is absent. getRoot returns the outer card, which is the view inflate optionally adds to
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file list_item_background_upload.xml.
 */
public final class ListItemBackgroundUploadBinding implements ViewBinding {

    /**
     * Found by id below the root, so it is a separate object from the root card even though both
     * are MaterialCardView.
     */
    @NonNull
    public final MaterialCardView cardViewBackgroundAction;

    @NonNull
    public final AppCompatImageView imageViewActionIcon;

    @NonNull
    private final MaterialCardView root;

    private ListItemBackgroundUploadBinding(@NonNull MaterialCardView root,
            @NonNull MaterialCardView cardViewBackgroundAction,
            @NonNull AppCompatImageView imageViewActionIcon) {
        this.root = root;
        this.cardViewBackgroundAction = cardViewBackgroundAction;
        this.imageViewActionIcon = imageViewActionIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps a single attach path. parent
        // must be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_background_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBackgroundUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_view_background_action;
            MaterialCardView cardViewBackgroundAction = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBackgroundAction == null) {
                break missingId;
            }

            id = R.id.image_view_action_icon;
            AppCompatImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewActionIcon == null) {
                break missingId;
            }

            return new ListItemBackgroundUploadBinding((MaterialCardView) rootView,
                    cardViewBackgroundAction, imageViewActionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
