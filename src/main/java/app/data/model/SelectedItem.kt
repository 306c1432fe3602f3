package app.data.model

/**
 * The widget refresh periods offered in the widget settings; NEVER (0) schedules nothing.
 */
enum class SelectedItem(val periodMs: Long) {
    PERIOD_30M(30 * 60_000L),
    PERIOD_1H(60 * 60_000L),
    PERIOD_2H(2 * 60 * 60_000L),
    PERIOD_6H(6 * 60 * 60_000L),
    PERIOD_12H(12 * 60 * 60_000L),
    PERIOD_24H(24 * 60 * 60_000L),
    PERIOD_NEVER(0L)
}
