/*
 * Applies a wallpaper change for one image path. SetWallpaperParams carries the path, and the
 * generic execute casts to that type. The typed execute then passes the path to the repository's
 * setHomeWallpaper and returns that result as it is.
 */
package wallpaper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.obf.n_2;

import domain.repository.WallpaperRepository;

import usecase.UseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import usecase.result.ResultUseCase;

public final class SetWallpaperUseCase extends ResultUseCase {
    private final WallpaperRepository repository;

    /**
     * Wraps the image path. equals and hashCode look only at the path, so params holding equal
     * paths are equal.
     */
    public static final class SetWallpaperParams implements UseCase.Params {
        private final String imagePath;

        public SetWallpaperParams(String imagePath) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            this.imagePath = imagePath;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof SetWallpaperParams) && Intrinsics.areEqual(this.imagePath, ((SetWallpaperParams) other).imagePath);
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

    public SetWallpaperUseCase(WallpaperRepository wallpaperRepository) {
        Intrinsics.checkNotNullParameter(wallpaperRepository, "wallpaperRepository");
        this.repository = wallpaperRepository;
    }

    /**
     * Adapts the generic ResultUseCase call; a Params of another type fails this cast with
     * ClassCastException.
     */
    @Override // usecase.result.ResultUseCase
    public Object execute(UseCase.Params params, Continuation continuation) {
        return execute((SetWallpaperParams) params, continuation);
    }

    public Object execute(SetWallpaperParams setWallpaperParams, Continuation<? super n_2<Unit>> continuation) {
        return this.repository.setHomeWallpaper(setWallpaperParams.getImagePath());
    }
}
