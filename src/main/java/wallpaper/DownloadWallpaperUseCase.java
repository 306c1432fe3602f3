/*
 * Applies a wallpaper change for one image path. DownloadWallpaperParams carries the path, and the
 * generic execute casts to that type. The typed execute then hands the path to the repository's
 * setHomeAndLockWallpaper and returns its result unchanged.
 */
package wallpaper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.obf.n_2;

import domain.repository.WallpaperRepository;

import usecase.UseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import usecase.result.ResultUseCase;

public final class DownloadWallpaperUseCase extends ResultUseCase {
    private final WallpaperRepository repository;

    /**
     * Holds only the image path. Equality and hash code come from that path alone, so params built
     * from equal strings are interchangeable.
     */
    public static final class DownloadWallpaperParams implements UseCase.Params {
        private final String imagePath;

        public DownloadWallpaperParams(String imagePath) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            this.imagePath = imagePath;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof DownloadWallpaperParams) && Intrinsics.areEqual(this.imagePath, ((DownloadWallpaperParams) other).imagePath);
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public int hashCode() {
            return this.imagePath.hashCode();
        }

        public String toString() {
            return "Params(imagePath=" + this.imagePath + ")";
        }
    }

    public DownloadWallpaperUseCase(WallpaperRepository wallpaperRepository) {
        Intrinsics.checkNotNullParameter(wallpaperRepository, "wallpaperRepository");
        this.repository = wallpaperRepository;
    }

    /**
     * Entry from the generic ResultUseCase signature; params of any other type throw
     * ClassCastException at this cast.
     */
    @Override // usecase.result.ResultUseCase
    public Object execute(UseCase.Params params, Continuation continuation) {
        return execute((DownloadWallpaperParams) params, continuation);
    }

    public Object execute(DownloadWallpaperParams downloadWallpaperParams, Continuation<? super n_2<Unit>> continuation) {
        return this.repository.setHomeAndLockWallpaper(downloadWallpaperParams.getImagePath());
    }
}
