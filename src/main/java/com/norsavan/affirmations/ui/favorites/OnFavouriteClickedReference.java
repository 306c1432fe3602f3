/*
 * Callback handed to QuoteListAdapter by FavoritesFragment for favourite clicks. invoke casts its
 * argument to Quote, and the parameter check rejects a null quote. The quote then goes to
 * onFavouriteClicked on the fragment held as receiver, through the fragment's static accessor.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import collections.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.motivation.model.Quote;

final class OnFavouriteClickedReference extends FunctionReference implements Function1 {
    OnFavouriteClickedReference(FavoritesFragment favoritesFragment) {
        super(1, favoritesFragment, FavoritesFragment.class, "onFavouriteClicked",
            "onFavouriteClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    public final void dispatchFavouriteClicked(Quote p0) {
        // A null quote fails here, before any confirmation dialog can open.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FavoritesFragment.access$onFavouriteClicked((FavoritesFragment)this.receiver, p0);
    }

    @Override
    public Object invoke(Object value) {
        this.dispatchFavouriteClicked((Quote)value);
        return Unit.INSTANCE;
    }
}
