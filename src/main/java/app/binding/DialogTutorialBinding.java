/*
 * Gives typed access to the eight named views of the dialog_tutorial layout, plus its root: title
 * and content text, next and skip buttons, top and bottom arrow images, and two nested
 * LinearLayoutCompat groups. inflate creates the hierarchy from the layout and passes it to bind;
 * bind may also be called alone on a view that was inflated elsewhere. bind looks the views up one
 * at a time and returns a binding only if every one was found, otherwise it throws, so callers
 * never receive a binding with a missing view.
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
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file dialog_tutorial.xml.
 */
public final class DialogTutorialBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView bottomArrow;

    @NonNull
    public final MaterialButton buttonNext;

    @NonNull
    public final MaterialButton buttonSkip;

    /**
     * Named container in the layout; it is found among the root's descendants, so it is a
     * different view from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final MaterialTextView textViewContent;

    @NonNull
    public final MaterialTextView textViewTitle;

    @NonNull
    public final AppCompatImageView topArrow;

    /**
     * Second nested LinearLayoutCompat, resolved the same way as container; bind requires both.
     */
    @NonNull
    public final LinearLayoutCompat tutorial;

    @NonNull
    private final LinearLayoutCompat root;

    private DialogTutorialBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView bottomArrow, @NonNull MaterialButton buttonNext,
            @NonNull MaterialButton buttonSkip, @NonNull LinearLayoutCompat container,
            @NonNull MaterialTextView textViewContent, @NonNull MaterialTextView textViewTitle,
            @NonNull AppCompatImageView topArrow, @NonNull LinearLayoutCompat tutorial) {
        this.root = root;
        this.bottomArrow = bottomArrow;
        this.buttonNext = buttonNext;
        this.buttonSkip = buttonSkip;
        this.container = container;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
        this.topArrow = topArrow;
        this.tutorial = tutorial;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent false here means the inflater only uses parent for layout params. The
        // optional attach happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out to the throw below with id still holding
        // the failing view's id, and reaching the return means all eight were found. Lookups go in
        // the order bottom_arrow, button_next, button_skip, container, text_view_content,
        // text_view_title, top_arrow, tutorial, and only the first missing one is reported.
        missingId: {
            id = R.id.bottom_arrow;
            AppCompatImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrow == null) {
                break missingId;
            }

            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_skip;
            MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.text_view_content;
            MaterialTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewContent == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.top_arrow;
            AppCompatImageView topArrow = ViewBindings.findChildViewById(rootView, id);
            if (topArrow == null) {
                break missingId;
            }

            id = R.id.tutorial;
            LinearLayoutCompat tutorial = ViewBindings.findChildViewById(rootView, id);
            if (tutorial == null) {
                break missingId;
            }

            return new DialogTutorialBinding((LinearLayoutCompat) rootView, bottomArrow, buttonNext,
                    buttonSkip, container, textViewContent, textViewTitle, topArrow, tutorial);
        }
        // Turns the numeric id into its full resource name for the exception message, so the error
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
