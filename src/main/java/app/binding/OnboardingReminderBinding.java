/*
 * Collects the thirteen views of the fragment_onboarding_reminder layout. These run from a
 * ConstraintLayout root down to a recycler list, a fragment container, a Lottie loading animation,
 * title and hint text, an action button, a guideline and four indicator images. inflate loads that
 * layout and passes the result to bind, and bind may also be given a view inflated elsewhere. bind
 * resolves twelve children by id in declaration order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavan.affirmations.R;

/**
 * Binding class for the layout file fragment_onboarding_reminder.xml.
 */
public final class OnboardingReminderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout animationContainer;

    @NonNull
    public final MaterialButton buttonAction;

    /**
     * FragmentContainerView with id fragment_container; because it is a required child, a layout
     * variant without it makes bind throw.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Guideline is a ConstraintLayout helper view, yet bind still requires it to be present under
     * R.id.guideline.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * First of four indicator images, each bound to its own id, indicator_1 to indicator_4. They
     * are distinct fields, not an array, so code that walks them must name each one.
     */
    @NonNull
    public final AppCompatImageView indicator1;

    @NonNull
    public final AppCompatImageView indicator2;

    @NonNull
    public final AppCompatImageView indicator3;

    @NonNull
    public final AppCompatImageView indicator4;

    /**
     * Lottie view bound under lottie_loading. It is a separate object from animationContainer,
     * which is a FrameLayout found under its own id.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textViewHint;

    @NonNull
    public final MaterialTextView textViewTitle;

    @NonNull
    private final ConstraintLayout root;

    private OnboardingReminderBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout animationContainer, @NonNull MaterialButton buttonAction,
            @NonNull FragmentContainerView fragmentContainer, @NonNull Guideline guideline,
            @NonNull AppCompatImageView indicator1, @NonNull AppCompatImageView indicator2,
            @NonNull AppCompatImageView indicator3, @NonNull AppCompatImageView indicator4,
            @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView textViewHint, @NonNull MaterialTextView textViewTitle) {
        this.root = root;
        this.animationContainer = animationContainer;
        this.buttonAction = buttonAction;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.lottieLoading = lottieLoading;
        this.recyclerView = recyclerView;
        this.textViewHint = textViewHint;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingReminderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_onboarding_reminder, whose name differs from the class
        // name. The parent supplies layout params only; attaching, when asked, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingReminderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so breaking out of this block leaves id on the view that was
        // not found. With twelve checks in order, a layout lacking both lottie_loading and
        // text_view_hint reports lottie_loading, since it comes earlier.
        missingId: {
            id = R.id.animation_container;
            FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
            if (animationContainer == null) {
                break missingId;
            }

            id = R.id.button_action;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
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

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_view_hint;
            MaterialTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
            if (textViewHint == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // All twelve children are non-null here; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new OnboardingReminderBinding((ConstraintLayout) rootView, animationContainer,
                    buttonAction, fragmentContainer, guideline, indicator1, indicator2, indicator3,
                    indicator4, lottieLoading, recyclerView, textViewHint, textViewTitle);
        }
        // getResourceName gives a readable package:type/name string for the message in place of
        // the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
