package app.usecase.backgrounds

import android.graphics.drawable.Drawable
import app.motivation.model.BackgroundSource
import domain.repository.ScheduleRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Picks one random background and returns it as a list of at most one item.
 */
class GetBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultNoneParamsUseCase<List<BackgroundSource>>() {

    private fun pickRandomBackground(
        list: List<BackgroundSource>,
        drawable: Drawable?
    ): BackgroundSource? {
        // Empty lists give null and single-item lists give that item, even a default one, without
        // drawing.
        if (list.size <= 1) {
            return list.firstOrNull()
        }
        // When every background is a default one, any of them is returned without redrawing.
        if (list.all { it.isDefault() }) {
            return list.random()
        }
        val background = list.random()
        // Default backgrounds are rejected, and the draw repeats until a non-default one comes up.
        return if ((background == drawable && background != null) ||
            (background?.isDefault() == true)
        ) {
            pickRandomBackground(list, drawable)
        } else {
            background
        }
    }

    /**
     * A failed repository call becomes a success with an empty list.
     */
    override suspend fun run(): Result<List<BackgroundSource>> {
        return backgroundsRepository.getBackgrounds().getOrNull()
            ?.let { pickRandomBackground(it, null) }
            .run { Result.success(listOfNotNull(this)) }
    }
}
