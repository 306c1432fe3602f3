/*
 * Callback handed to QuoteListAdapter by FavoritesFragment for taps on a quote. invoke casts its
 * argument to Quote, and the parameter check rejects a null quote. The quote then goes to
 * onClicked on the fragment held as receiver, through the fragment's static accessor.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import collections.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.motivation.model.Quote;

final class OnQuoteClickedReference extends FunctionReference implements Function1 {
    OnQuoteClickedReference(FavoritesFragment favoritesFragment) {
        super(1, favoritesFragment, FavoritesFragment.class, "onClicked",
            "onClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    public final void dispatchQuoteClicked(Quote p0) {
        // A null quote fails here, before the intent extra is written or home is popped to.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FavoritesFragment.access$onClicked((FavoritesFragment)this.receiver, p0);
    }

    @Override
    public Object invoke(Object value) {
        this.dispatchQuoteClicked((Quote)value);
        return Unit.INSTANCE;
    }
}
