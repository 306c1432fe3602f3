/*
 * Reads the more-content items from the ExtensionRepository and takes no parameters.
 */
package usecases

import app.settings.MoreContentItem
import domain.repository.ExtensionRepository
import usecase.result.ResultNoneParamsUseCase

class GetMoreContentItemsUseCase(private val moreRepository: ExtensionRepository) :
    ResultNoneParamsUseCase<List<MoreContentItem>>() {

    override suspend fun run(): Result<List<MoreContentItem>> {
        // The repository's Result is returned unchanged, including any failure.
        return moreRepository.getMoreContentItems()
    }
}
