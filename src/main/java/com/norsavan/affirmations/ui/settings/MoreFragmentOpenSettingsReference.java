/*
 * Bound one-argument reference to MoreFragment.openSettings, which the adapter calls with the
 * clicked item.
 */
package com.norsavan.affirmations.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.settings.SettingsItem;

final class MoreFragmentOpenSettingsReference extends FunctionReferenceImpl implements Function1 {
    MoreFragmentOpenSettingsReference(Object receiver) {
        super(1, receiver, MoreFragment.class, "openSettings", "openSettings(Lcom/norsavan/affirmations/domain/model/settings/SettingsItem;)V", 0);
    }

    public Object invoke(Object item) {
        // An argument of another type throws ClassCastException here. A null argument passes the
        // cast and fails later, when openSettings reads its navigation id.
        this.onSettingsItemClicked((SettingsItem) item);
        return Unit.INSTANCE;
    }

    public final void onSettingsItemClicked(SettingsItem p0) {
        ((MoreFragment) this.receiver).openSettings(p0);
    }
}
