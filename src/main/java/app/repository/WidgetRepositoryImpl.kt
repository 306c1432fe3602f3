/*
 * Backs widget settings and widget tutorials with a SelectionStore and a ResourceProvider. The
 * store holds a set of widget ids, a last-updated value used as the refresh period, and ordered
 * ids that number the tutorial steps. Scheduling maps to toggleSelection and cancelling to
 * clearSelection. Tutorial text and video are looked up by resource names that end in the step
 * number, and stepping past the last id wraps to the first.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.core.contracts.ResourceProvider
import app.data.api.SelectionStore
import app.data.model.SelectedItem
import app.motivation.model.Option
import app.motivation.model.TutorialItem
import com.norsavan.affirmations.R
import domain.repository.HistoryRepository

class WidgetRepositoryImpl(private val widgetDataSource: SelectionStore,
                           private val resourceDataSource: ResourceProvider,
                           private val context: Context) : HistoryRepository {
    override suspend fun scheduleWidgetsUpdate(): Result<Unit> {
        widgetDataSource.toggleSelection()
        return Result.success(Unit)
    }

    /**
     * Produces one Option per item the store returns, in the same order, and marks only those
     * whose periodMs equals the stored last-updated value as selected.
     */
    override suspend fun getWidgetSettingsItems(): Result<List<Option>> {
        val periods = widgetDataSource.getSelectedItems()
        val periodItems = periods.map { period ->
            toPeriodItem(period)
        }
        return Result.success(periodItems)
    }

    override suspend fun cancelWidgetsUpdate(): Result<Unit> {
        widgetDataSource.clearSelection()
        return Result.success(Unit)
    }

    override suspend fun setWidgetUpdatePeriod(refreshPeriodMs: Long): Result<Unit> {
        widgetDataSource.setLastUpdated(refreshPeriodMs)
        // The period is saved first. An update is scheduled only if at least one widget id is
        // stored and the period is positive, and otherwise it is cancelled. For example, ids {4}
        // with 3600000 toggles, while a null or empty id set, or a period of 0, clears.
        if (widgetDataSource.getSelectedIds()?.isNotEmpty() == true && refreshPeriodMs > 0) {
            widgetDataSource.toggleSelection()
        } else widgetDataSource.clearSelection()
        return Result.success(Unit)
    }

    override suspend fun getNextWidgetTutorial(currentIndex: Int): Result<TutorialItem> {
        val next = currentIndex + 1
        // The bound is the value of the last ordered id, not the list size. With ids [1, 2, 3],
        // index 3 gives 4, which is above 3, so it wraps to the first tutorial. Index 1 gives step
        // 2 with isLast false. An empty list makes last() throw NoSuchElementException.
        val last = widgetDataSource.getOrderedIds().last()
        if (next > last) return getFirstWidgetTutorial()

        val headline = resourceDataSource.getString("how_setup_widget_description_$next")
        // Builds an android.resource URI from the package name and the numeric id of the resource
        // named after the step.
        val videoUri =
            Uri.parse("android.resource://${context.packageName}/${
                resourceDataSource.getResourceId("widget_tutorial_$next")
            }")
        return Result.success(
            TutorialItem(headline, videoUri, next, next == last)
        )
    }

    override suspend fun getFirstWidgetTutorial(): Result<TutorialItem> {
        val first = widgetDataSource.getOrderedIds().first()
        // isLast is true here only when the first and last ordered ids are equal, as with a single
        // tutorial step.
        val last = widgetDataSource.getOrderedIds().last()
        val headline = resourceDataSource.getString("how_setup_widget_description_$first")
        val videoUri =
            Uri.parse("android.resource://${context.packageName}/${
                resourceDataSource.getResourceId("widget_tutorial_$first")
            }")

        return Result.success(
            TutorialItem(headline, videoUri, first, first == last)
        )
    }

    /**
     * Delegates to setNewQuoteToAllWidgets, so both calls run selectAll.
     */
    override suspend fun updateWidget(): Result<Unit> = setNewQuoteToAllWidgets()

    override suspend fun setNewQuoteToAllWidgets(): Result<Unit> {
        widgetDataSource.selectAll()
        return Result.success(Unit)
    }

    override suspend fun updateAppWidgetIds(ids: IntArray): Result<Unit> {
        // A null stored set counts as empty. Because the result is a set, ids that are already
        // stored are not duplicated.
        val current = (widgetDataSource.getSelectedIds()?.toMutableSet()) ?: mutableSetOf()
        current.addAll(ids.toList())
        widgetDataSource.setSelectedIds(current)
        return Result.success(Unit)
    }

    override suspend fun deleteAppWidgetIds(ids: IntArray): Result<Unit> {
        val current = (widgetDataSource.getSelectedIds()?.toMutableSet()) ?: mutableSetOf()
        // Ids that are not stored are ignored, and the reduced set is written back even when
        // nothing changed.
        current.removeAll(ids.toList())
        widgetDataSource.setSelectedIds(current)
        return Result.success(Unit)
    }

    private fun toPeriodLabel(period: SelectedItem): String {
        // The when has no else branch, so it has to cover every SelectedItem value, and a new
        // value needs its own label here.
        return when(period){
            SelectedItem.PERIOD_30M -> resourceDataSource.getString(R.string.every_30m)
            SelectedItem.PERIOD_1H -> resourceDataSource.getString(R.string.every_1h)
            SelectedItem.PERIOD_2H -> resourceDataSource.getString(R.string.every_2h)
            SelectedItem.PERIOD_6H -> resourceDataSource.getString(R.string.every_6h)
            SelectedItem.PERIOD_12H -> resourceDataSource.getString(R.string.every_12h)
            SelectedItem.PERIOD_24H -> resourceDataSource.getString(R.string.every_24h)
            SelectedItem.PERIOD_NEVER -> resourceDataSource.getString(R.string.never)
        }
    }

    private fun toPeriodItem(period: SelectedItem) = Option(
        periodTextView = toPeriodLabel(period),
        periodItemValue = period.periodMs,
        isSelected = period.periodMs == widgetDataSource.getLastUpdated()
    )
}
