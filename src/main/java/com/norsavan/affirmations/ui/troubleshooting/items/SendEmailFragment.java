/*
 * Screen where the user types an e-mail address and sends it through the view model. Each text
 * change goes to validateEmail, whose validity LiveData toggles the send button. A send click
 * passes the field's text to sendEmailToSupport, and its UiEvent result drives the progress bar,
 * toasts and navigation to the request-sent destination. The restart button clears and reschedules
 * device state and navigates as well. The view model sits behind a lazy delegate built in the
 * constructor and is created on the first getViewModel call.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.di.troubleshooting.SendEmailInjectableFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel;

import app.binding.SendEmailBinding;

import app.ui.extensions.FragmentKt;
import extensions.NavigationKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SendEmailFragment extends SendEmailInjectableFragment<SendEmailBinding> {

    /**
     * Holds the lazy from createViewModelLazy; getViewModel reads it, so the view model is created
     * on first access and reused afterwards.
     */
    private final Lazy viewModel$delegate;

    public SendEmailFragment() {
        // The view model is scoped to this fragment; one lazy owner feeds store, extras and factory.
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
        // NONE skips synchronization, which relies on the owner being read from one thread, as
        // Android lifecycle callbacks and click listeners run on the main thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner), new FactoryProvider(this, owner));
    }

    private final ReminderTroubleshootingViewModel getViewModel() {
        return (ReminderTroubleshootingViewModel) this.viewModel$delegate.getValue();
    }

    private final void hideProgressBar() {
        View progressBar = getBinding().progressBar;
        // 8 is View.GONE, so the bar also stops taking layout space.
        progressBar.setVisibility(8);
    }

    private final void navigateUp() {
        y0.d_2.a(this).navigateUp();
    }

    private static final void onRestartClick(SendEmailFragment this$0, View view) {
        // Performs the same clear-and-reschedule step that the successful-send branch takes before
        // it navigates.
        this$0.getViewModel().clearAndScheduleDeviceState();
        NavigationKt.navigateSafely(y0.d_2.a(this$0),
                RequestSentNavActions.RequestSentActions.routeTo(""));
    }

    private static final void onSendClick(SendEmailFragment this$0, SendEmailBinding $this_with, View view) {
        this$0.getViewModel().sendEmailToSupport(String.valueOf($this_with.editTextEmail.getText()));
    }

    private final void showProgressBar() {
        View progressBar = getBinding().progressBar;
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name together with this class's simple name, SendEmailFragment, on
        // every resume.
        this.getViewModel().setCurrentScreen("SendEmail", this.getClass().getSimpleName());
    }

    @Override
    protected void onViewReady() {
        ReminderTroubleshootingViewModel viewModel = this.getViewModel();
        LiveData emailValid = viewModel.getAreEmailsValidResult();
        // The send button is only shown while the entered e-mail is valid.
        emailValid.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean visible) {
                View buttonSend = getBinding().buttonSendEmail;
                // 4 is View.INVISIBLE, so an invalid address hides the button but keeps its place
                // in the layout.
                buttonSend.setVisibility(visible ? 0 : 4);
                return Unit.INSTANCE;
            }
        }));

        viewModel.getEmailSendUseCaseResult().observe(getViewLifecycleOwner(), new Observer<UiEvent>() {
            @Override
            public void onChanged(UiEvent event) {
                Resource resource = (Resource) event.getContentIfNotHandled();
                // A null content leaves the screen unchanged, progress bar included.
                if (resource != null) {
                    Status status = resource.getStatus();
                    String msg = "";
                    // The answer arrives as Loading with data (UiSuccessEvent); the pending state
                    // before it as Success without data (UiEmptyEvent).
                    if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                        Object data = resource.getData();
                        Unit result;
                        // A Loading resource carrying data counts as a completed send: device
                        // state is cleared and rescheduled, and the screen moves to the
                        // request-sent destination.
                        if (data != null) {
                            getViewModel().clearAndScheduleDeviceState();
                            NavigationKt.navigateSafely(y0.d_2.a(SendEmailFragment.this),
                                    RequestSentNavActions.RequestSentActions.requestSent());
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        // Without data, the resource message is shown as a toast; a null message
                        // falls back to the initial msg value.
                        if (result == null) {
                            String message = resource.getMessage();
                            if (message != null) {
                                msg = message;
                            }
                            resource.getException();
                            FragmentKt.showToastMessage(SendEmailFragment.this, msg);
                        }
                    } else {
                        // Only Error goes on to the toast. Success shows the progress bar and
                        // returns before hideProgressBar, so the bar stays up until a later
                        // Loading or Error event, and any other status changes nothing.
                        if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                            if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                                showProgressBar();
                            }
                            return;
                        }
                        String message = resource.getMessage();
                        if (message != null) {
                            msg = message;
                        }
                        resource.getException();
                        FragmentKt.showToastMessage(SendEmailFragment.this, msg);
                    }
                    // Reached after both Loading branches and after Error, so the bar is hidden
                    // whether the send went through or not.
                    hideProgressBar();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SendEmailBinding binding = this.getBinding();
        binding.buttonRestartTroubleshooting.setOnClickListener(clicked -> onRestartClick(this, clicked));
        // The click reads the field's current text at that moment, not the last value sent to
        // validateEmail.
        binding.buttonSendEmail.setOnClickListener(clicked -> onSendClick(this, binding, clicked));
        TextView editTextEmail = binding.editTextEmail;
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs after every edit, so the send button's visibility follows the
                // text as it is typed.
                SendEmailFragment.this.getViewModel().validateEmail(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        MaterialToolbar toolbar = binding.toolbar;
        // Hands the toolbar and the shared InsetsConfigurer instance to of.e_2.a.
        of.e_2.a(toolbar, InsetsConfigurer.insetsConfigurer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, the callback is active only while the
        // fragment is at least started and is removed when it is destroyed; back presses then go
        // to navigateUp instead of the default handling.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SendEmailFragment.this.navigateUp();
            }
        });
    }

    @Override
    protected SendEmailBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // False keeps the inflated root detached from container, which only supplies layout
        // parameters.
        SendEmailBinding binding = SendEmailBinding.inflate(inflater, container, false);
        return binding;
    }
}
