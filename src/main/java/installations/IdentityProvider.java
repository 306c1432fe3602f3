/*
 * Interface giving out an installation ID and an InstallationTokenResult, each as an asynchronous
 * Task.
 */
package installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface IdentityProvider
{
    @NonNull
    Task<String> getId();

    @NonNull
    Task<InstallationTokenResult> getToken(boolean refresh);
}
