/*
 * Chooses the onboarding feature for the next home screen dialog. run builds the feature list,
 * leaving out PREMIUM for premium users, and finds where the last shown dialog sits in it.
 * findNextDialog then steps past that position while skipping dismissed ids, and an unready app or
 * no remaining feature comes back as a failed Result.
 */
package usecases

import app.motivation.model.OnboardingFeature
import domain.repository.AppStateRepository
import domain.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

class FindHomeScreenDialogUseCase(
    private val appConfigRepository: AppStateRepository,
    private val subscriptionRepository: SubscriptionRepository
) : ResultNoneParamsUseCase<OnboardingFeature>() {

    /**
     * Index -1 (no or unknown last id) and the last position restart from the list start when some
     * dialogs are dismissed; otherwise they repeat the last entry. With [A, B, C]: index 1 gives
     * C; index 2 gives C, or B when only A is dismissed.
     */
    private fun findNextDialog(
        index: Int,
        onboardingFeatureList: List<OnboardingFeature>,
        dismissedDialogs: Set<String>?
    ): OnboardingFeature {
        val dismissedDialogExists: Boolean = dismissedDialogs?.isEmpty() == false
        return if ((index == -1 || index >= onboardingFeatureList.size - 1) && dismissedDialogExists) {
            // Throws NoSuchElementException when every feature is dismissed, which run turns into
            // a failure.
            onboardingFeatureList.first { dismissedDialogs.contains(it.id) == false }
        } else if (index == -1 || index >= onboardingFeatureList.size - 1) {
            onboardingFeatureList.last()
        } else if (dismissedDialogExists) {
            onboardingFeatureList.subList(index + 1, onboardingFeatureList.size)
                .first { dismissedDialogs.contains(it.id) == false }
        } else {
            onboardingFeatureList[index + 1]
        }
    }

    override suspend fun run(): Result<OnboardingFeature> {
        return try {
            // Only an explicit false stops here; a failed readiness lookup yields null and carries
            // on.
            if (appConfigRepository.isAppReady().getOrNull() == false) {
                throw IllegalStateException()
            }

            val dismissedDialogs: MutableSet<String>? =
                appConfigRepository.getDismissedDialogs()
                    .getOrNull()

            val onboardingFeatureList = OnboardingFeature.entries.toMutableList()

            if (subscriptionRepository.isPremium()) {
                onboardingFeatureList.remove(OnboardingFeature.PREMIUM)
            }

            val lastFeatureId = appConfigRepository.getLastDialogId()
                .getOrNull()

            val currentIndex = onboardingFeatureList.indexOfFirst { it.id == lastFeatureId }

            Result.success(
                findNextDialog(
                    index = currentIndex,
                    onboardingFeatureList = onboardingFeatureList,
                    dismissedDialogs = dismissedDialogs
                )
            )
        } catch (e: NoSuchElementException) {
            Result.failure(e)
        } catch (e: IllegalStateException) {
            Result.failure(e)
        }
    }
}
