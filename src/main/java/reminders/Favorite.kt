package reminders

/**
 * A weekday of the single reminder of older versions, stored by [value] in the reminder prefs
 * (joined with ':'); [code] is the matching Weekday code.
 */
enum class Favorite(val value: String, val code: String) {
    SUNDAY("sunday", "sun"),
    MONDAY("monday", "mon"),
    TUESDAY("tuesday", "tue"),
    WEDNESDAY("wednesday", "wed"),
    THURSDAY("thursday", "thu"),
    FRIDAY("friday", "fri"),
    SATURDAY("saturday", "sat")
}
