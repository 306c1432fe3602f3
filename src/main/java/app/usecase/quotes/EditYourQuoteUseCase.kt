package app.usecase.quotes

import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.UseCaseWithParams

/**
 * Replaces the text, author and categories of an own quote; its id stays.
 */
class EditYourQuoteUseCase(
    private val quotesRepository: CatalogRepository
) : UseCaseWithParams<EditYourQuoteUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        quotesRepository.editYourQuote(params.id, params.text, params.author, params.categoryIds)

    class Params(val id: Int, val text: String, val author: String, val categoryIds: Array<Int>) : UseCase.Params
}
