/*
 * Applies an image path through a FileWriter in three wallpaper operations. Each operation reports
 * its outcome as a returned Result value instead of a thrown exception. Each method checks the
 * path for null and refuses below API 24 with a localized message. It then makes one data-source
 * call: createFile for home, renameFile for lock, deleteFile for both. IOException, AuthException
 * and SecurityException are logged with Timber and turned into a failure value, while other
 * exceptions propagate. The two fields are set once in the constructor and shared by all three
 * methods.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.norsavan.affirmations.R;

import java.io.IOException;

import app.core.contracts.ResourceProvider;
import app.data.api.FileWriter;
import domain.repository.WallpaperRepository;
import exceptions.AuthException;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.internal.obf.Result;
import kotlin.internal.obf.ResultKt;

public final class WallpaperRepositoryImpl implements WallpaperRepository {
    private final FileWriter wallpaperDataSource;
    private final ResourceProvider resourceDataSource;

    /**
     * Both collaborators must be non-null, because Intrinsics throws on null before either field
     * is assigned.
     */
    public WallpaperRepositoryImpl(FileWriter wallpaperDataSource, ResourceProvider resourceDataSource) {
        Intrinsics.checkNotNullParameter(wallpaperDataSource, "wallpaperDataSource");
        Intrinsics.checkNotNullParameter(resourceDataSource, "resourceDataSource");
        this.wallpaperDataSource = wallpaperDataSource;
        this.resourceDataSource = resourceDataSource;
    }

    @Override
    public Object setHomeWallpaper(String imagePath) {
        // The null check sits outside the try block, so a null path throws to the caller instead
        // of becoming a failure Result.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        try {
            // Setting the wallpaper is only supported from API level 24
            if (Build.VERSION.SDK_INT < 24) {
                // The message comes from the resource provider, so the failure text is localized.
                // The AuthException thrown next is caught below, so on API 23 the call returns a
                // failure and touches no file.
                String message = this.resourceDataSource.getString(R.string.oops_we_cannot_do_this);
                throw new AuthException(message);
            }

            Result.Companion companion = Result.companion;
            // An IOException or SecurityException from the data source skips the success return
            // and lands in the matching catch.
            this.wallpaperDataSource.createFile(imagePath);
            Unit unit = Unit.INSTANCE;
            // Success carries Unit, so the only information is that the call finished.
            return Result.success(unit);
        } catch (IOException ioException) {
            Timber.d(ioException);
            Result.Companion companion = Result.companion;
            // ResultKt.failure wraps the exception into a failure value, and Result.success hands
            // it back as the method's Object. Callers must therefore inspect the Result to see the
            // error.
            return Result.success(ResultKt.failure(ioException));
        } catch (AuthException authException) {
            Timber.d(authException);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(authException));
        } catch (SecurityException exception) {
            Timber.d(exception);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(exception));
        }
    }

    @Override
    public Object setLockWallpaper(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        try {
            // Setting the wallpaper is only supported from API level 24
            if (Build.VERSION.SDK_INT < 24) {
                String message = this.resourceDataSource.getString(R.string.oops_we_cannot_do_this);
                throw new AuthException(message);
            }

            Result.Companion companion = Result.companion;
            // Same flow as setHomeWallpaper, but the single data-source step is renameFile with
            // the same path.
            this.wallpaperDataSource.renameFile(imagePath);
            Unit unit = Unit.INSTANCE;
            return Result.success(unit);
        } catch (IOException ioException) {
            Timber.d(ioException);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(ioException));
        } catch (AuthException authException) {
            Timber.d(authException);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(authException));
        } catch (SecurityException exception) {
            Timber.d(exception);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(exception));
        }
    }

    @Override
    public Object setHomeAndLockWallpaper(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        try {
            // Setting the wallpaper is only supported from API level 24
            if (Build.VERSION.SDK_INT < 24) {
                String message = this.resourceDataSource.getString(R.string.oops_we_cannot_do_this);
                throw new AuthException(message);
            }

            Result.Companion companion = Result.companion;
            // Same flow again, and here the single data-source call is deleteFile.
            this.wallpaperDataSource.deleteFile(imagePath);
            Unit unit = Unit.INSTANCE;
            return Result.success(unit);
        } catch (IOException ioException) {
            Timber.d(ioException);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(ioException));
        } catch (AuthException authException) {
            Timber.d(authException);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(authException));
        } catch (SecurityException exception) {
            Timber.d(exception);
            Result.Companion companion = Result.companion;
            return Result.success(ResultKt.failure(exception));
        }
    }

}
