/*
 * Maps an account-style interface onto troubleshooting flags in a preferences store and onto a
 * remote report call. The setters and getters cross over between flags. setLoggedIn writes the
 * restarted-device flag that isNotifyOnUpdate reads. setOnboardingDone writes the first-time flag
 * that isLoggedIn reads. setNotifyOnUpdate writes the rebooted flag that isOnboardingDone reads.
 */
package app.data.local;

import kotlin.Unit;

import app.data.api.AccountStore;
import app.prefs.TroubleshootingPreferences;
import app.remote.RemoteDataSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TroubleshootingRepository implements AccountStore {
    private final TroubleshootingPreferences troubleshootingSharedPref;
    private final RemoteDataSource backendlessDatabase;

    public TroubleshootingRepository(
        TroubleshootingPreferences troubleshootingSharedPref,
        RemoteDataSource backendlessDatabase
    ) {
        this.troubleshootingSharedPref = troubleshootingSharedPref;
        this.backendlessDatabase = backendlessDatabase;
    }

    @Override
    public void setLoggedIn(boolean value) {
        this.troubleshootingSharedPref.setHasRestartedDevice(value);
    }

    @Override
    public boolean isLoggedIn() {
        return this.troubleshootingSharedPref.isFirstTimeTroubleshooting();
    }

    @Override
    public Object signIn(String email, Continuation<? super Unit> continuation) {
        // Follows the Kotlin suspend calling convention. If the remote call suspends, the
        // suspension marker is returned, and the caller is resumed later through the continuation.
        // Otherwise the call's result is dropped and Unit is returned.
        Object result = backendlessDatabase.reportTroubleshooting(email, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void setOnboardingDone(boolean value) {
        this.troubleshootingSharedPref.setFirstTimeTroubleshooting(value);
    }

    @Override
    public boolean isOnboardingDone() {
        return this.troubleshootingSharedPref.isDeviceRebooted();
    }

    @Override
    public void setNotifyOnUpdate(boolean value) {
        this.troubleshootingSharedPref.setDeviceRebooted(value);
    }

    @Override
    public boolean isNotifyOnUpdate() {
        return this.troubleshootingSharedPref.hasRestartedDevice();
    }
}
