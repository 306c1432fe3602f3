/*
 * Callable reference that routes a use-case result to YourQuotesViewModel's private onDataLoaded.
 * invoke unwraps the Result value and calls the static accessor with it.
 */
package com.norsavan.affirmations.ui.quote.list;

import collections.FunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.Result;

final class DataLoadedReference extends FunctionReference implements Function1 {
    DataLoadedReference(Object viewModel) {
        super(1, viewModel, YourQuotesViewModel.class, "onDataLoaded", "onDataLoaded(Ljava/lang/Object;)V", 0);
    }

    public final void invokeOnDataLoaded(Object result) {
        YourQuotesViewModel.access$onDataLoaded((YourQuotesViewModel) this.receiver, result);
    }

    @Override
    public Object invoke(Object result) {
        invokeOnDataLoaded(((Result) result).getValue());
        return Unit.INSTANCE;
    }
}
