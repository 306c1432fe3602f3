/*
 * Subscription screen that shows a monthly and a yearly plan, lets the user pick one and start a
 * purchase, and then leaves the screen. The constructor sets up a lazily created
 * SubscriptionViewModel scoped to this fragment. observeViewModel links its LiveData to the
 * fragment through small adapter objects, which reach the private handlers through the public
 * static forwarders. It then asks the view model to load the plans and any existing purchase.
 * Loaded plans fill the price texts, the selection sets the card checks and button label, and a
 * found purchase opens the manage screen. Toolbar close, back press and a successful purchase
 * reply all end in navigateNext, whose target depends on the back-stack entry below this screen.
 */
package com.norsavan.affirmations.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.norsavan.affirmations.R;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.Status;
import billing.model.PurchasedSubscription;
import billing.model.SubscriptionDetails;
import billing.model.SubscriptionPeriod;
import billing.model.PurchaseStatus;
import billing.model.SubscriptionType;
import com.onesignal.OneSignal;

import app.ui.base.AnalyticsViewModel;
import error.EventException;
import app.binding.FragmentSubscriptionBinding;
import app.logging.Logger;
import app.ui.base.BaseFragment;
import app.ui.extensions.BottomNavKt;
import app.ui.extensions.EventObserver;
import app.ui.extensions.FragmentKt;
import app.ui.extensions.ResourceObserver;
import app.ui.extensions.ViewKt;
import app.util.NumberFormatter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

public final class SubscriptionFragment extends BaseFragment<FragmentSubscriptionBinding> {
    /**
     * Resolved on the first getViewModel call; createViewModelLazy then fetches the
     * SubscriptionViewModel from the owner's store or creates it, so later calls get the same
     * instance.
     */
    private final Lazy viewModel;

    public SubscriptionFragment() {

        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);

        // The NONE mode caches the owner without locking, so the lazy must be read from one
        // thread. The same lazy is shared by the store, extras and factory providers, so all three
        // see this fragment as owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentOwnerProvider));

