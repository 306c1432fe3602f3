/*
 * Shows the user's current subscription: price, billing period, the renewing date or an inactive
 * notice, a button that opens the store's management page, and a privacy policy link. The view
 * model is created lazily and scoped to this fragment's own ViewModelStore. onBindViewModel
 * attaches a ResourceObserver that toggles the progress bar, handles errors and renders the loaded
 * subscription, and only then asks the view model to load. On an error a toast is shown and the
 * screen is left. The toolbar arrow, the system back button and errors all go through
 * navigateToHome, which returns to the More destination if it is on the back stack and otherwise
 * navigates to Home.
 */
package com.norsavan.affirmations.ui.subscription.manage;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.FragmentManageSubscriptionBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.FragmentKt;
import app.ui.extensions.ResourceObserver;
import app.ui.extensions.ViewKt;

import billing.model.PurchasedSubscription;
import billing.model.SubscriptionDetails;
import billing.model.SubscriptionPeriod;

import collections.Reflection;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import ui.BaseFragment;

import navigation.FragmentNavigation;

public final class ManageSubscriptionFragment extends BaseFragment<FragmentManageSubscriptionBinding> {
    /**
     * Lazily created ManageSubscriptionViewModel. Nothing is built until getViewModel is first
     * called, from onResume or onBindViewModel.
     */
    private final kotlin.Lazy viewModel;

