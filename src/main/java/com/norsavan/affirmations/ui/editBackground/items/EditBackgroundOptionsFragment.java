/*
 * Shows the edit-background options screen: a preview of the selected quote background, plus cards
 * that each open an editor or the backgrounds list. The view model is obtained lazily through the
 * provider classes and is scoped to this fragment. On each resume the fragment signals the parent
 * screen with a fragment result, records the screen name and asks the view model to load data. The
 * two observers registered in onViewReady then call back into the static accessors below to update
 * the binding.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.EditBackgroundOptionsBinding;
import app.motivation.model.BackgroundSource;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.ImageViewKt;

import editbackground2.EditBackgroundOptionsFragmentBase;

import collections.Reflection;

import com.google.android.material.imageview.ShapeableImageView;
import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment;

import directions.EditBackgroundNavActions;

import app.ui.extensions.FragmentKt;
import androidx.navigation.NavDirections;

import kotlin.Lazy;
import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.TuplesKt;

public final class EditBackgroundOptionsFragment extends EditBackgroundOptionsFragmentBase<EditBackgroundOptionsBinding> {

    /**
     * Created in the constructor but resolved on the first getViewModel() call, so the ViewModel
     * is only looked up once the fragment is in use.
     */
    private final Lazy viewModelLazy;

    public EditBackgroundOptionsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Built with LazyThreadSafetyMode.NONE, so the owner is computed once without locking and
        // must be read from a single thread. The store, extras and factory providers all share
        // this lazy, so they resolve to the same owner, which is this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditBackgroundOptionsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * These static accessors let QuoteBackgroundObserver and TextAppearanceObserver reach the
     * binding and the private show methods.
     */
    public static final EditBackgroundOptionsBinding bindingOf(EditBackgroundOptionsFragment fragment) {
        return fragment.getBinding();
    }

    public static final void showLoading(EditBackgroundOptionsFragment fragment) {
        fragment.showLoadingState();
    }

    public static final void showBackground(EditBackgroundOptionsFragment fragment, BackgroundSource source) {
        fragment.showImageBackground(source);
    }

    public static final void showError(EditBackgroundOptionsFragment fragment) {
        fragment.showErrorState();
    }

    private EditBackgroundOptionsViewModel getViewModel() {
        return (EditBackgroundOptionsViewModel) viewModelLazy.getValue();
    }

    private void navigateToParent() {
        // Goes through the grandparent fragment's NavController. requireParentFragment throws
        // IllegalStateException if either level has no parent.
        Fragment parentFragment = requireParentFragment().requireParentFragment();
        NavDirections actions = EditBackgroundNavActions.Companion.actionToBackgrounds();
        BottomNavKt.navigate(FragmentKt.findNavController(parentFragment), actions);
    }

    private void navigateToBackgroundTypes() {
        NavDirections actions = ItemNavActions.Companion.toAlignment();
        BottomNavKt.navigate(FragmentKt.findNavController(EditBackgroundOptionsFragment.this), actions);
    }

    private void navigateToAlignment() {
        NavDirections actions = ItemNavActions.Companion.toTextColor();
        BottomNavKt.navigate(FragmentKt.findNavController(EditBackgroundOptionsFragment.this), actions);
    }

    private void navigateToColorPicker() {
        NavDirections actions = ItemNavActions.Companion.toTextSize();
        BottomNavKt.navigate(FragmentKt.findNavController(EditBackgroundOptionsFragment.this), actions);
    }

    private void navigateToGallery() {
        NavDirections actions = ItemNavActions.Companion.toFont();
        BottomNavKt.navigate(FragmentKt.findNavController(EditBackgroundOptionsFragment.this), actions);
    }

    /**
     * Each of the three show methods leaves exactly one of imageViewBackground,
     * containerItemDefault and containerItemRandom visible. Here 8 is View.GONE and 0 is
     * View.VISIBLE.
     */
    private void showLoadingState() {
        EditBackgroundOptionsBinding fragmentBinding = getBinding();
        fragmentBinding.imageViewBackground.setVisibility(8);
        fragmentBinding.containerItemDefault.setVisibility(0);
        fragmentBinding.containerItemRandom.setVisibility(8);
    }

    private void showImageBackground(BackgroundSource source) {
        EditBackgroundOptionsBinding fragmentBinding = getBinding();
        ShapeableImageView imageBackground = fragmentBinding.imageViewBackground;
        // Mask 2: the null argument takes its default value.
        ImageViewKt.loadImage$default(imageBackground, source, null, 2, null);
        // The image view is made visible after the load is started, and both placeholder
        // containers are hidden.
        fragmentBinding.imageViewBackground.setVisibility(0);
        fragmentBinding.containerItemDefault.setVisibility(8);
        fragmentBinding.containerItemRandom.setVisibility(8);
    }

    private void showErrorState() {
        EditBackgroundOptionsBinding fragmentBinding = getBinding();
        fragmentBinding.imageViewBackground.setVisibility(8);
        fragmentBinding.containerItemDefault.setVisibility(8);
        fragmentBinding.containerItemRandom.setVisibility(0);
    }

    @Override
    protected void onBeforeViewReady() {
        EditBackgroundOptionsBinding binding = getBinding();

        // By code, the cards route as follows: cardViewSize to ItemNavActions.toTextSize,
        // cardViewFont to toFont, cardViewColor to toTextColor, cardViewAlignment to toAlignment,
        // and cardViewBackground to the grandparent's backgrounds action.
        binding.cardViewSize.setOnClickListener(v -> EditBackgroundOptionsFragment.onColorOptionClick(EditBackgroundOptionsFragment.this, v));
        binding.cardViewFont.setOnClickListener(v -> EditBackgroundOptionsFragment.onImageOptionClick(EditBackgroundOptionsFragment.this, v));
        binding.cardViewColor.setOnClickListener(v -> EditBackgroundOptionsFragment.onAlignmentOptionClick(EditBackgroundOptionsFragment.this, v));
        binding.cardViewAlignment.setOnClickListener(v -> EditBackgroundOptionsFragment.onVerticalOptionClick(EditBackgroundOptionsFragment.this, v));
        binding.cardViewBackground.setOnClickListener(v -> EditBackgroundOptionsFragment.onParentOptionClick(EditBackgroundOptionsFragment.this, v));
    }

    private static void onColorOptionClick(EditBackgroundOptionsFragment this$0, View it) {
        this$0.navigateToColorPicker();
    }

    private static void onImageOptionClick(EditBackgroundOptionsFragment this$0, View it) {
        this$0.navigateToGallery();
    }

    private static void onAlignmentOptionClick(EditBackgroundOptionsFragment this$0, View it) {
        this$0.navigateToAlignment();
    }

    private static void onVerticalOptionClick(EditBackgroundOptionsFragment this$0, View it) {
        this$0.navigateToBackgroundTypes();
    }

    private static void onParentOptionClick(EditBackgroundOptionsFragment this$0, View it) {
        this$0.navigateToParent();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onViewReady() {
        EditBackgroundOptionsViewModel viewModel = getViewModel();
        // The observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed. The fragment is passed twice: once as the Fragment used for toasts
        // and once for the binding updates.
        viewModel.getQuoteBackground().observe(getViewLifecycleOwner(), new QuoteBackgroundObserver<>(this, this));
        viewModel.getTextAppearance().observe(getViewLifecycleOwner(), new TextAppearanceObserver<>(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the parent's request key with load_data set to true on the activity's fragment
        // manager. Any listener registered for that key there is therefore told to reload each
        // time this screen resumes.
        requireActivity().getSupportFragmentManager().setFragmentResult(EditBackgroundFragment.Companion.getRequestKey(), BundleKt.bundleOf(TuplesKt.to("load_data", true)));
        EditBackgroundOptionsViewModel viewModel = getViewModel();
        String canonicalName = this.getClass().getSimpleName();
        // Reports this screen name together with the class's simple name, then reloads, so
        // returning from an editor refreshes both the preview and the text appearance.
        viewModel.setCurrentScreen("EditBackgroundOptions", canonicalName);
        getViewModel().loadData();
    }

    @Override
    protected EditBackgroundOptionsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the returned
        // root is attached elsewhere.
        EditBackgroundOptionsBinding inflate = EditBackgroundOptionsBinding.inflate(inflater, container, false);
        return inflate;
    }
}
