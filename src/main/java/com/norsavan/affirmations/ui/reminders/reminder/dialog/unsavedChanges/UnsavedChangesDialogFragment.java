/*
 * Shows the unsaved-changes prompt for a reminder and turns its actions into navigation. Closing
 * or pressing back navigates up, and discarding pops back to the reminders destination. Saving
 * only asks the ViewModel to save the temporary reminder; the move to reminders waits for the
 * ViewModel's result event, which is observed while the view exists. The ViewModel is resolved
 * lazily against this fragment's own store.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.base.OneTimeEvent;

import com.norsavan.affirmations.R;

import app.binding.DialogReminderUnsavedChangesBinding;

import dialogs.ViewBindingDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import y0.d_2;

public final class UnsavedChangesDialogFragment extends ViewBindingDialogFragment<DialogReminderUnsavedChangesBinding> {

    private final Lazy viewModelLazy;

    public UnsavedChangesDialogFragment() {
        // One store owner lazy shared by the store, extras and factory producers
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UnsavedChangesDialogStoreOwnerProvider(new UnsavedChangesDialogFragmentProvider(this)));
        // The owner lazy uses LazyThreadSafetyMode.NONE, so this ViewModel lazy must be read from
        // a single thread. Because the owner is this fragment, the ViewModel lives in the
        // fragment's own ViewModelStore and is reused on later reads.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UnsavedChangesDialogViewModel.class), new UnsavedChangesDialogViewModelStoreProvider(ownerLazy), new UnsavedChangesDialogExtrasProvider(null, ownerLazy), new UnsavedChangesDialogFactoryProvider(this, ownerLazy));
    }

    public void onResume() {
        super.onResume();
        // Reports a screen label and this class's simple name on every resume, not only on first
        // display.
        this.getViewModel().setCurrentScreen("NotificationsUnsavedChangesDialog", UnsavedChangesDialogFragment.class.getSimpleName());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeResult needs getViewLifecycleOwner, which is only available once the view exists,
        // so both steps run here.
        this.setupClickListeners();
        this.observeResult();
    }

    private final void setupClickListeners() {
        DialogReminderUnsavedChangesBinding binding = this.getBinding();
        Dialog dialog = this.getDialog();
        // getDialog is null when the fragment is not shown as a dialog; then only the button
        // listeners are set.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // Back key pressed down closes the dialog
                    if (keyCode == 4 && event.getAction() == 0) {
                        d_2.a(UnsavedChangesDialogFragment.this).navigateUp();
                        handled = true;
                    }

                    // Returning true consumes the key event; other keys and actions return false
                    // and get the dialog's default handling.
                    return handled;
                }
            });
        }

        // Close only navigates up, while discard pops straight to reminders; save navigates
        // nowhere by itself.
        binding.imageViewCloseDialog.setOnClickListener(view -> onCloseClicked(this, view));
        binding.buttonDiscard.setOnClickListener(view -> onDiscardClicked(this, view));
        binding.buttonSave.setOnClickListener(view -> onSaveClicked(this, view));
    }

    private static final void onCloseClicked(UnsavedChangesDialogFragment fragment, View view) {
        d_2.a(fragment).navigateUp();
    }

    private static final void onDiscardClicked(UnsavedChangesDialogFragment fragment, View view) {
        fragment.navigateToReminders();
    }

    private static final void onSaveClicked(UnsavedChangesDialogFragment fragment, View view) {
        fragment.getViewModel().saveTemporaryReminder();
    }

    private final void observeResult() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        this.getViewModel().getResult().observe(this.getViewLifecycleOwner(), new UnsavedChangesObserver(new Function1() {
            public Object invoke(Object event) {
                this.onEvent((OneTimeEvent) event);
                return Unit.INSTANCE;
            }

            public final void onEvent(OneTimeEvent event) {
                // The event's payload is not read; any result event leads back to reminders.
                UnsavedChangesDialogFragment.this.navigateToReminders();
            }
        }));
    }

    private final UnsavedChangesDialogViewModel getViewModel() {
        return (UnsavedChangesDialogViewModel) this.viewModelLazy.getValue();
    }

    private final void navigateToReminders() {
        // With inclusive false, every entry above remindersFragment is popped and it stays on top.
        // If that destination is not on the back stack, popBackStack returns false and nothing is
        // popped.
        d_2.a(this).popBackStack(R.id.remindersFragment, false);
    }

    public DialogReminderUnsavedChangesBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return DialogReminderUnsavedChangesBinding.inflate(inflater, container, attachToParent);
    }
}
