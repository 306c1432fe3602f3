/*
 * Drives a screen with two buttons and its own back handling, backed by a
 * ReminderTroubleshootingViewModel scoped to this fragment. The constructor builds that view model
 * lazily: the nested provider classes give createViewModelLazy an owner, a store, creation extras
 * and a factory, and all of them read one shared lazy owner. The restart button calls
 * clearAndScheduleDeviceState and then navigates. The wait button and the system back button both
 * route to settings. onResume passes the screen name to the view model, and onViewCreated wires
 * the buttons and the toolbar insets.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.troubleshooting.HiltRequestSentFragment;
import app.binding.RequestSentBinding;
import extensions.NavControllerKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RequestSentFragment extends HiltRequestSentFragment<RequestSentBinding> {
    /**
     * Nothing is created until getViewModel first reads this. That read must come after the
     * fragment is attached, because the store is the fragment's own.
     */
    private final Lazy viewModel$delegate;

    public RequestSentFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is the fragment itself, wrapped in a lazy with no locking (NONE). The store,
        // extras and factory providers all share this one resolved owner, so it must be read from
        // one thread at a time.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // createViewModelLazy calls the providers only on first access. The store sets the scope
        // to this fragment. The extras come from the owner's defaults, because no extras producer
        // is passed. The factory comes from the owner, falling back to the fragment's default.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderTroubleshootingViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
    }

    /**
     * Called only by the back-press callback from onAttach, so back leads to the settings route
     * instead of the dispatcher's default handling.
     */
    private final void navigateToSettings() {
        NavControllerKt.navigateSafe(y0.d_2.a(this), NextScreenNavActions.NextScreenActions.routeTo("settings"));
    }

    /**
     * The view model call is issued before navigation leaves this screen.
     */
    private final void onConfirmClicked(View view) {
        this.getViewModel().clearAndScheduleDeviceState();
        NavControllerKt.navigateSafe(y0.d_2.a(this), NextScreenNavActions.NextScreenActions.routeTo(""));
    }

    /**
     * Goes to the same settings route as the back press, without calling the view model.
     */
    private final void onWaitClicked(View view) {
        NavControllerKt.navigateSafe(y0.d_2.a(this), NextScreenNavActions.NextScreenActions.routeTo("settings"));
    }

    /**
     * The first call triggers creation through the providers below. Later calls return the same
     * instance held in the fragment's store.
     */
    private final ReminderTroubleshootingViewModel getViewModel() {
        return (ReminderTroubleshootingViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen passes the screen label and the
        // class's simple name again.
        this.getViewModel().setCurrentScreen("RequestSent", RequestSentFragment.class.getSimpleName());
    }

    @Override
    protected RequestSentBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // false keeps the inflated root out of the container, because a fragment returns its root
        // view rather than attaching it.
        return RequestSentBinding.inflate(inflater, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RequestSentBinding binding = this.getBinding();
        // Each button forwards to a private handler. Restart goes through the view model before
        // navigating; wait goes straight to settings.
        binding.buttonRestartTheProcess.setOnClickListener(view1 -> onConfirmClicked(view1));
        binding.buttonWaitFor2WorkingDays.setOnClickListener(view1 -> onWaitClicked(view1));
        MaterialToolbar materialToolbar = binding.toolbar;
        // ToolbarInsets.INSTANCE is a stateless singleton, so each view creation reuses it and
        // allocates nothing new.
        of.e_2.a(materialToolbar, ToolbarInsets.INSTANCE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is registered with this fragment as its lifecycle owner. The dispatcher
        // uses it only while the fragment is at least started and removes it on destroy. Because
        // it is enabled from the start (true), it takes every back press in that window.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToSettings();
            }
        });
    }

    // Insets applied to the toolbar.
    static final class ToolbarInsets extends Lambda implements Function1 {
        public static final ToolbarInsets INSTANCE = new ToolbarInsets();

        ToolbarInsets() {
            super(1);
        }

        /**
         * invoke below casts its untyped argument to InsetterDsl, runs this method and returns
         * Unit, as Function1 requires.
         */
        public final void applyInsets(dev.chrisbanes.insetter.InsetterDsl insetter) {
            // ToolbarInsetType.INSTANCE is passed as the nested block. The remaining arguments are
            // constants, so every call configures the toolbar the same way.
            of.d_2.d(insetter, false, false, true, false, false, false, false, false, ToolbarInsetType.INSTANCE, 251, null);
        }

        @Override
        public Object invoke(Object o) {
            applyInsets((dev.chrisbanes.insetter.InsetterDsl) o);
            return Unit.INSTANCE;
        }

        /**
         * The nested block handed to applyInsets. Like its parent, it is a stateless singleton
         * whose invoke casts to InsetterApplyTypeDsl and returns Unit.
         */
        static final class ToolbarInsetType extends Lambda implements Function1 {
            public static final ToolbarInsetType INSTANCE = new ToolbarInsetType();

            ToolbarInsetType() {
                super(1);
            }

            public final void applyType(dev.chrisbanes.insetter.InsetterApplyTypeDsl type) {
                of.c_2.d(type, false, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                applyType((dev.chrisbanes.insetter.InsetterApplyTypeDsl) o);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns the fragment given at construction. Because the constructor passes this, the
     * fragment becomes its own view model store owner.
     */
    public static final class FragmentProvider
    extends Lambda<Fragment>
    implements Function0<Fragment> {
        private final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreOwnerProvider
    extends Lambda<ViewModelStoreOwner>
    implements Function0<ViewModelStoreOwner> {
        private final Function0 ownerProducer;

        public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // Casts whatever the producer returns. With FragmentProvider that is a Fragment, which
            // is a ViewModelStoreOwner, so the cast holds.
            return (ViewModelStoreOwner)this.ownerProducer.invoke();
        }
    }

    public static final class ViewModelStoreProvider
    extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore> {
        private final Lazy owner;

        public ViewModelStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            // Reading owner.getValue() here rather than at construction delays resolving the owner
            // until the view model is first requested.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class CreationExtrasProvider
    extends Lambda<CreationExtras>
    implements Function0<CreationExtras> {
        private final Function0 extrasProducer;
        private final Lazy owner;

        public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = owner;
        }

        @Override
        public final CreationExtras invoke() {
            // Order of preference: a non-null result from extrasProducer, then the owner's default
            // extras, then CreationExtras.Empty. The constructor passes null as the producer, so
            // the first step is always skipped here.
            Function0 producer = this.extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras)producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            // A Fragment implements HasDefaultViewModelProviderFactory, so with this fragment as
            // owner this branch is taken.
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }
            // Ensures a non-null result even when the owner offers no extras.
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }
    }

    public static final class ViewModelFactoryProvider
    extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
        private final Fragment fragment;
        private final Lazy owner;

        public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            // Uses the owner's default factory unless the owner has none or returns null, then
            // falls back to the fragment's default. Here the owner is that same fragment, so both
            // paths give the fragment's default factory.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }
}
