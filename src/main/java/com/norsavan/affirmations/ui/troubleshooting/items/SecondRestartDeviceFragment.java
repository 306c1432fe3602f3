/*
 * Drives a second restart screen. Its single button asks RestartDeviceViewModel to check for a
 * reboot, and RestartResultObserver turns each published result into navigation or a toast. The
 * view model is created lazily and scoped to this fragment through the same provider chain as
 * RequestSentFragment, with one lazy owner shared by the store, extras and factory providers.
 * onViewReady subscribes on the view lifecycle, onViewCreated wires the button and the toolbar
 * insets, onResume passes the screen name, and back navigates up.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.troubleshooting.HiltSecondRestartDeviceFragment;
import app.binding.RestartDeviceSecondFragmentBinding;
import app.ui.extensions.FragmentKt;
import extensions.NavControllerKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SecondRestartDeviceFragment
extends HiltSecondRestartDeviceFragment<RestartDeviceSecondFragmentBinding> {
    /**
     * Created on the first getViewModel call, which must come after attachment because the store
     * is the fragment's own.
     */
    private final Lazy viewModel$delegate;

    public SecondRestartDeviceFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The fragment is its own store owner. The NONE lazy does no locking and is shared by the
        // three providers below.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RestartDeviceViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
    }

    private final RestartDeviceViewModel getViewModel() {
        return (RestartDeviceViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Used only by the back-press callback from onAttach, which takes over back and calls
     * navigateUp instead of the default handling.
     */
    private final void navigateHome() {
        y0.d_2.a(this).navigateUp();
    }

    /**
     * The click only starts the check. Its outcome arrives later through RestartResultObserver,
     * not as a return value.
     */
    private static final void onRestartedClicked(SecondRestartDeviceFragment fragment, View view) {
        fragment.getViewModel().checkRebootStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume with the screen label and the class's simple name.
        this.getViewModel().setCurrentScreen("SecondRestart", SecondRestartDeviceFragment.class.getSimpleName());
    }

    @Override
    protected void onViewReady() {
        // Observing with the view lifecycle owner removes the subscription when the view is
        // destroyed. Passing this twice makes fragment and host the same object.
        this.getViewModel().getRestartResult().observe(this.getViewLifecycleOwner(), new RestartResultObserver<>(this, this));
    }

    @Override
    protected RestartDeviceSecondFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // false keeps the root out of the container, because the fragment returns its root view
        // instead.
        return RestartDeviceSecondFragmentBinding.inflate(inflater, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RestartDeviceSecondFragmentBinding binding = this.getBinding();
        SecondRestartDeviceFragment fragment = this;
        // The local captures this. The listener only delegates to onRestartedClicked.
        binding.buttonClickIfDeviceRestarted.setOnClickListener(view1 -> onRestartedClicked(fragment, view1));
        MaterialToolbar materialToolbar = binding.toolbar;
        of.e_2.a(materialToolbar, ToolbarInsets.INSTANCE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Lifecycle-bound and enabled at once, so while the fragment is started every back press
        // goes to navigateHome.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateHome();
            }
        });
    }

    /**
     * fragment is used for the error toast and host for navigation and the not-restarted toast.
     * Its only caller passes the same instance for both.
     */
    private static final class RestartResultObserver<T>
    implements Observer<UiEvent<? extends T>> {
        private final Fragment fragment;
        private final SecondRestartDeviceFragment host;

        RestartResultObserver(Fragment fragment, SecondRestartDeviceFragment host) {
            this.fragment = fragment;
            this.host = host;
        }

        @Override
        public void onChanged(UiEvent<? extends T> event) {
            // LiveData hands its latest value to each new observer. The result is acted on only
            // when getContentIfNotHandled returns non-null content; null ends handling with no
            // effect.
            Resource resource = event.getContentIfNotHandled();
            if (resource == null) {
                return;
            }
            Status status = resource.getStatus();
            // The default toast text when the resource has no message, so the error path still
            // shows a toast, with empty text.
            String message = "";
            // Only a result with non-null data (Loading, as UiSuccessEvent carries it) decides
            // navigation. Null data falls through to the message toast below.
            if (Intrinsics.areEqual(status, Status.Loading.INSTANCE)) {
                // Traced cases: Loading with true navigates to sendEmail, and Loading with false
                // toasts the not-restarted string. Loading with null data falls through to the
                // message toast, Error toasts the message, and any other status returns with no
                // effect.
                Object data = resource.getData();
                if (data != null) {
                    // The cast requires Boolean data; any other non-null type throws
                    // ClassCastException here.
                    if ((Boolean) data) {
                        NavControllerKt.navigateSafe(y0.d_2.a(this.host), SendEmailRouteNavActions.SendEmailRouteActions.sendEmail());
                    } else {
                        Fragment hostFragment = this.host;
                        String text = hostFragment.getString(R.string.it_looks_like_device_was_not_restarted);
                        FragmentKt.showToastMessage(hostFragment, text);
                    }
                    // Returning here keeps the message toast below from also showing once a
                    // decision is made.
                    return;
                }
            } else if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                // Loading: nothing to show.
                return;
            }
            // Reached for Error, or for Loading with null data. A null message leaves the empty
            // default.
            String resourceMessage = resource.getMessage();
            if (resourceMessage != null) {
                message = resourceMessage;
            }
            resource.getException();
            // Uses fragment rather than host, though both hold the same instance from onViewReady.
            FragmentKt.showToastMessage(this.fragment, message);
        }
    }

    // Insets applied to the toolbar.
    static final class ToolbarInsets extends Lambda implements Function1 {
        public static final ToolbarInsets INSTANCE = new ToolbarInsets();

        ToolbarInsets() {
            super(1);
        }

        public final void applyInsets(dev.chrisbanes.insetter.InsetterDsl insetter) {
            // The same fixed configuration as in RequestSentFragment, with
            // ToolbarInsetType.INSTANCE as the nested block.
            of.d_2.d(insetter, false, false, true, false, false, false, false, false, ToolbarInsetType.INSTANCE, 251, null);
        }

        @Override
        public Object invoke(Object o) {
            applyInsets((dev.chrisbanes.insetter.InsetterDsl) o);
            return Unit.INSTANCE;
        }

        static final class ToolbarInsetType extends Lambda implements Function1 {
            /**
             * A stateless singleton. Its invoke casts to InsetterApplyTypeDsl, runs applyType and
             * returns Unit.
             */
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
            // Falls back to the fragment's default factory when the owner has none or returns
            // null. With this fragment as owner, both paths give the same factory.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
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
            // The constructor passes a null producer, so the owner's default extras are used, or
            // CreationExtras.Empty when those are null.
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
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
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
            // Resolving the owner here defers touching the fragment's store until the first view
            // model request.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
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
            // With FragmentProvider as producer this returns the fragment, which satisfies the
            // ViewModelStoreOwner cast.
            return (ViewModelStoreOwner)this.ownerProducer.invoke();
        }
    }

    public static final class FragmentProvider
    extends Lambda<Fragment>
    implements Function0<Fragment> {
        private final Fragment fragment;

        /**
         * Holds the fragment from the constructor, which makes the fragment its own store owner.
         */
        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
