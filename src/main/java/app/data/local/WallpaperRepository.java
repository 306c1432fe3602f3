/*
 * Sets the device wallpaper from an image file path, on the system screen, the lock screen or
 * both, depending on the interface method called. Each public method decodes the file to a bitmap,
 * checks the SET_WALLPAPER permission, then hands the bitmap to WallpaperManager.
 */
package app.data.local;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

import app.data.api.FileWriter;
import permissions.PermissionChecker;

import exceptions.FileMissingException;

public final class WallpaperRepository implements FileWriter {
    private final Context context;

    public WallpaperRepository(Context context) {
        this.context = context;
    }

    private Bitmap decodeBitmap(String path) throws FileMissingException {
        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
        // BitmapFactory returns null both for a missing file and for data it cannot decode. Both
        // cases become FileMissingException.
        if (bitmap == null) {
            throw new FileMissingException("file (" + path + ") not found");
        }
        return bitmap;
    }

    private WallpaperManager getWallpaperManager() {
        return WallpaperManager.getInstance(context);
    }

    // which: 1 = system wallpaper, 2 = lock screen, 3 = both
    private void setWallpaper(String path, int which) throws IOException {
        // Decoding runs before the permission check, so a bad path fails with FileMissingException
        // even when the permission is absent.
        Bitmap bitmap = decodeBitmap(path);
        if (!PermissionChecker.hasPermission(context, "android.permission.SET_WALLPAPER")) {
            throw new SecurityException("Requires SET_WALLPAPER permission");
        }
        // A null crop hint uses the whole bitmap, and false turns off backup of this wallpaper.
        getWallpaperManager().setBitmap(bitmap, null, false, which);
    }

    @Override
    public void createFile(String imagePath) throws IOException {
        setWallpaper(imagePath, 3);
    }

    @Override
    public void deleteFile(String imagePath) throws IOException {
        setWallpaper(imagePath, 1);
    }

    @Override
    public void renameFile(String imagePath) throws IOException {
        setWallpaper(imagePath, 2);
    }
}
