/*
 * Shows a dialog saying the selected category has no quotes, and offers two ways out: open the
 * category picker, or reset the categories to their defaults through the view model. The fragment
 * observes the view model's result from onViewCreated. A reset that yields data closes the dialog
 * and posts a fragment result asking for a quote reload. A failed reset shows a toast and opens
 * the picker. The back key runs the same reset instead of closing the dialog, and the message text
 * is styled with spans whose colors depend on dark mode.
 */
package com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import dialogs.BaseDialogFragment;
import app.ui.base.CustomTypefaceSpan;
import app.binding.CategoryEmptyNoQuotesDialogBinding;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.ContextKt;
import app.ui.extensions.FragmentKt;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import y0.d_2;

public final class CategoryEmptyNoQuotesDialogFragment extends BaseDialogFragment<CategoryEmptyNoQuotesDialogBinding> {
    /**
     * Holds the view model without creating it; it is built on the first getViewModel call, which
     * must come after the fragment is attached, because reading a fragment's ViewModelStore while
     * detached throws.
     */
    private final kotlin.Lazy viewModel$delegate;

    /**
     * The owner is this fragment itself, so the view model lives in the fragment's own store and
     * is shared across its recreated views until the fragment is finally destroyed.
     */
    public CategoryEmptyNoQuotesDialogFragment() {
        // Same wiring as Kotlin's `by viewModels()` delegate, scoped to this fragment.
        Function0<Fragment> ownerProducer = () -> this;
        kotlin.Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CategoryEmptyNoQuotesViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    CreationExtras extras;
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    } else {
                        extras = null;
                    }
                    // Creation extras fall back to the empty instance, so the provider always gets
                    // a non-null value even when the owner offers none.
                    if (extras == null) {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    // If the owner has no default factory, or that factory is null, the fragment's
                    // own default factory is used instead.
                    if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
    }

    private final CategoryEmptyNoQuotesViewModel getViewModel() {
        return (CategoryEmptyNoQuotesViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Navigates up from the controller that d_2.a returns for this fragment.
     */
    private final void navigateBack() {
        d_2.a(this).navigateUp();
    }

    private final void navigateToCategoryPicker() {
        // Goes to the categories destination through the generated directions action.
        BottomNavKt.navigate(d_2.a(this), CategoryEmptyNoQuotesDialogDirections.Companion.createNavToCategoriesAction());
    }

    /**
     * Wired to the cancel button: it resets the categories to their defaults and logs an event,
     * and the dialog then reacts to the result the reset posts.
     */
    private static final void onPickOnboardingClicked(CategoryEmptyNoQuotesDialogFragment fragment, View view) {
        fragment.getViewModel().resetCategoriesToDefault();
        fragment.getViewModel().logEvent("categories_reseted_to_onb_pick");
    }

    /**
     * Wired to the select-category button: it opens the picker right away and logs an event, with
     * no reset.
     */
    private static final void onResetCategoriesClicked(CategoryEmptyNoQuotesDialogFragment fragment, View view) {
        fragment.navigateToCategoryPicker();
        fragment.getViewModel().logEvent("user_resetting_categories_manually");
    }

    /**
     * Any listener registered for "request_key_main_fragment" receives a bundle with reload_quotes
     * set to true, delivered once that listener's lifecycle is started.
     */
    private final void sendReloadResult() {
        androidx.fragment.app.FragmentKt.setFragmentResult(this, "request_key_main_fragment",
                BundleKt.bundleOf(TuplesKt.to("reload_quotes", Boolean.TRUE)));
    }

    private final void setupListeners() {
        this.getBinding();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Back key press resets the categories to their defaults.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Key code 4 is the back key and action 0 is key-down, so the reset runs once per
                // press rather than again on release. Returning true consumes the key, so the
                // dialog's usual back handling never closes it. Unlike the cancel button, this
                // path logs no event.
                if (keyCode == 4 && keyEvent.getAction() == 0) {
                    this.getViewModel().resetCategoriesToDefault();
                    return true;
                } else {
                    return false;
                }
            });
        }

