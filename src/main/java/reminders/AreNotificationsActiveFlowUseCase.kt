/*
 * Emits true while the profile repository's reminders list is non-empty, re-evaluated on every
 * emission of that flow.
 */
package reminders

import com.norsavan.common.usecase.FlowUseCase
import domain.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AreNotificationsActiveFlowUseCase(
    private val remindersRepository: ProfileRepository
) : FlowUseCase<Boolean>() {

    override fun run(): Flow<Boolean> =
        remindersRepository.getRemindersFlow().map { it.isNotEmpty() }
}
