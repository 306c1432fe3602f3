package periods

/**
 * An ISO-8601 period as Play Billing gives it ("P1M", "P1Y", "P3D", "P1W"), split into years, months
 * and days; weeks count as 7 days and parts that are absent as 0.
 */
class ParsedPeriod(val years: Int, val months: Int, val days: Int) {
    companion object {
        private val pattern = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

        fun parse(period: String): ParsedPeriod {
            val parts = pattern.matchEntire(period)?.groupValues ?: return ParsedPeriod(0, 0, 0)
            fun part(index: Int) = parts[index].toIntOrNull() ?: 0
            return ParsedPeriod(part(1), part(2), part(3) * 7 + part(4))
        }
    }
}
