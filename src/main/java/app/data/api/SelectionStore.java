package app.data.api;

import java.util.List;
import java.util.Set;

import app.data.model.SelectedItem;

/**
 * Contract for synchronous selection state: a Set of selected ids, an ordered id list,
 * SelectedItem records and a last-updated long, with clear, select-all and toggle operations.
 */
public interface SelectionStore {
    long getLastUpdated();

    void setLastUpdated(long lastUpdated);

    List<SelectedItem> getSelectedItems();

    void clearSelection();

    List<Integer> getOrderedIds();

    void setSelectedIds(Set<Integer> ids);

    void selectAll();

    Set<Integer> getSelectedIds();

    void toggleSelection();
}
