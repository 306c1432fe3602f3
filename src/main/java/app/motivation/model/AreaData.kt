package app.motivation.model

/**
 * A life area picked in onboarding ("health", "wealth", "relationships", "happiness",
 * "stress_anxiety") and whether it is selected.
 */
open class AreaData(val key: String, val isSelected: Boolean) {
    override fun equals(other: Any?): Boolean =
        other is AreaData && other.key == key && other.isSelected == isSelected

    override fun hashCode(): Int = key.hashCode() * 31 + isSelected.hashCode()

    override fun toString(): String = "Area(key=$key, isSelected=$isSelected)"
}

typealias AreaKey = AreaData
