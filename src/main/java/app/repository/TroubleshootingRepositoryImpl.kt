/*
 * Exposes troubleshooting flags through an AccountStore whose differently named accessors hold
 * them. setUserRestartedDevice and isFirstTimeTroubleshootingProcess share the login flag, and
 * setDeviceRebooted and hasUserRestartedDevice share the notify-on-update flag. Results are always
 * wrapped in Result.
 */
package app.repository

import android.content.Context
import android.os.PowerManager
import app.data.api.AccountStore
import com.backendless.exceptions.BackendlessException
import domain.repository.FlagRepository

class TroubleshootingRepositoryImpl(private val context: Context,
                                    private val troubleshootingDataSource: AccountStore) :
    FlagRepository {
    /**
     * Stores the value in the login flag, which isFirstTimeTroubleshootingProcess reads back.
     */
    override suspend fun setUserRestartedDevice(enable: Boolean): Result<Unit> {
        troubleshootingDataSource.setLoggedIn(enable)
        return Result.success(Unit)
    }

    /**
     * Returns the stored first-time flag. When it is true, this also writes it false, so later
     * calls report false.
     */
    override suspend fun isFirstTimeTroubleshootingProcess(): Result<Boolean> {
        val loginProcessCompleted = troubleshootingDataSource.isLoggedIn()

        // A true read clears the store's onboarding-done flag, which isDeviceRebooted reports,
        // while the login flag read here is left as it was.
        if (loginProcessCompleted) {
            setDiagnosticsPending(false)
        }
        return Result.success(loginProcessCompleted)
    }

    /**
     * The stored value is read back by hasUserRestartedDevice, not by isDeviceRebooted.
     */
    override suspend fun setDeviceRebooted(sent: Boolean): Result<Unit> {
        troubleshootingDataSource.setNotifyOnUpdate(sent)
        return Result.success(Unit)
    }

    override suspend fun isDeviceRebooted(): Result<Boolean> {
        return Result.success(troubleshootingDataSource.isOnboardingDone())
    }

    override suspend fun isIgnoringBatteryOptimization(): Result<Boolean> {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True when the system exempts this package from battery optimizations.
        val recommendedToDisable =
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        return Result.success(recommendedToDisable)
    }

    override suspend fun sendEmailToSupportTeam(email: String): Result<Unit> {
        return try {
            troubleshootingDataSource.signIn(email)
            Result.success(Unit)
        } catch (e: BackendlessException) {
            Result.failure(e)
        }
    }

    override suspend fun hasUserRestartedDevice(): Result<Boolean> {
        return Result.success(troubleshootingDataSource.isNotifyOnUpdate())
    }

    private fun setDiagnosticsPending(pending: Boolean) {
        troubleshootingDataSource.setOnboardingDone(pending)
    }
}
