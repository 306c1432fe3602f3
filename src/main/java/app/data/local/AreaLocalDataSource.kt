/*
 * Serves a fixed list of five areas, each flagged as selected when its key is in the set stored in
 * AreaPrefs. loadItems narrows that list to the selected ones, and deleteItems replaces the stored
 * set.
 */
package app.data.local

import app.data.api.ListSource
import app.data.model.SavedItem
import app.prefs.AreaPrefs

class AreaLocalDataSource(private val areaSharedPref: AreaPrefs) :
    ListSource {

    /**
     * Gives one constant selected item and never reads the prefs.
     */
    override fun getItems(): List<SavedItem> = listOf(SavedItem("happiness", true))

    override suspend fun loadItems(): List<SavedItem> {
        return fetchItems().filter { it.selected }
    }

    override suspend fun fetchItems(): List<SavedItem> {
        // Keys in the stored set that are not among these five never show up in the result.
        val saved = areaSharedPref.selectedAreas
        return listOf(
            SavedItem("health", saved.contains("health")),
            SavedItem("wealth", saved.contains("wealth")),
            SavedItem("relationships", saved.contains("relationships")),
            SavedItem("happiness", saved.contains("happiness")),
            SavedItem("stress_anxiety", saved.contains("stress_anxiety"))
        )
    }

    override suspend fun deleteItems(ids: Set<String>) {
        // Overwrites the stored selection with ids. For example, {"health"} makes fetchItems mark
        // only health as selected.
        areaSharedPref.selectedAreas = ids
    }

}
