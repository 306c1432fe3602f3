/*
 * Turns a view and a quote into a ScreenshotItem by handing both to the ViewRepository's
 * createScreenshot.
 */
package app.share

import android.view.View
import app.motivation.model.Quote
import app.motivation.model.ScreenshotItem
import domain.repository.ViewRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class CreateScreenshotUseCase(
    private val screenshotRepository: ViewRepository
) : ResultUseCase<CreateScreenshotUseCase.Params, ScreenshotItem>() {

    /**
     * Success or failure comes straight from the repository's Result, with nothing added or mapped
     * here.
     */
    override suspend fun execute(params: CreateScreenshotUseCase.Params): Result<ScreenshotItem> =
        screenshotRepository.createScreenshot(params.view, params.quote)

    data class Params(
        val view: View,
        val quote: Quote
    ) : UseCase.Params
}
