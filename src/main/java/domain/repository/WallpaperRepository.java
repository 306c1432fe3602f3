/*
 * Declares three wallpaper setters that take an image path, return an untyped Object and take no
 * Continuation.
 */
package domain.repository;

public interface WallpaperRepository {
    Object setHomeWallpaper(String path);

    Object setLockWallpaper(String path);

    Object setHomeAndLockWallpaper(String path);

}
