/*
 * Sends an image URI or text out of the app. Four methods each share an image to one named app,
 * one opens the system chooser, one copies text to the clipboard and one saves a file into
 * Downloads. Targeted sharing picks the first installed activity whose package name contains a
 * hint. When none can be started it opens that app's store page and rethrows NoActivityException.
 * Every method finishes its work before returning Unit and never suspends, so the Continuation
 * argument goes unused.
 */
package app.data.local;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.norsavan.affirmations.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.data.api.FileShareHandler;
import exceptions.CopyException;
import exceptions.NoActivityException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import permissions.PermissionChecker;

public final class ShareIntentLauncher implements FileShareHandler {

    public ShareIntentLauncher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final Context context;

    private final String getAppStoreUrl() {
        // Web store link to this app, appended in brackets to the share text.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private final void openMarketPage(String packageName) {
        try {
            // Tries the store app's market scheme first; when no activity handles it, the web page
            // for the same package opens instead. If that also finds no activity, the
            // ActivityNotFoundException propagates.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(268435456);
            context.startActivity(intent);
        }
    }

    private final void saveImageLegacy(String fileName, String filePath) throws IOException {
        FileOutputStream fos = null;
        try {
            // Path for API levels before 29: writes straight into the public Downloads directory,
            // which needs the WRITE_EXTERNAL_STORAGE permission that writeFile checks.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
            directory.mkdirs();
            File file = new File(directory, fileName);
            fos = new FileOutputStream(file);
            File source = new File(filePath);
            // The whole source file is read into memory and written in one call.
            fos.write(FilesKt.readBytes(source));
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    private final void saveImageScoped(String fileName, String filePath) throws IOException {
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        values.put("mime_type", "image/jpeg");
        values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
        // While is_pending is 1 the new Downloads entry is hidden from other apps; it is cleared
        // only after the bytes are written.
        values.put("is_pending", 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        OutputStream fos = null;
        try {
            if (uri != null) {
                File file = new File(filePath);
                fos = resolver.openOutputStream(uri);
                // A null stream becomes an IOException, which the catch handles by deleting the
                // inserted record.
                if (fos == null) {
                    throw new IOException("Failed to get output stream.");
                }
                fos.write(FilesKt.readBytes(file));
                values.put("is_pending", 0);
                // The update reuses the same values with is_pending set to 0, publishing the
                // entry.
                resolver.update(uri, values, null, null);
            } else {
                throw new IOException("Failed to create new MediaStore record");
            }
        } catch (IOException e) {
            // Remove the incomplete MediaStore record before rethrowing.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
            values.put("is_pending", 0);
        }
    }

    private final void shareToPackage(Uri uri, String packageHint) {
        try {
            String text = context.getString(R.string.share_text);
            String extraTextWithLink = text + " [" + this.getAppStoreUrl() + "]";
            Intent sharingIntent = new Intent("android.intent.action.SEND").setType("image/png").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.TEXT", extraTextWithLink);
            Intrinsics.checkNotNullExpressionValue(sharingIntent, "Intent(Intent.ACTION_SEN\u2026nt.EXTRA_TEXT, extraText)");
            // Flags 0: every activity that can handle the SEND intent, in the order the package
            // manager returns them.
            List allShareApps = context.getPackageManager().queryIntentActivities(sharingIntent, 0);
            Intrinsics.checkNotNullExpressionValue(allShareApps, "context.packageManager.q\u2026tentActivities(intent, 0)");
            Iterator iterator = allShareApps.iterator();
            ResolveInfo resolveInfo = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ResolveInfo candidate = (ResolveInfo) next;
                String packageName = candidate.activityInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "resolveInfo.activityInfo.packageName");
                String lowerCase = packageName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Package names are lower-cased before the substring test, so the hint must be
                // lower case. It also matches longer package names that contain it, and the first
                // match in query order wins.
                if (StringsKt.contains(lowerCase, packageHint, false)) {
                    resolveInfo = (ResolveInfo) next;
                    break;
                }
            }
            ResolveInfo target = resolveInfo;
            if (target == null) {
                // Thrown inside the try so that the catch below opens the store page for the hint
                // before rethrowing.
                throw new NoActivityException("Activity with package name " + packageHint + " not found");
            }
            sharingIntent.setPackage(target.activityInfo.packageName);
            // A launch failure here also surfaces as NoActivityException and so also leads to the
            // store page.
            startShareActivity(sharingIntent);
        } catch (NoActivityException e) {
            // Send the user to the store page of the missing app, then report the failure.
            openMarketPage(packageHint);
            throw e;
        }
    }

    private final void startShareActivity(Intent intent) {
        try {
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
            throw new NoActivityException(message);
        }
    }

    @Override
    public Object deleteUri(Uri uri, Continuation<? super Unit> continuation) {
        shareToPackage(uri, "com.whatsapp");
        return Unit.INSTANCE;
    }

    @Override
    public Object copyUri(Uri uri, Continuation<? super Unit> continuation) {
        String text = this.context.getString(R.string.share_text);
        String extraTextWithLink = text + " [" + this.getAppStoreUrl() + "]";
        Intent sharingIntent = new Intent("android.intent.action.SEND")
                .setType("image/png")
                .putExtra("android.intent.extra.STREAM", uri)
                .putExtra("android.intent.extra.TEXT", extraTextWithLink);
        Intrinsics.checkNotNullExpressionValue(sharingIntent, "Intent(Intent.ACTION_SEN\u2026nt.EXTRA_TEXT, extraText)");
        // The chooser lets the user pick any app that accepts the intent, so no package hint or
        // store fallback is involved.
        Intent chooserIntent = Intent.createChooser(sharingIntent, this.context.getString(R.string.share_via));
        Intrinsics.checkNotNullExpressionValue(chooserIntent, "createChooser(intent, co\u2026ring(R.string.share_via))");
        startShareActivity(chooserIntent);
        return Unit.INSTANCE;
    }

    @Override
    public Object exportUri(Uri uri, Continuation<? super Unit> continuation) {
        shareToPackage(uri, "com.twitter.android");
        return Unit.INSTANCE;
    }

    @Override
    public Object downloadFile(String text, Continuation<? super Unit> continuation) throws CopyException {
        // A null clipboard service is reported as CopyException; otherwise the text replaces the
        // primary clip under the label "motivation".
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
        if (clipboard == null) {
            throw new CopyException();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("motivation", text));
            return Unit.INSTANCE;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public Object writeFile(String filePath, Continuation<? super Unit> continuation) throws IOException {
        // Timestamped name: a millisecond value of 1234 gives "mt_1234.jpg", and two calls in the
        // same millisecond produce the same name.
        String fileName = "mt_" + System.currentTimeMillis() + ".jpg";
        // From API 29 the MediaStore path needs no storage permission. Earlier versions write
        // directly to the directory and need WRITE_EXTERNAL_STORAGE, and without it a
        // SecurityException is thrown.
        if (Build.VERSION.SDK_INT >= 29) {
            saveImageScoped(fileName, filePath);
        } else if (PermissionChecker.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveImageLegacy(fileName, filePath);
        } else {
            throw new SecurityException("Requires WRITE_EXTERNAL_STORAGE permission");
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object importUri(Uri uri, Continuation<? super Unit> continuation) {
        shareToPackage(uri, "com.instagram.android");
        return Unit.INSTANCE;
    }

    @Override
    public Object openUri(Uri uri, Continuation<? super Unit> continuation) {
        shareToPackage(uri, "com.facebook.katana");
        return Unit.INSTANCE;
    }
}
