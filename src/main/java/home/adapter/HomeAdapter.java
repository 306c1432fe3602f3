/*
 * Runs a RecyclerView list that mixes quote cards with a home-screen dialog card, with submitted
 * lists diffed through HomeItemDiffCallback. getItemViewType maps each BackgroundLayer to a view
 * type. onCreateViewHolder turns that type into the matching holder and wires in the listeners
 * given to the constructor. onBindViewHolder and onViewRecycled cast the holder to BaseViewHolder
 * and hand it to bindItem and recycleHolder. The five callbacks are fixed at construction and
 * shared by every holder created later, and the view type numbers in getItemViewType and
 * onCreateViewHolder must stay in step.
 */
package home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.HomeScreenDialogBinding;
import app.binding.ItemQuotesBinding;

import app.motivation.model.BackgroundLayer;
import app.motivation.model.OnboardingFeature;
import app.motivation.model.Quote;

import app.recycler.HomeItemDiffCallback;

import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.QuoteViewHolder;
import app.ui.viewholder.RatingDialogViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import coil.request.Disposable;

import kotlin.internal.obf.NoWhenBranchException;

/**
 * Extends the raw ListAdapter type, so getItem returns Object and each use casts it to
 * BackgroundLayer; a list holding anything else fails with ClassCastException when its view type
 * is asked for or when it is bound.
 */
public final class HomeAdapter extends ListAdapter {
    private final Function0<Unit> onAnyViewTouchEvent;
    private final Function1<Quote, Unit> onFavoriteListener;
    /**
     * Both dialog callbacks go only to RatingDialogViewHolder, in primary-then-secondary order.
     */
    private final Function1<OnboardingFeature, Unit> onHomeDialogPrimaryClicked;
    private final Function1<OnboardingFeature, Unit> onHomeDialogSecondaryClicked;
    private final Function1<Quote, Unit> onShareListener;

    /**
     * Every callback must be non-null, or checkNotNullParameter throws at construction. The
     * unchecked casts below only narrow the static type: a function that accepts a Quote supertype
     * also accepts a Quote.
     */
    public HomeAdapter(Function1<? super Quote, Unit> onShareListener, Function1<? super Quote, Unit> onFavoriteListener, Function0<Unit> onAnyViewTouchEvent, Function1<? super OnboardingFeature, Unit> onHomeDialogPrimaryClicked, Function1<? super OnboardingFeature, Unit> onHomeDialogSecondaryClicked) {
        super(new HomeItemDiffCallback());
        Intrinsics.checkNotNullParameter(onShareListener, "onShareListener");
        Intrinsics.checkNotNullParameter(onFavoriteListener, "onFavoriteListener");
        Intrinsics.checkNotNullParameter(onAnyViewTouchEvent, "onAnyViewTouchEvent");
        Intrinsics.checkNotNullParameter(onHomeDialogPrimaryClicked, "onHomeDialogPrimaryClicked");
        Intrinsics.checkNotNullParameter(onHomeDialogSecondaryClicked, "onHomeDialogSecondaryClicked");
        this.onShareListener = (Function1<Quote, Unit>) onShareListener;
        this.onFavoriteListener = (Function1<Quote, Unit>) onFavoriteListener;
        this.onAnyViewTouchEvent = onAnyViewTouchEvent;
        this.onHomeDialogPrimaryClicked = (Function1<OnboardingFeature, Unit>) onHomeDialogPrimaryClicked;
        this.onHomeDialogSecondaryClicked = (Function1<OnboardingFeature, Unit>) onHomeDialogSecondaryClicked;
    }

    @Override
    public void submitList(List list, Runnable runnable) {
        // A null list is passed on to super as null, along with the callback. Otherwise the result
        // of o_2.n0 on the list goes to super.F.
        List flattenedList = list != null ? kotlin.collections.CollectionsKt.toList((Iterable)list) : null;

        if (list == null) {
            super.submitList(null, runnable);
            return;
        }

        // Passes the list built by toList rather than the caller's own list object, so later edits
        // to the caller's list are not seen by the adapter's diffing.
        super.submitList(flattenedList, runnable);
    }

    /**
     * Binds the item at position into the holder. getItem reads the current list, so a position
     * outside it throws, and the null check enforces the Kotlin non-null contract on the item.
     */
    public void bindItem(BaseViewHolder<BackgroundLayer> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        BackgroundLayer item = (BackgroundLayer)getItem(position);

        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public BaseViewHolder<BackgroundLayer> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder<BackgroundLayer> viewHolder;

        // Type 0 is the dialog card, the value getItemViewType gives a HomeScreenDialogLayer; its
        // holder gets only the two dialog callbacks.
        if (viewType == 0) {
            HomeScreenDialogBinding binding = HomeScreenDialogBinding.inflate(inflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            viewHolder = (BaseViewHolder)new RatingDialogViewHolder(binding, (Function1)this.onHomeDialogPrimaryClicked, (Function1)this.onHomeDialogSecondaryClicked);
        } else {
            // Type 1, from QuoteLayer, is the only other accepted value; any other viewType, such
            // as 2, throws IllegalStateException.
            if (viewType != 1) {
                throw new IllegalStateException("Unknown view type: " + viewType);
            }
            ItemQuotesBinding binding = ItemQuotesBinding.inflate(inflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            viewHolder = (BaseViewHolder)new QuoteViewHolder(binding, (Function1)this.onShareListener, (Function1)this.onFavoriteListener, (Function0)this.onAnyViewTouchEvent);
        }

        return viewHolder;
    }

    /**
     * Reached from onViewRecycled with the holder cast to BaseViewHolder. Holders that are not
     * QuoteViewHolder, such as the dialog holder, get only the super call.
     */
    public void recycleHolder(BaseViewHolder<BackgroundLayer> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // super.onViewRecycled runs first. Then the quote holder's pending load request is cancelled and
        // cleared, so it does not outlive the item it was bound for.
        super.onViewRecycled(holder);

        if (holder instanceof QuoteViewHolder) {
            Disposable req = ((QuoteViewHolder)holder).getBackgroundLoadRequest();

            if (req != null) {
                req.dispose();
            }
            ((QuoteViewHolder)holder).setBackgroundLoadRequest(null);
        }
    }

    /**
     * Example: a list of [HomeScreenDialogLayer, QuoteLayer, QuoteLayer] yields types 0, 1, 1 for
     * positions 0 to 2.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;

        BackgroundLayer item = (BackgroundLayer)getItem(position);

        // A layer that is neither subtype throws NoWhenBranchException. A new BackgroundLayer
        // subtype needs a branch here and a matching view type in onCreateViewHolder.
        if (item instanceof BackgroundLayer.QuoteLayer) {
            viewType = 1;
        } else {
            if (!(item instanceof BackgroundLayer.HomeScreenDialogLayer)) {
                throw new NoWhenBranchException();
            }
            viewType = 0;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both only cast and delegate, so holders must be BaseViewHolder instances, which onCreateViewHolder
        // always returns.
        bindItem((BaseViewHolder)holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder)holder);
    }
}
