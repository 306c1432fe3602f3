/*
 * Provides the fragment_onboarding_widget layout's ConstraintLayout root and ten required
 * children: title and subtitle text, a header image, a widget card, an action button, a guideline
 * and four indicator images. inflate loads the layout and passes it to bind, while bind alone can
 * wrap an already inflated view. bind looks each child up by id in a fixed order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file fragment_onboarding_widget.xml.
 */
public final class OnboardingWidgetBinding implements ViewBinding {

    @NonNull
    public final MaterialButton buttonAction;

    /**
     * Required MaterialCardView child; its absence makes bind throw even though the root itself is
     * found.
     */
    @NonNull
    public final MaterialCardView cardViewWidget;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView imageViewHeader;

    /**
     * Indicators 1 to 4 are four separate fields matched to ids indicator_1 through indicator_4.
     * These ids are shared with the reminder onboarding binding, but each binding searches only
     * its own root.
     */
    @NonNull
    public final AppCompatImageView indicator1;

    @NonNull
    public final AppCompatImageView indicator2;

    @NonNull
    public final AppCompatImageView indicator3;

    @NonNull
    public final AppCompatImageView indicator4;

    @NonNull
    public final MaterialTextView textViewSubtitle;

    @NonNull
    public final MaterialTextView textViewTitle;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Private constructor; bind is the only path that creates instances, and it passes views it
     * has already checked for null.
     */
    private OnboardingWidgetBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton buttonAction, @NonNull MaterialCardView cardViewWidget,
            @NonNull Guideline guideline, @NonNull AppCompatImageView imageViewHeader,
            @NonNull AppCompatImageView indicator1, @NonNull AppCompatImageView indicator2,
            @NonNull AppCompatImageView indicator3, @NonNull AppCompatImageView indicator4,
            @NonNull MaterialTextView textViewSubtitle, @NonNull MaterialTextView textViewTitle) {
        this.root = root;
        this.buttonAction = buttonAction;
        this.cardViewWidget = cardViewWidget;
        this.guideline = guideline;
        this.imageViewHeader = imageViewHeader;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingWidgetBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is inflated detached, using
        // parent for layout params, then added explicitly, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_onboarding_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit: a null lookup breaks to the code after it with id
        // still set, while success returns from inside. Checks run button_action,
        // card_view_widget, guideline, image_view_header, indicator_1 to indicator_4,
        // text_view_subtitle, text_view_title.
        missingId: {
            id = R.id.button_action;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.card_view_widget;
            MaterialCardView cardViewWidget = ViewBindings.findChildViewById(rootView, id);
            if (cardViewWidget == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.image_view_header;
            AppCompatImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHeader == null) {
                break missingId;
            }

            id = R.id.indicator_1;
            AppCompatImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = R.id.indicator_2;
            AppCompatImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.indicator_3;
            AppCompatImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            id = R.id.indicator_4;
            AppCompatImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
            if (indicator4 == null) {
                break missingId;
            }

            id = R.id.text_view_subtitle;
            MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast requires the layout's top
            // view to be a ConstraintLayout.
            return new OnboardingWidgetBinding((ConstraintLayout) rootView, buttonAction,
                    cardViewWidget, guideline, imageViewHeader, indicator1, indicator2, indicator3,
                    indicator4, textViewSubtitle, textViewTitle);
        }
        // Builds the message from the resource name of the failing id; for example, a missing
        // text_view_title yields a name ending in id/text_view_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
