/*
 * Stores widget ids and an update period in app preferences and drives the widget scheduler from
 * them. selectAll pushes an update to every stored widget id. toggleSelection schedules updates
 * using the stored period. clearSelection cancels the scheduled work.
 */
package app.data.local;

import app.data.api.SelectionStore;
import app.data.model.SelectedItem;
import app.prefs.AppPrefs;
import widget.scheduler.WidgetScheduler;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class WidgetSettingsRepository implements SelectionStore {
    private final AppPrefs appConfigSharedPref;
    private final WidgetScheduler widgetService;

    public WidgetSettingsRepository(AppPrefs appConfigSharedPref, WidgetScheduler widgetService) {
        this.appConfigSharedPref = appConfigSharedPref;
        this.widgetService = widgetService;
    }

    @Override
    public Set<Integer> getSelectedIds() {
        return appConfigSharedPref.getWidgetIds();
    }

    @Override
    public List<Integer> getOrderedIds() {
        // A fixed ordering that does not depend on stored state.
        return CollectionsKt.listOf(0, 1, 2);
    }

    @Override
    public void setLastUpdated(long value) {
        appConfigSharedPref.setWidgetUpdatePeriod(value);
    }

    @Override
    public void clearSelection() {
        widgetService.cancelScheduled();
    }

    @Override
    public void selectAll() {
        Set<Integer> selected = getSelectedIds();
        int[] ids = selected != null ? CollectionsKt.toIntArray(selected) : null;
        // Sends an update only when the stored set is non-null and holds at least one id. A null
        // set or an empty set does nothing.
        if (ids != null && (ids.length == 0 ? 1 : 0) == 0) {
            widgetService.sendWidgetUpdate(ids);
        }
    }

    @Override
    public void toggleSelection() {
        // A period of zero or less means no schedule, so 0 returns here. A positive value such as
        // 900000 is read again and passed to schedule unchanged.
        if (getLastUpdated() <= 0L) {
            return;
        }
        widgetService.schedule(getLastUpdated());
    }

    @Override
    public List<SelectedItem> getSelectedItems() {
        // Every SelectedItem constant, in declaration order.
        return ArraysKt.toList(SelectedItem.values());
    }

    @Override
    public void setSelectedIds(Set<Integer> value) {
        appConfigSharedPref.setWidgetIds(value);
    }

    @Override
    public long getLastUpdated() {
        return appConfigSharedPref.getWidgetUpdatePeriod();
    }
}
