/*
 * Hands the new quote's fields to CatalogRepository.createYourQuote; its Result, failure included,
 * is returned as is.
 */
package app.usecase.quotes

import domain.repository.CatalogRepository
import usecase.UseCase
import usecase.UseCaseWithParams

/**
 * Stores a new own quote in the given categories.
 */
class CreateYourQuoteUseCase(
    private val quotesRepository: CatalogRepository
) : UseCaseWithParams<CreateYourQuoteUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> =
        quotesRepository.createYourQuote(params.text, params.author, params.categoryIds)

    /**
     * A plain class, so two Params with equal fields are not equal.
     */
    class Params(val text: String, val author: String, val categoryIds: Array<Int>) : UseCase.Params
}
