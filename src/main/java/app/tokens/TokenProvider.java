/*
 * Token source offering a direct value, a Play services Task, and listener registration.
 */
package app.tokens;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider
{
    String getToken();
    @NonNull
    Task<String> getTokenTask();

    void addListener(TokenProvider.TokenListener tokenListener);

    interface TokenListener
    {
    }
}