    public ManageSubscriptionFragment() {
        // Supplies this fragment as the owner, so the view model lives in the fragment's own store
        // rather than the activity's.
        final Function0<Fragment> function0 = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return ManageSubscriptionFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE does no synchronization, so the owner must be resolved on a
        // single thread.
        final LazyValue lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) function0.invoke();
            }
        });
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(ManageSubscriptionViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                ViewModelStoreOwner viewModelStoreOwnerA = ((ViewModelStoreOwner) lazyOwner.getValue());
                // Uses the owner's default creation extras when the owner provides them, and
                // CreationExtras.Empty otherwise.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerA instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerA : null;
                CreationExtras creationExtrasL = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                return creationExtrasL == null ? CreationExtras.Empty.INSTANCE : creationExtrasL;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner viewModelStoreOwnerA = ((ViewModelStoreOwner) lazyOwner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerA instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerA : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // The owner is this fragment, so the fallback to the fragment's own factory
                // applies only if the owner's default factory is null.
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = ManageSubscriptionFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
    }

    private final ManageSubscriptionViewModel getViewModel() {
        return (ManageSubscriptionViewModel) this.viewModel.getValue();
    }

    private final void hideProgressBar() {
        View progressBar = ((FragmentManageSubscriptionBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 8 is View.GONE, so the bar also stops taking up layout space.
        progressBar.setVisibility(8);
    }

    private final void navigateToHome() {
        // popBackStack returns false when nav_more is not on the back stack; only in that case
        // does the app navigate to Home.
        if (!FragmentNavigation.findNavController(this).popBackStack(R.id.nav_more, false)) {
            BottomNavKt.navigateSafely$default(FragmentNavigation.findNavController(this), R.id.nav_home, null, null, null, 14, null);
        }
    }

    /**
     * The throwable is not used. The user sees only msg, and then the screen is left.
     */
    private final void onSubscriptionError(String msg, Throwable ex) {
        FragmentKt.showToastMessage(this, msg);
        navigateToHome();
    }

    private final void onSubscriptionLoaded(PurchasedSubscription purchasedSubscription) {
        // The price is shown with its currency. The period text is prefixed with "/" so that it
        // reads as a rate after the price.
        SubscriptionDetails subscriptionDetails = purchasedSubscription.getSubscriptionDetails();
        ((FragmentManageSubscriptionBinding) getBinding()).textViewPrice.setText(subscriptionDetails.getPriceWithCurrency());
        SubscriptionPeriod subPeriod = subscriptionDetails.getSubscriptionPeriod();
        Context contextZ1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextZ1, "requireContext()");
        ((FragmentManageSubscriptionBinding) getBinding()).textViewSubPeriod.setText("/" + subPeriod.describePeriod(contextZ1));
        ((FragmentManageSubscriptionBinding) getBinding()).buttonManageSubscription.setOnClickListener(view -> onSubscriptionLoaded$lambda$11$lambda$10(purchasedSubscription, this, view));
        // Active subscriptions show their renewing date as the ending date; inactive ones show a
        // fixed message instead.
        if (purchasedSubscription.isActive()) {
            showEndingDate(purchasedSubscription);
        } else {
            ((FragmentManageSubscriptionBinding) getBinding()).textViewSubscription.setText(R.string.subscription_is_not_active_anymore);
        }
    }

    /**
     * Opens the management URL built from the app's package name with an ACTION_VIEW intent. If
     * the fragment has no context, getContext() returns null and the click does nothing.
     */
    private static final void onSubscriptionLoaded$lambda$11$lambda$10(PurchasedSubscription purchasedSubscription, ManageSubscriptionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(purchasedSubscription, "$purchasedSubscription");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        Context contextO = this$0.getContext();
        String packageName = contextO != null ? contextO.getPackageName() : null;
        if (packageName == null) {
            return;
        }
        intent.setData(Uri.parse(purchasedSubscription.buildManagementUrl(packageName)));
        this$0.startActivity(intent);
    }

    /**
     * Attaches the span but catches IndexOutOfBoundsException and logs it with Timber, so a bad
     * range leaves the text unstyled instead of crashing.
     */
    private final void setSpanSafely(SpannableString spannableString, Object obj, int start, int end, int flags) {
        try {
            spannableString.setSpan(obj, start, end, flags);
        } catch (IndexOutOfBoundsException e) {
            Timber.d(e);
        }
    }

    private final void showEndingDate(PurchasedSubscription purchasedSubscription) {
        // Uses the device locale: full month name, two-digit day and four-digit year.
        String simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(purchasedSubscription.getRenewingDate());
        String strX = getString(R.string.your_subscription_is_ending_at);
        Intrinsics.checkNotNullExpressionValue(strX, "getString(R.string.your_subscription_is_ending_at)");
        String str = strX + " " + simpleDateFormat;
        // StyleSpan(1) makes the text bold.
        StyleSpan styleSpan = new StyleSpan(1);
        SpannableString spannableString = new SpannableString(str);
        // The span runs from the end of the label to the end of the string, so the space and the
        // date are bold. For example, a 10-character label, one space and a 13-character date give
        // a 24-character string, and the span covers 10 to 24.
        setSpanSafely(spannableString, styleSpan, strX.length(), str.length(), 33);
        ((FragmentManageSubscriptionBinding) getBinding()).textViewSubscription.setText(spannableString);
    }

    private final void showProgressBar() {
        View progressBar = ((FragmentManageSubscriptionBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        ManageSubscriptionViewModel viewModel = getViewModel();
        String simpleName = ManageSubscriptionFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Reports the screen to analytics on every resume, with a fixed screen name and the
        // class's simple name.
        viewModel.setCurrentScreen("ManageSubscription", simpleName);
    }

    @Override
    protected void onBindViewModel() {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed rather than when the fragment is.
        LiveData liveData = getViewModel().getPurchasedSubscription();
        LifecycleOwner lifecycleOwnerC0 = getViewLifecycleOwner();
        final Function0<Unit> lambda = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                hideProgressBar();
                return Unit.INSTANCE;
            }
        };
        final Function2<String, Throwable, Unit> lambda2 = new Function2<String, Throwable, Unit>() {
            @Override
            public final Unit invoke(String str, Throwable th) {
                Intrinsics.checkNotNullParameter(str, "p0");
                onSubscriptionError(str, th);
                return Unit.INSTANCE;
            }
        };
        // ResourceObserver takes four handlers: the first shows the progress bar, the second hides
        // it, the third receives an error message and an optional throwable, and the fourth
        // receives the loaded subscription.
        liveData.observe(lifecycleOwnerC0, new ResourceObserver<>(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                showProgressBar();
                return Unit.INSTANCE;
            }
        }, lambda, lambda2, new Function1<PurchasedSubscription, Unit>() {
            @Override
            public final Unit invoke(PurchasedSubscription purchasedSubscription) {
                Intrinsics.checkNotNullParameter(purchasedSubscription, "p0");
                onSubscriptionLoaded(purchasedSubscription);
                return Unit.INSTANCE;
            }
        }));
        // Loading starts only after the observer is attached. The view model posts a loading state
        // first, so the progress bar appears.
        getViewModel().loadPurchasedSubscription();
    }

    @Override
    protected void setupViews() {
        FragmentManageSubscriptionBinding binding = (FragmentManageSubscriptionBinding) getBinding();
        MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewKt.applySystemBarInsets(toolbar);
        // The toolbar's back arrow behaves like the system back button and goes through
        // navigateToHome.
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClicked$lambda$0(this, view));
        binding.buttonPolicy.setOnClickListener(view -> openPrivacyPolicy$lambda$1(this, view));
    }

    private static final void onNavigationClicked$lambda$0(ManageSubscriptionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToHome();
    }

    /**
     * Any exception from resolving the string or starting the activity, such as
     * ActivityNotFoundException when no app can open the URL, is logged and ignored.
     */
    private static final void openPrivacyPolicy$lambda$1(ManageSubscriptionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this$0.getString(R.string.privacy_policy_url)));
            this$0.startActivity(intent);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed. Back presses then
        // go to navigateToHome instead of the default pop.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ManageSubscriptionFragment.this.navigateToHome();
            }
        });
    }

    @Override
    protected FragmentManageSubscriptionBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        FragmentManageSubscriptionBinding fragmentManageSubscriptionBindingInflate = FragmentManageSubscriptionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentManageSubscriptionBindingInflate, "inflate(inflater, container, false)");
        return fragmentManageSubscriptionBindingInflate;
    }
}
