package host;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's download service. On a device, DownloadManager hands each request to a system process
 * that fetches the URL into the destination file and broadcasts ACTION_DOWNLOAD_COMPLETE; under
 * Robolectric, the host here, its ShadowDownloadManager only records requests. This shadow keeps that
 * record and does the system's part: each enqueued request is fetched from its http(s) URL (the
 * backend stand-in's file server on this machine) into its destination when the main looper next
 * runs, and query answers with every column the app reads. Registered in robolectric.properties.
 */
@Implements(DownloadManager.class)
public class HostDownloadManager extends ShadowDownloadManager {
    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_REASON};

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        shadow.setStatus(DownloadManager.STATUS_PENDING);
        new Handler(Looper.getMainLooper()).post(() -> transfer(id, shadow));
        return id;
    }

    private static void transfer(long id, ShadowRequest request) {
        if (request.getStatus() != DownloadManager.STATUS_PENDING) {
            return;
        }
        if (waitingForNetwork) {
            request.setStatus(DownloadManager.STATUS_PAUSED);
            return;
        }
        request.setStatus(DownloadManager.STATUS_RUNNING);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            File target = new File(request.getDestination().getPath());
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            request.setTotalSize(connection.getContentLengthLong());
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
                request.setBytesSoFar(in.transferTo(out));
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static boolean waitingForNetwork;

    /**
     * As the system does while the device has no usable network: while [waiting], downloads wait in
     * STATUS_PAUSED; when it ends, each waiting download is fetched when the main looper next runs.
     */
    public static void waitForNetwork(boolean waiting) {
        waitingForNetwork = waiting;
        if (waiting) {
            return;
        }
        Map<Long, DownloadManager.Request> requests = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        synchronized (ShadowDownloadManager.class) {
            for (Map.Entry<Long, DownloadManager.Request> entry : requests.entrySet()) {
                ShadowRequest request = Shadow.extract(entry.getValue());
                if (request.getStatus() == DownloadManager.STATUS_PAUSED) {
                    request.setStatus(DownloadManager.STATUS_PENDING);
                    long id = entry.getKey();
                    new Handler(Looper.getMainLooper()).post(() -> transfer(id, request));
                }
            }
        }
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        Integer statusFlags = ReflectionHelpers.getField(query, "mStatusFlags");
        Map<Long, DownloadManager.Request> requests = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        synchronized (ShadowDownloadManager.class) {
            for (Map.Entry<Long, DownloadManager.Request> entry : requests.entrySet()) {
                ShadowRequest request = Shadow.extract(entry.getValue());
                if (ids != null && !contains(ids, entry.getKey())
                        || statusFlags != null && (request.getStatus() & statusFlags) == 0) {
                    continue;
                }
                boolean done = request.getStatus() == DownloadManager.STATUS_SUCCESSFUL;
                cursor.addRow(new Object[] {entry.getKey(), request.getUri().toString(),
                        done ? request.getDestination().toString() : null, request.getStatus(), request.getTotalSize(),
                        request.getBytesSoFar(), request.getTitle(), 0});
            }
        }
        return cursor;
    }

    private static boolean contains(long[] ids, long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
