/*
 * Exit confirmation screen with three choices. "Yes" and the back button finish the activity and
 * the activities below it that share its task affinity. "No" navigates up. "Add your quote" asks
 * ExitViewModel whether another quote may be added. ResultObserver receives the answer and calls
 * the static bridges: true runs navigateToHome and false opens the quotes-limit dialog. The view
 * model is created lazily through a supplier chain, with this fragment as both the store owner and
 * the factory source.
 */
package com.norsavan.affirmations.ui.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import app.binding.FragmentExitBinding;

import fragments.BaseBindingFragment;

import app.ui.extensions.NavigationKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.norsavan.affirmations.ui.main.MainFragmentDirections;
import com.norsavan.affirmations.ui.quote.list.QuoteListDirections;
import com.norsavan.affirmations.ui.settings.SettingsFragmentDirections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import y0.d_2;

/**
 * The fragment's view model is built lazily through the suppliers set up in the constructor.
 */
public final class ExitFragment extends BaseBindingFragment<FragmentExitBinding> {
    private final Lazy viewModelDelegate;

    private final ExitViewModel getViewModel() {
        return (ExitViewModel)viewModelDelegate.getValue();
    }

    /**
     * Pops this screen first and then pushes More, the user's quotes list and the create-quote
     * screen, in that order. Going back from create-quote therefore returns through the list and
     * the More screen rather than to this exit screen.
     */
    private final void navigateToHome() {
        NavController navController = d_2.a(this);
        navController.navigateUp();
        NavigationKt.navigate(navController, MainFragmentDirections.Companion.actionToNavMore());
        NavigationKt.navigate(navController, SettingsFragmentDirections.Companion.toYourQuotesFragment());
        NavigationKt.navigate(navController, QuoteListDirections.Companion.actionToCreateQuoteFragment(-1, -1));
    }

    private final void finishApp() {
        this.requireActivity().finishAffinity();
    }

    /**
     * Static bridges let ResultObserver and the back callback reach this fragment's private
     * navigation methods.
     */
    public static final void handleNavigateHome(ExitFragment this$0) {
        this$0.navigateToHome();
    }

    private static final void onFinishClick(ExitFragment this$0, View it) {
        this$0.finishApp();
    }

    private static final void onHomeClick(ExitFragment this$0, View it) {
        d_2.a(this$0).navigateUp();
    }

    private static final void onQuotesClick(ExitFragment this$0, View it) {
        this$0.getViewModel().checkCanAddQuotes();
    }

    /**
     * Opens the quotes-limit-reached dialog; the method does nothing else.
     */
    private final void openStoreLink() {
        NavDirections directions = ExitFragmentDirections.Companion.actionToQuotesLimitReachedDialog();
        NavigationKt.navigate(d_2.a(this), directions);
    }

    public static final void handleOpenStore(ExitFragment this$0) {
        this$0.openStoreLink();
    }

    public static final void handleFinishApp(ExitFragment this$0) {
        this$0.finishApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported as "Exit", together with the runtime simple name of the class.
        String s = ExitFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(s, "this.javaClass.simpleName");
        this.getViewModel().setCurrentScreen("Exit", s);
    }

    @Override
    protected FragmentExitBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentExitBinding binding = FragmentExitBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    @Override
    protected void setupObservers() {
        // The same fragment is passed twice: once as a plain Fragment, which the observer uses for
        // toasts, and once as ExitFragment, which it uses for navigation. The view lifecycle owner
        // stops delivery when the view is destroyed.
        this.getViewModel().getCanAddQuotes().observe(this.getViewLifecycleOwner(), new ResultObserver<>(this, this));
    }

    @Override
    protected void setupViews() {
        final FragmentExitBinding binding = this.getBinding();
        binding.buttonYes.setOnClickListener(it -> onFinishClick(this, it));
        binding.buttonNo.setOnClickListener(it -> onHomeClick(this, it));
        binding.buttonAddYourQuote.setOnClickListener(it -> onQuotesClick(this, it));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // With this fragment as the lifecycle owner, the callback stays active only while the
        // fragment is started and is removed when it is destroyed. While it is active, back
        // finishes the app instead of popping this screen.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExitFragment.handleFinishApp(ExitFragment.this);
            }
        });
    }

    public ExitFragment() {
        super();
        // Supplier chain: the fragment, then a lazily resolved store owner shared by the store,
        // extras and factory suppliers. All three therefore resolve the same owner, and none of
        // them runs until viewModelDelegate is first read.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExitViewModel.class), new ViewModelStoreSupplier(storeOwner), new CreationExtrasSupplier(null, storeOwner), new FactorySupplier(this, storeOwner));
        this.viewModelDelegate = viewModelLazy;
    }
}
