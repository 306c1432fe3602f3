package app.motivation.model

/**
 * Sealed, so a when over layer types needs no else branch. Every layer carries a source, null when there is no background to show.
 */
sealed class BackgroundLayer(val source: BackgroundSource?) {

    class QuoteLayer(
        val quote: Quote,
        source: BackgroundSource?,
        val textAppearance: TextAppearance
    )
        : BackgroundLayer(source)

    class HomeScreenDialogLayer(
        var homeScreenDialog: OnboardingFeature,
        source: BackgroundSource?,
        val relativePosition: RelativePosition

    ) : BackgroundLayer(source) {

        enum class RelativePosition { Behind, Ahead }

    }

}