        // The extras producer is null, so CreationExtrasProvider always falls back to the owner's
        // default extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(
                        null,
                        ownerLazy
                ), new ViewModelFactoryProvider(this, ownerLazy));
    }

    private SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    /**
     * Checks a plan card only when the selection's SKU equals that plan's SKU, and gives the
     * checked card the wider stroke. The button says free trial only when the selection offers
     * one. A null selection unchecks both cards and shows the plain start label. getDimension
     * returns a float that is truncated to int, e.g. 2.5 becomes 2.
     */
    private void handleSelectedSubscription(SubscriptionDetails subscription) {
        FragmentSubscriptionBinding binding = getBinding();
        int strokeWidthChecked = (int) getResources().getDimension(R.dimen.subscription_card_view_stroke_width_checked);
        int strokeWidth = (int) getResources().getDimension(R.dimen.subscription_card_view_stroke_width);
        binding.cardViewAnnualPlan.setChecked(Intrinsics.areEqual(subscription != null ? subscription.getSku() : null, SubscriptionType.YEARLY_SUBSCRIPTION.getSku()));
        binding.cardViewAnnualPlan.setStrokeWidth(binding.cardViewAnnualPlan.isChecked() ? strokeWidthChecked : strokeWidth);
        binding.cardViewMonthlyPlan.setChecked(Intrinsics.areEqual(subscription != null ? subscription.getSku() : null, SubscriptionType.MONTHLY_SUBSCRIPTION_3.getSku()));
        binding.cardViewMonthlyPlan.setStrokeWidth(!binding.cardViewMonthlyPlan.isChecked() ? strokeWidth : strokeWidthChecked);
        boolean isTrial = subscription != null && subscription.isFreeTrialAvailable();
        binding.buttonStart.setText(isTrial ? R.string.start_free_trial : R.string.start);
    }

    /**
     * The string argument is the toast text. For an EventException its event is logged before the
     * code check below; every other throwable, null included, goes straight to the toast.
     */
    private void handleSubscriptionError(String sku, Throwable throwable) {
        if (throwable instanceof EventException) {
            EventException eventException = (EventException) throwable;
            getViewModel().logEvent(eventException.getEvent());
            // Errors with code 5 are only logged, no message is shown.
            if (eventException.getCode() == 5) {
                return;
            }
        }
        FragmentKt.showToastMessage(this, sku);
    }

    private void handleSubscriptionResponse(PurchaseStatus response) {
        // Only a true isRecoverable() result acts. It logs the trial-started event, sets a
        // OneSignal tag, toasts success and leaves the screen. A false result does nothing here.
        if (response.isRecoverable()) {
            getViewModel().logEvent("v1_subscription_free_trial_started");
            OneSignal.sendTag("subscription", "started");
            FragmentKt.showToastResource(this, R.string.subscribed_successfully);
            navigateNext();
        }
    }

    private void hideProgressBar() {
        getBinding().progressBar.setVisibility(View.GONE);
    }

    /**
     * Reads the destination under this screen on the back stack. A missing entry or destination counts as
     * false.
     */
    private boolean isOnboardingFragment(NavController navController) {
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        if (backStackEntry != null) {
            NavDestination destination = backStackEntry.getDestination();
            if (destination != null && destination.getId() == R.id.onboarding_fragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as isOnboardingFragment, against the splash destination id.
     */
    private boolean isSplashFragment(NavController navController) {
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        if (backStackEntry != null) {

            NavDestination destination = backStackEntry.getDestination();
            if (destination != null && destination.getId() == R.id.splashFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * From splash or the end of onboarding, go on to the main screen. Otherwise pop back. If nothing can be popped because
     * this screen is the stack root, fall back to the home tab.
     */
    private void navigateNext() {
        NavController navController = NavHostFragment.findNavController(this);
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        NavDestination destination;
        // Example: reached from onboarding, the previous entry's id matches onboarding_fragment,
        // so the main-fragment action runs and nothing is popped.
        if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null && (destination.getId() == R.id.splashFragment || destination.getId() == R.id.onboarding_fragment)) {
            BottomNavKt.navigate(
                    navController,
                    SubscriptionDirections.Companion.actionToMainFragment()
            );
        } else {
            if (!navController.popBackStack()) {
                BottomNavKt.navigateSafely$default(navController, R.id.nav_home, null, null, null, 14, null);
            }
        }
    }

    /**
     * Shared exit for the toolbar arrow, the menu item, back press and inflate failure. It logs
     * the cancel event, then navigates the same way as a successful purchase.
     */
    private void onCancel() {
        getViewModel().logEvent("onb_subscreen_screen_cancelled");
        navigateNext();
    }

    /**
     * Takes the first MONTHLY_SUBSCRIPTION_3 entry and the first YEARLY_SUBSCRIPTION entry by SKU.
     * If either is missing, including for an empty list, it returns without touching any price
     * view.
     */
    private void onSubscriptionsLoaded(List<SubscriptionDetails> subscriptions) {
        Object obj;
        Object obj2;
        Iterator it = subscriptions.iterator();
        while (true) {
            // Reset on every pass, so obj is still null when the yearly search below starts.
            obj = null;
            if (!it.hasNext()) {
                obj2 = null;
                break;
            } else {
                obj2 = it.next();

                if (Intrinsics.areEqual(((SubscriptionDetails) obj2).getSku(), SubscriptionType.MONTHLY_SUBSCRIPTION_3.getSku())) {
                    break;
                }
            }
        }
        final SubscriptionDetails monthlySubscriptionDetails = (SubscriptionDetails) obj2;
        if (monthlySubscriptionDetails == null) {
            return;
        }
        Iterator it2 = subscriptions.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (Intrinsics.areEqual(((SubscriptionDetails) next).getSku(), SubscriptionType.YEARLY_SUBSCRIPTION.getSku())) {
                obj = next;
                break;
            }
        }

        final SubscriptionDetails yearlySubscriptionDetails = (SubscriptionDetails) obj;
        if (yearlySubscriptionDetails == null) {
            return;
        }
        showMonthlyPriceSavings(monthlySubscriptionDetails, yearlySubscriptionDetails);
        showMonthlyPrice(monthlySubscriptionDetails);
        showAnnualPrice(yearlySubscriptionDetails);
    }

    /**
     * Toolbar navigation click; same effect as a back press.
     */
    private static final void onNavigationClick(SubscriptionFragment subscriptionFragment, View it) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        subscriptionFragment.onCancel();
    }

    /**
     * Any menu item counts as cancel; returning true marks the click as handled.
     */
    private static final boolean onMenuItemClick(SubscriptionFragment subscriptionFragment, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        subscriptionFragment.onCancel();
        return true;
    }

    /**
     * Logs the click, plus an onboarding-only event when the entry below is onboarding. It then
     * hands the hosting activity to launchPurchase.
     */
    private static final void onStartClick(SubscriptionFragment subscriptionFragment, View it) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        subscriptionFragment.getViewModel().logEvent("v1_subscription_clicked_on_free_trial");
        if (subscriptionFragment.isOnboardingFragment(NavHostFragment.findNavController(subscriptionFragment))) {
            subscriptionFragment.getViewModel().logEvent("onb_5th_screen_button_clicked_subscription");
        }
        SubscriptionViewModel viewModel = subscriptionFragment.getViewModel();
        FragmentActivity requireActivity = subscriptionFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        viewModel.launchPurchase(requireActivity);
    }

    private static final void onPolicyClick(SubscriptionFragment subscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        try {
            // Opens the privacy policy URL in whatever app handles ACTION_VIEW; any failure, such
            // as no app able to open it, is only logged and the user sees nothing.
            subscriptionFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(subscriptionFragment.getString(R.string.privacy_policy_url))));
        } catch (Exception e) {
            Logger.INSTANCE.d(e);
        }
    }


    /**
     * Only updates the view model; the card's checked look is set by handleSelectedSubscription
     * through the selectedSubscription observer.
     */
    private static final void onMonthlyClick(SubscriptionFragment subscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        subscriptionFragment.getViewModel().selectMonthlySubscription();
    }

    /**
     * Only updates the view model; the card's checked look is set by handleSelectedSubscription
     * through the selectedSubscription observer.
     */
    private static final void onAnnualClick(SubscriptionFragment subscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        subscriptionFragment.getViewModel().selectYearlySubscription();
    }

    private void showProgressBar() {
        getBinding().progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the yearly plan as a per-month amount: the price divided by the period's months, e.g.
     * 60.0 over 12 months gives 5.0 before NumberFormatter. Currency and the month string frame
     * that amount. The full price and period go in the second text.
     */
    private void showAnnualPrice(SubscriptionDetails subscriptionDetails) {
        FragmentSubscriptionBinding binding = getBinding();
        binding.textViewAnnualPlan.setText(subscriptionDetails.getCurrency() + " " + NumberFormatter.format(((float) (subscriptionDetails.getPrice() / ((double) subscriptionDetails.getSubscriptionPeriod().getPeriodMonths()))), 2) + " " + getString(R.string.month));
        binding.textViewYearlyPrice.setText(describeSubscription(subscriptionDetails));
    }

    /**
     * Example: monthly 10.0 and yearly 60.0 give (10 - 60/12) / 10 * 100 = 50. A yearly price
     * above twelve monthly ones gives a negative figure. If both prices are 0 the ratio is NaN,
     * and roundToInt throws on NaN.
     */
    private void showMonthlyPriceSavings(SubscriptionDetails monthlyPrice, SubscriptionDetails yearPrice) {
        double price = monthlyPrice.getPrice();
        // Percentage saved by paying yearly instead of monthly.
        int roundToInt = MathKt.roundToInt(((price - (yearPrice.getPrice() / ((double) 12))) / price) * ((double) 100));
        TextView textView = getBinding().textViewDiscount;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(R.string.format_save);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.format_save)");
        // The single rounded value fills the format_save pattern; String.format uses the default
        // locale.
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(roundToInt)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    private void showMonthlyPrice(SubscriptionDetails subscriptionDetails) {
        // Monthly card text is the full price followed by the period description.
        getBinding().textViewMonthlyPlan.setText(describeSubscription(subscriptionDetails));
    }

    /**
     * Public static forwarders through which the adapter classes reach the private handlers; each
     * only calls the matching instance method on the given fragment.
     */
    public static final void handleSelectedSubscription(SubscriptionFragment subscriptionFragment, SubscriptionDetails subscriptionDetails) {
        subscriptionFragment.handleSelectedSubscription(subscriptionDetails);
    }

    public static final void handleSubscriptionError(SubscriptionFragment subscriptionFragment, String str, Throwable th) {
        subscriptionFragment.handleSubscriptionError(str, th);
    }

    public static final void handleSubscriptionResponse(SubscriptionFragment subscriptionFragment, PurchaseStatus response) {
        subscriptionFragment.handleSubscriptionResponse(response);
    }

    public static final void hideProgressBar(SubscriptionFragment subscriptionFragment) {
        subscriptionFragment.hideProgressBar();
    }

    public static final void onCancel(SubscriptionFragment subscriptionFragment) {
        subscriptionFragment.onCancel();
    }

    public static final void onSubscriptionsLoaded(SubscriptionFragment subscriptionFragment, List<SubscriptionDetails> list) {
        subscriptionFragment.onSubscriptionsLoaded(list);
    }

    public static final void showProgressBar(SubscriptionFragment subscriptionFragment) {
        subscriptionFragment.showProgressBar();
    }

    /**
     * Joins the price-with-currency string and the localized period text with a space.
     * requireContext throws if the fragment is not attached.
     */
    private String describeSubscription(SubscriptionDetails subscriptionDetails) {
        String priceWithCurrency = subscriptionDetails.getPriceWithCurrency();
        SubscriptionPeriod subscriptionPeriod = subscriptionDetails.getSubscriptionPeriod();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return priceWithCurrency + " " + subscriptionPeriod.describePeriod(requireContext);
    }

    @Override
    protected FragmentSubscriptionBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // On an InflateException it logs the error, shows a toast and leaves through onCancel,
        // returning null instead of a binding.
        try {
            return FragmentSubscriptionBinding.inflate(layoutInflater, viewGroup, false);
        } catch (InflateException e) {
            Logger.INSTANCE.d(e);
            FragmentKt.showToastResource(this, R.string.oops_we_cannot_do_this);
            onCancel();
            return null;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the screen name is reported and the onboarding event logged
        // each time the screen comes back to the foreground.
        super.onResume();
        AnalyticsViewModel viewModel = getViewModel();
        String simpleName = SubscriptionFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        viewModel.setCurrentScreen("Subscription", simpleName);
        if (isOnboardingFragment(NavHostFragment.findNavController(this))) {
            getViewModel().logEvent("onb_5th_screen_showed_subscription");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MaterialToolbar materialToolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbar");
        NavController navController = NavHostFragment.findNavController(this);
        // Coming from onboarding or splash, the user leaves through the first menu item and there
        // is no back arrow. From anywhere else the item is hidden and a white left arrow is shown.
        // getItem(0) requires the toolbar menu to have at least one item.
        if (isOnboardingFragment(navController) || isSplashFragment(navController)) {
            materialToolbar.getMenu().getItem(0).setVisible(true);
            materialToolbar.setNavigationIcon((Drawable) null);
        } else {
            materialToolbar.getMenu().getItem(0).setVisible(false);
            materialToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
            materialToolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.white));
        }
        // Logged on every start, not only the first.
        getViewModel().logEvent("v1_subscription_screen_showed");
    }

    @Override
    protected void observeViewModel() {
        // All observers are bound to the view lifecycle, so they stop with the view; the two load
        // requests are issued only after every observer is registered.
        SubscriptionViewModel viewModel = getViewModel();
        viewModel.getSubscriptionsResource().observe(getViewLifecycleOwner(), new ResourceObserver(new ShowProgressBarAdapter(this), new HideProgressBarAdapter(this), new SubscriptionErrorAdapter(this), new SubscriptionsLoadedAdapter(this)));
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), new EventObserver(new ShowLoadingAdapter(this), new HideLoadingAdapter(this),
                new SubscriptionErrorHandlerAdapter(this), new SubscriptionResponseAdapter(this)));
        // A Success carrying data opens the manage-subscription screen. A Success without data and
        // an Error both reach the trailing reads of message and exception. Any other status
        // returns at once.
        viewModel.getPurchasedSubscriptionResource().observe(getViewLifecycleOwner(), new Observer() {

            public final void handleResource(Resource<PurchasedSubscription> resource) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                Status status = resource.getStatus();
                if (Intrinsics.areEqual(status, Status.Success.INSTANCE)) {
                    PurchasedSubscription data = (PurchasedSubscription) resource.getData();
                    if (data != null) {
                        BottomNavKt.navigate(
                                NavHostFragment.findNavController(SubscriptionFragment.this),
                                SubscriptionDirections.Companion.actionToManageSubscription()
                        );
                        return;
                    }
                } else if (!Intrinsics.areEqual(status, Status.Error.INSTANCE)) {
                    return;
                }
                resource.getMessage();
                resource.getException();
            }

            @Override
            public void onChanged(Object obj) {
                handleResource((Resource) obj);
            }
        });
        // Wrapping the bound reference makes this observer's equality follow the wrapped function.
        viewModel.getSelectedSubscription().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(new SelectedSubscriptionAdapter(this)));
        viewModel.loadSubscriptions();
        viewModel.loadPurchasedSubscription();
    }

    @Override
    protected void setupListeners() {
        // The toolbar arrow and menu item both lead to onCancel, the start button to the purchase,
        // and the two cards only change the view model's selection.
        final FragmentSubscriptionBinding binding = getBinding();
        MaterialToolbar materialToolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        ViewKt.applySystemBarInsets(materialToolbar);
        final SubscriptionFragment subscriptionFragment = this;
        binding.toolbar.setNavigationOnClickListener(view -> SubscriptionFragment.onNavigationClick(subscriptionFragment, view));
        binding.toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(subscriptionFragment, menuItem));
        binding.buttonStart.setOnClickListener(view -> onStartClick(subscriptionFragment, view));
        binding.buttonPolicy.setOnClickListener(view -> onPolicyClick(subscriptionFragment, view));
        binding.cardViewMonthlyPlan.setOnClickListener(view -> onMonthlyClick(subscriptionFragment, view));
        binding.cardViewAnnualPlan.setOnClickListener(view -> onAnnualClick(subscriptionFragment, view));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // addCallback with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it on destroy. While active, it replaces the default
        // back action with onCancel.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onCancel(SubscriptionFragment.this);
            }
        });
    }


}
