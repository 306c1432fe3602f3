/*
 * Exposes the dialog_upload_background layout's LinearLayoutCompat root and its three buttons for
 * browsing files, opening the gallery and cancelling. inflate loads the layout and defers to bind,
 * which finds each button by id. bind constructs the binding only when all three are present;
 * otherwise it raises a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file dialog_upload_background.xml.
 */
public final class DialogUploadBackgroundBinding implements ViewBinding {

    @NonNull
    public final MaterialButton buttonBrowseFiles;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonOpenGallery;

    @NonNull
    private final LinearLayoutCompat root;

    private DialogUploadBackgroundBinding(@NonNull LinearLayoutCompat root,
            @NonNull MaterialButton buttonBrowseFiles, @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonOpenGallery) {
        this.root = root;
        this.buttonBrowseFiles = buttonBrowseFiles;
        this.buttonCancel = buttonCancel;
        this.buttonOpenGallery = buttonOpenGallery;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DialogUploadBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets matching layout params; attachment
        // is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_upload_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadBackgroundBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order browse files, cancel, open gallery. If, say, cancel and open
        // gallery were both absent, the message would name button_cancel, since the first break
        // ends the search.
        missingId: {
            id = R.id.button_browse_files;
            MaterialButton buttonBrowseFiles = ViewBindings.findChildViewById(rootView, id);
            if (buttonBrowseFiles == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_open_gallery;
            MaterialButton buttonOpenGallery = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenGallery == null) {
                break missingId;
            }

            // Unlike the buttons, the root is cast explicitly; it must be a LinearLayoutCompat or
            // a ClassCastException is thrown.
            return new DialogUploadBackgroundBinding((LinearLayoutCompat) rootView, buttonBrowseFiles,
                    buttonCancel, buttonOpenGallery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
