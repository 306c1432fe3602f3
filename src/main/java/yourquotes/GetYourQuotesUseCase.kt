/*
 * Passes the repository's own quotes, or its failure, straight through.
 */
package yourquotes

import app.motivation.model.SavedQuote
import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * The quotes the user wrote.
 */
class GetYourQuotesUseCase(private val quotesRepository: CatalogRepository) : ResultNoneParamsUseCase<List<SavedQuote>>() {
    /**
     * No filtering or sorting happens here; the order is the repository's.
     */
    override suspend fun run(): Result<List<SavedQuote>> = quotesRepository.getYourQuotes()
}
