/*
 * Each restart flag has a boolean setter and a suspending read: setUserRestartedDevice pairs with
 * hasUserRestartedDevice, and setDeviceRebooted with isDeviceRebooted.
 * isFirstTimeTroubleshootingProcess and isIgnoringBatteryOptimization have no setter in this
 * interface.
 */
package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Troubleshooting flags (device restarted, rebooted, first time), battery optimization and the
 * support request.
 */
public interface FlagRepository {
    Object setUserRestartedDevice(boolean restarted, Continuation<? super Result<Unit>> continuation);

    Object isDeviceRebooted(Continuation<? super Result<Boolean>> continuation);

    Object setDeviceRebooted(boolean rebooted, Continuation<? super Result<Unit>> continuation);

    Object hasUserRestartedDevice(Continuation<? super Result<Boolean>> continuation);

    Object isFirstTimeTroubleshootingProcess(Continuation<? super Result<Boolean>> continuation);

    Object sendEmailToSupportTeam(String email, Continuation<? super Result<Unit>> continuation);

    Object isIgnoringBatteryOptimization(Continuation<? super Result<Boolean>> continuation);
}
