/*
 * Asks the catalog repository for the quote last shown in a widget, and the Result is typed only
 * as Any.
 */
package app.widget.usecases

import domain.repository.CatalogRepository
import usecase.result.ResultNoneParamsUseCase

class GetLastDisplayedQuoteInWidgetUseCase(private val quotesRepository: CatalogRepository) :
    ResultNoneParamsUseCase<Any>() {

    override suspend fun run(): Result<Any> {
        return quotesRepository.getLastDisplayedQuoteInWidget()
    }
}
