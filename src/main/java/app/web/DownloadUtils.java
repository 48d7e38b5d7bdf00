package app.web;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the system "save file" picker intent for a download and holds the
 * background executor and main-thread handler used by downloads.
 */
public abstract class DownloadUtils {
    /**
     * This is a single thread, so saves submitted here run one at a time, in submission order.
     */
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Work posted here runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Intent createSaveIntent(DownloadRequest request) {
        // This fallback is used when mimeType is null, empty, or made only of whitespace.
        String mimeType = "application/octet-stream";
        if (request.mimeType != null) {
            // Keep the given MIME type only if it is not blank.
            for (int i = 0; i < request.mimeType.length(); i++) {
                char ch = request.mimeType.charAt(i);
                // Both checks are needed so that non-breaking and other Unicode space characters
                // also count as blank.
                if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                    mimeType = request.mimeType;
                    break;
                }
            }
        }
        // The file name is guessed from the original mimeType, even when the picker type fell back
        // to octet-stream.
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType)
            .putExtra(
                Intent.EXTRA_TITLE,
                URLUtil.guessFileName(request.url, request.contentDisposition, request.mimeType)
            );
    }
}
