package app.motivation.model

object TutorialSectionMapper {
    /**
     * The section whose id is [id], or null when none has it.
     */
    @JvmStatic
    fun fromId(id: String?): TutorialSection? = TutorialSection.values().firstOrNull { it.id == id }
}
