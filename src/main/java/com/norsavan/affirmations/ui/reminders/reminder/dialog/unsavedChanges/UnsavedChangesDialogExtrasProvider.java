/*
 * Supplies the CreationExtras used to build the dialog's ViewModel, taking the first available of
 * three sources: extras from an optional producer, the store owner's default extras, or the empty
 * extras singleton. The owner comes from a lazy that the store and factory producers also read, so
 * all three work against the same owner.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsavedChangesDialogExtrasProvider extends Lambda implements Function0 {
    final Function0 function;
    final Lazy ownerLazy;

    public UnsavedChangesDialogExtrasProvider(Function0 function, Lazy ownerLazy) {
        super(0);
        this.function = function;
        this.ownerLazy = ownerLazy;
    }

    public final CreationExtras invoke() {
        CreationExtras result;
        // The shown fragment constructs this with a null producer, so the lookup starts at the
        // owner.
        if (this.function != null) {
            CreationExtras extras = (CreationExtras) this.function.invoke();
            if (extras != null) {
                result = extras;
                return result;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // An androidx Fragment implements this interface, so with the fragment as owner its
        // default extras are used unless they are null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }

        if (factoryOwner != null) {
            CreationExtras defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                result = defaultExtras;
                return result;
            }
        }

        // Reached only when there is no producer result and no usable owner default.
        result = CreationExtras.Empty.INSTANCE;
        return result;
    }
}
