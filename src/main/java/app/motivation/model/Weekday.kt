/*
 * Represents the seven days as singletons, each with a three-letter code and an index that puts
 * Sunday at 1 and Saturday at 7. fromCode maps codes back to days. Every day's compareTo delegates
 * to compareWeekOrder, so sorting puts Monday first.
 */
package app.motivation.model

sealed class Weekday(val code: String, val index: Int): Comparable<Weekday> {

    object Monday: Weekday("mon", 2) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Tuesday: Weekday("tue", 3) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Wednesday: Weekday("wed", 4) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Thursday: Weekday("thu", 5) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Friday: Weekday("fri", 6) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Saturday: Weekday("sat", 7) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }
    object Sunday: Weekday("sun", 1) {
        override fun compareTo(other: Weekday): Int = compareWeekOrder(this, other)
    }

    companion object {

        /**
         * Matching is exact and case sensitive, so "Mon" or any unknown code throws.
         */
        fun fromCode(code: String): Weekday {
            return when(code) {
                "mon" -> Monday
                "tue" -> Tuesday
                "wed" -> Wednesday
                "thu" -> Thursday
                "fri" -> Friday
                "sat" -> Saturday
                "sun" -> Sunday
                else -> throw IllegalArgumentException("Code $code is illegal")
            }
        }
    }

    /**
     * Sunday's index 1 is remapped to 8 while the others keep 2 to 7, so the result is the signed
     * gap between positions. Example: Sunday against Friday gives 8 - 6 = 2, so Sunday sorts after
     * Friday.
     */
    fun compareWeekOrder(o1: Weekday, o2: Weekday): Int {
        // Weeks are ordered from Monday, so Sunday sorts last with position 8
        val o1Position = if (o1.index == Weekday.Sunday.index) 8 else o1.index
        val o2Position = if (o2.index == Weekday.Sunday.index) 8 else o2.index
        return o1Position - o2Position
    }
}
