/*
 * Runs after the user accepts the clear-all confirmation: it tells the favourites view model to
 * unfavourite every quote, then calls sendReloadQuotesResult on the fragment. invoke adapts the
 * generic one-argument call to that method and returns Unit.
 */
package com.norsavan.affirmations.ui.favorites;

import collections.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ClearAllConfirmedHandler extends Lambda implements Function1 {
    final FavoritesFragment favoritesFragment;

    ClearAllConfirmedHandler(FavoritesFragment favoritesFragment) {
        super(1);
        this.favoritesFragment = favoritesFragment;
    }

    public final void onClearAllConfirmed(Unit it) {
        FavoritesFragment.access$getViewModel(this.favoritesFragment).unfavouriteAll();
        this.favoritesFragment.sendReloadQuotesResult();
    }

    @Override
    public Object invoke(Object value) {
        this.onClearAllConfirmed((Unit)value);
        return Unit.INSTANCE;
    }
}