        this.getBinding().buttonSelectCategory.setOnClickListener(view -> onResetCategoriesClicked(this, view));
        this.getBinding().buttonCancel.setOnClickListener(view -> onPickOnboardingClicked(this, view));
    }

    @Override
    public CategoryEmptyNoQuotesDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        CategoryEmptyNoQuotesDialogBinding binding = CategoryEmptyNoQuotesDialogBinding.inflate(inflater, container, attachToParent);
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        CategoryEmptyNoQuotesViewModel viewModel = this.getViewModel();
        // The screen is reported again on every resume, for example after returning from the
        // background, not only when the dialog is first shown.
        String simpleName = this.getClass().getSimpleName();
        viewModel.setCurrentScreen("CategoryEmptyNoQuotesDialog", simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupListeners();
        final String message = this.requireContext()
                .getString(R.string.the_category_that_you_selected_is_empty_choose_another_category_instead);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        int textColor;
        if (ContextKt.isDarkMode(this.requireContext())) {
            textColor = ContextCompat.getColor(this.requireContext(), R.color.white_transparent95);
        } else {
            textColor = ContextCompat.getColor(this.requireContext(), R.color.pickled_bluewood);
        }

        int highlightColor;
        if (ContextKt.isDarkMode(this.requireContext())) {
            highlightColor = ContextCompat.getColor(this.requireContext(), R.color.tulip);
        } else {
            highlightColor = ContextCompat.getColor(this.requireContext(), R.color.red);
        }

        Context context = this.requireContext();
        Typeface typeface = ContextKt.getBoldFontOrDefault(context, R.font.dm_sans_bold);
        // The bold span covers character offsets 34 up to but not including 39 of the localized
        // message, so every translation of this string must have at least 39 characters or setSpan
        // throws.
        builder.setSpan(new CustomTypefaceSpan(null, typeface), 34, 39, 0);

        // The base color spans the whole message. The highlight span is added after it on offsets
        // 34 to 39, so the highlight is what shows on that range.
        builder.setSpan(new ForegroundColorSpan(textColor), 0, message.length(), 0);
        builder.setSpan(new ForegroundColorSpan(highlightColor), 34, 39, 0);
        this.getBinding().textViewMessage.setText(builder);
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. It is not tied to the fragment, whose lifetime is longer.
        this.getViewModel().getResult().observe(this.getViewLifecycleOwner(), new Observer<UiEvent>() {
            @Override
            public void onChanged(UiEvent event) {
                // An event whose content comes back null is skipped entirely, so no navigation or
                // toast happens for it.
                Resource resource = (Resource) event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    String text = "";
                    String resourceMessage;
                    // Only a loaded result (UiSuccessEvent carries Status.Loading) with non-null
                    // data closes the dialog and requests a reload. Without data it is handled like
                    // Error: it shows the message as a toast (empty text if the message is null)
                    // and opens the picker. Any other status is ignored.
                    if (Status.Loading.INSTANCE.equals(status)) {
                        if (resource.getData() != null) {
                            // The dialog is popped first and the reload result is set afterwards.
                            // The result waits for its listener, so it arrives even though this
                            // fragment is leaving.
                            CategoryEmptyNoQuotesDialogFragment.this.navigateBack();
                            CategoryEmptyNoQuotesDialogFragment.this.sendReloadResult();
                            return;
                        }
                        resourceMessage = resource.getMessage();
                        if (resourceMessage != null) {
                            text = resourceMessage;
                        }
                    } else {
                        if (!Status.Error.INSTANCE.equals(status)) {
                            return;
                        }
                        resourceMessage = resource.getMessage();
                        if (resourceMessage != null) {
                            text = resourceMessage;
                        }
                    }
                    resource.getException();
                    // On the failure paths the toast is shown before the picker opens, so the
                    // message is still visible after navigating.
                    FragmentKt.showToastMessage(CategoryEmptyNoQuotesDialogFragment.this, text);
                    CategoryEmptyNoQuotesDialogFragment.this.navigateToCategoryPicker();
                }
            }
        });
    }
}
