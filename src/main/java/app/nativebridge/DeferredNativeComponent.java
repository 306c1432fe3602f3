/*
 * Stands in for a NativeComponent that arrives later through a c8.a_2 provider. The constructor
 * registers a callback that stores the delivered component in nativeRef. The three query methods
 * read that reference and return false, or a NativeFiles whose getters all give null, while it is
 * still empty. openSession never reads nativeRef. It registers its own callback on the same
 * provider, so the session is opened on whatever component that callback receives.
 */
package app.nativebridge;

import androidx.annotation.NonNull;

import m7.b0_2;
import m7.d0_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards calls to the native component once it has become available;
 * until then queries answer as if no native data exists.
 */
public final class DeferredNativeComponent implements NativeComponent {
    /**
     * One shared instance is enough because NoOpFiles holds no state.
     */
    private static final NativeFiles emptyFiles = new NoOpFiles();

    /**
     * Starts null and is written only by onNativeComponentAvailable. The atomic holder lets the
     * query methods on other threads see that write without locking.
     */
    private final AtomicReference<NativeComponent> nativeRef = new AtomicReference<>(null);

    private final c8.a_2<NativeComponent> deferredProvider;

    public DeferredNativeComponent(c8.a_2<NativeComponent> nativeComponentProvider_) {
        deferredProvider = nativeComponentProvider_;

        nativeComponentProvider_.a(provider -> this.onNativeComponentAvailable(provider));
    }

    private void onNativeComponentAvailable(c8.b_2 provider) {
        Logger.getLogger().b("Crashlytics native component now available.");
        nativeRef.set((NativeComponent) provider.get());
    }

    @Override
    public boolean hasCrashData() {
        // Read once into a local so the null check and the forwarded call use the same value, even
        // if the reference is set in between.
        NativeComponent nativeComponent = nativeRef.get();
        return nativeComponent != null && nativeComponent.hasCrashData();
    }

    @Override
    public boolean hasFilesFor(@NonNull String sessionId_) {
        NativeComponent nativeComponent = nativeRef.get();
        return nativeComponent != null && nativeComponent.hasFilesFor(sessionId_);
    }

    @Override
    public @NonNull NativeFiles getFiles(@NonNull String sessionId_) {
        NativeComponent nativeComponent = nativeRef.get();
        return nativeComponent == null ? emptyFiles : nativeComponent.getFiles(sessionId_);
    }

    @Override
    public void openSession(@NonNull String sessionId, @NonNull String details, long timestamp, @NonNull d0_2 sessionData) {
        Logger.getLogger().i("Deferring native open session: " + sessionId);

        // The arguments are captured by the lambda, so the component receives the values given
        // here whenever the callback runs, however late that is.
        deferredProvider.a(provider ->
                openSessionDeferred(sessionId, details, timestamp, sessionData, provider));
    }

    private static void openSessionDeferred(
            String sessionId, String details, long timestamp, d0_2 sessionData, c8.b_2 provider) {
        NativeComponent component = (NativeComponent) provider.get();

        component.openSession(sessionId, details, timestamp, sessionData);
    }

    /**
     * Every getter returns null, so anyone who calls getFiles before the component arrives must
     * cope with null directories and a null session config.
     */
    private static final class NoOpFiles implements NativeFiles {
        @Override
        public File getCrashReportsDir() {
            return null;
        }

        @Override
        public File getNativeReportsDir() {
            return null;
        }

        @Override
        public File getMetadataDir() {
            return null;
        }

        @Override
        public b0_2.a_2 getSessionConfig() {
            return null;
        }

        @Override
        public File getMinidumpDir() {
            return null;
        }

        @Override
        public File getPendingDir() {
            return null;
        }

        @Override
        public File getSessionDir() {
            return null;
        }
    }
}
