/*
 * Shows the feedback screen, where the user enters an email address to send feedback or declines,
 * and reacts to the results posted by FeedbackViewModel. The view model is created lazily through
 * the provider classes, which all resolve to this fragment as the store owner, so it is scoped to
 * this fragment. setupViews wires the buttons, live email validation and insets. observeViewModel
 * turns the send and cancel events into progress state, messages and navigation. The back button
 * and a completed action both pop the navigation back stack.
 */
package com.norsavan.affirmations.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import collections.Reflection;

import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.binding.FragmentFeedbackBinding;

import app.ui.extensions.FragmentKt;

import fragment.BaseFragment;

import insets.InsetterKt;

import java.util.Objects;

import kotlin.text.StringsKt;

import timber.log.Timber;

import navigation.Navigation;

import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.LazyValue;

import app.ui.base.AnalyticsViewModel;

public final class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {

    /**
     * Built in the constructor but resolved only on the first getViewModel call.
     */
    private final kotlin.Lazy viewModelLazy;

    public FeedbackFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means the owner is resolved once on first read without synchronisation; the store,
        // extras and factory providers all read this same lazy.
        LazyValue owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // owner's default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FeedbackViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new FactoryProvider(this, owner)
        );
    }

    /**
     * Opens the privacy policy link with an ACTION_VIEW intent; any exception, such as no app able
     * to handle it, is only logged and the screen stays as it is.
     */
    private static final void openPrivacyPolicy(FeedbackFragment fragment, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(fragment.getString(R.string.privacy_policy_link)));
            fragment.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Shows the progress bar and disables both buttons; restoreForm reverses exactly these three
     * changes.
     */
    private final void showLoading() {
        View view = getBinding().progressBar;
        view.setVisibility(View.VISIBLE);
        getBinding().buttonHelpUs.setEnabled(false);
        getBinding().buttonNo.setEnabled(false);
    }

    private final void restoreForm() {
        View view = getBinding().progressBar;
        view.setVisibility(View.GONE);
        getBinding().buttonHelpUs.setEnabled(true);
        getBinding().buttonNo.setEnabled(true);
    }

    private final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModelLazy.getValue();
    }

    private final boolean validateEmail(CharSequence charSequence) {
        return charSequence != null && !StringsKt.isBlank(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

    /**
     * Pops this fragment from the navigation back stack rather than letting the activity handle
     * the back press.
     */
    private final void handleBackPress() {
        Navigation.findNavController(this).popBackStack();
    }

    private static final void onCancelClick(FeedbackFragment fragment, View view) {
        fragment.getViewModel().cancel();
    }

    /**
     * Only a valid address is sent; otherwise the error is shown on the input layout and the view
     * model is not called.
     */
    private static final void onSendClick(FragmentFeedbackBinding binding, FeedbackFragment fragment, View view) {
        Editable text = binding.editTextEmail.getText();
        if (fragment.validateEmail(text)) {
            fragment.getViewModel().sendFeedback(String.valueOf(text));
        } else {
            binding.textInputLayoutEmail.setError(fragment.getString(R.string.invalid_email_address));
        }
    }

    // Reports this screen to analytics each time it comes back to the foreground.
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsViewModel viewModel2 = getViewModel();
        String simpleName = FeedbackFragment.class.getSimpleName();
        viewModel2.setCurrentScreen("Feedback", simpleName);
    }

    @Override
    protected void observeViewModel() {
        FeedbackViewModel viewModel = getViewModel();
        FeedbackFragment fragment = this;
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and never
        // touches a released binding.
        viewModel.getSendResult().observe(getViewLifecycleOwner(), new Observer<UiEvent>() {
            @Override
            public void onChanged(UiEvent event) {
                // A null content leaves the form exactly as it is.
                Resource resource = (Resource) event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    // Starts empty so showError receives non-null text even when the resource
                    // carries no message.
                    String errorText = "";
                    if (Objects.equals(status, Status.Loading.INSTANCE)) {
                        if (resource.getData() != null) {
                            FragmentKt.showMessage(fragment, R.string.thank_you_for_feedback);
                            Navigation.findNavController(fragment).popBackStack();
                        } else {
                            String message = resource.getMessage();
                            if (message != null) {
                                errorText = message;
                            }
                            resource.getException();
                            FragmentKt.showError(fragment, errorText);
                        }
                    } else {
                        if (!Objects.equals(status, Status.Error.INSTANCE)) {
                            if (Objects.equals(status, Status.Success.INSTANCE)) {
                                fragment.showLoading();
                            }
                            // Returning here skips restoreForm, so the progress bar and the
                            // disabled buttons stay as they are.
                            return;
                        }
                        String message = resource.getMessage();
                        if (message != null) {
                            errorText = message;
                        }
                        resource.getException();
                        FragmentKt.showError(fragment, errorText);
                    }
                    // Every branch that navigates or shows an error ends here, which re-enables
                    // the buttons and hides the progress bar.
                    fragment.restoreForm();
                }
            }
        });
        // Handled like the send result, except that the non-error completion pops back without a
        // thank-you message.
        viewModel.getCancelResult().observe(getViewLifecycleOwner(), new Observer<UiEvent>() {
            @Override
            public void onChanged(UiEvent event) {
                Resource resource = (Resource) event.getContentIfNotHandled();
                if (resource != null) {
                    Status status = resource.getStatus();
                    String errorText = "";
                    if (Objects.equals(status, Status.Loading.INSTANCE)) {
                        if (resource.getData() != null) {
                            Navigation.findNavController(fragment).popBackStack();
                        } else {
                            String message = resource.getMessage();
                            if (message != null) {
                                errorText = message;
                            }
                            resource.getException();
                            FragmentKt.showError(fragment, errorText);
                        }
                    } else {
                        if (!Objects.equals(status, Status.Error.INSTANCE)) {
                            if (Objects.equals(status, Status.Success.INSTANCE)) {
                                fragment.showLoading();
                            }
                            return;
                        }
                        String message = resource.getMessage();
                        if (message != null) {
                            errorText = message;
                        }
                        resource.getException();
                        FragmentKt.showError(fragment, errorText);
                    }
                    fragment.restoreForm();
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        final FragmentFeedbackBinding binding = getBinding();
        FrameLayout wrapper = binding.wrapper;
        // Applies the Insetter rules from InsetterConfigBlock to the wrapper; those rules use the
        // IME inset type.
        InsetterKt.applyInsetter(wrapper, InsetterConfigBlock.INSTANCE);
        binding.buttonNo.setOnClickListener(view -> onCancelClick(this, view));
        binding.buttonHelpUs.setOnClickListener(view -> onSendClick(binding, this, view));
        TextView editTextEmail = binding.editTextEmail;
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so the error clears as soon as the text becomes valid,
                // because a null error removes the message.
                String error = FeedbackFragment.this.validateEmail(editable) ? null
                        : FeedbackFragment.this.getString(R.string.invalid_email_address);
                binding.textInputLayoutEmail.setError(error);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        binding.buttonPrivacyPolicy.setOnClickListener(view -> openPrivacyPolicy(this, view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Tied to this fragment's lifecycle, enabled from the start, and removed by the dispatcher
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FeedbackFragment.this.handleBackPress();
            }
        });
    }

    @Override
    protected FragmentFeedbackBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container.
        FragmentFeedbackBinding inflate = FragmentFeedbackBinding.inflate(inflater, container, false);
        return inflate;
    }
}
