/*
 * Forwards a tapped Option from the settings list to WidgetSettingsViewModel.updateSetting.
 * WidgetSettingsFragment creates one instance inside its adapter lazy and gives it to
 * OptionListAdapter.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.motivation.model.Option;

final class ItemClickListener extends Lambda implements Function1 {
    final WidgetSettingsFragment fragment;

    ItemClickListener(WidgetSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onItemClick(Option settingsItem) {
        Intrinsics.checkNotNullParameter(settingsItem, "settingsItem");
        // viewModelOf reads the fragment's view model lazy, creating the view model if this is the
        // first access.
        WidgetSettingsFragment.viewModelOf(this.fragment).updateSetting(settingsItem);
    }

    @Override
    public Object invoke(Object obj) {
        onItemClick((Option) obj);
        return Unit.INSTANCE;
    }
}
