/*
 * Callback handed to QuoteListAdapter by FavoritesFragment for share clicks. invoke casts its
 * argument to Quote, and the parameter check rejects a null quote. The quote then goes to
 * onShareClicked on the fragment held as receiver, through the fragment's static accessor.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import collections.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.motivation.model.Quote;

final class OnShareClickedReference extends FunctionReference implements Function1 {
    OnShareClickedReference(FavoritesFragment favoritesFragment) {
        super(1, favoritesFragment, FavoritesFragment.class, "onShareClicked",
            "onShareClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    public final void dispatchShareClicked(Quote p0) {
        // A null quote fails here, before its text is read for sharing.
        Intrinsics.checkNotNullParameter(p0, "p0");
        FavoritesFragment.access$onShareClicked((FavoritesFragment)this.receiver, p0);
    }

    @Override
    public Object invoke(Object value) {
        this.dispatchShareClicked((Quote)value);
        return Unit.INSTANCE;
    }
}
