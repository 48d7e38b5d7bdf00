/*
 * Covers file transfer between the site and the device. A download from an in-app URL opens a
 * create-document picker. The picked document then receives the file fetched from a local
 * HttpServer with the site cookie and user agent, and a notice page reports whether it was saved.
 * Uploads go through the WebView file chooser, which hands the picked URI back to the page, or
 * null on a cancel or a second chooser.
 */
package ir.velvatra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.web.DownloadRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class DownloadUploadTest extends Harness {
    private static final byte[] CSV = "a,b\n1,2\n".getBytes();
    /**
     * One entry per request in the form Cookie|User-Agent; a missing header shows as null.
     */
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 shuts the server down at once after each test.
            server.stop(0);
        }
    }

    /** A server on this machine: /export.csv answers with CSV, anything else with 404. */
    private String serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the returned base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("Cookie") + "|" + exchange.getRequestHeaders().getFirst("User-Agent"));
            boolean found = exchange.getRequestURI().getPath().equals("/export.csv");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? CSV.length : -1);
            exchange.getResponseBody().write(found ? CSV : new byte[0]);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void download(MainActivity activity, String url) {
        // Feeds the site view's download listener as the WebView would: user agent UA/1, an
        // attachment disposition naming export.csv, the CSV type and a length of 10.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart(url, "UA/1", "attachment; filename=export.csv", "text/csv", 10);
    }

    /**
     * Answers the save picker with a document, then waits for the notice. The pending request is
     * pointed at the server on this machine, as the site's own host is not reachable here.
     */
    private void save(MainActivity activity, String url, Intent picked, int result) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        activity.pendingDownload = new DownloadRequest(url, "UA/1", "attachment; filename=export.csv", "text/csv");
        shadowOf(activity).receiveResult(picker.intent, result, picked);
        // Polls every 10 ms, at most 500 times (about 5 s), idling the main looper so a posted
        // result can land, until an overlay page appears; a cancel skips the wait.
        for (int wait = 0; wait < 500 && result == Activity.RESULT_OK && overlayUrl(activity) == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aDownloadOpensTheSavePickerForInAppUrlsOnly() {
        MainActivity activity = startOnboarded();
        download(activity, "https://app.vendor.example/export.csv");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker asks to create a document typed from the download's MIME type and titled with
        // the filename from the disposition.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/csv", picker.getType());
        assertEquals("export.csv", picker.getStringExtra(Intent.EXTRA_TITLE));

        download(activity, "https://other.example/export.csv");
        // A download from another host starts no picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void thePickedDocumentGetsTheServedFile() throws Exception {
        String url = serve() + "/export.csv";
        MainActivity activity = startOnboarded();
        // The cookie is set for the local URL, the one the request now points at, and it must
        // reach the server.
        CookieManager.getInstance().setCookie(url, "session=42");
        File document = File.createTempFile("export", ".csv");
        document.deleteOnExit();
        download(activity, "https://app.vendor.example/export.csv");
        save(activity, url, new Intent().setData(Uri.fromFile(document)), Activity.RESULT_OK);
        assertArrayEquals(CSV, Files.readAllBytes(document.toPath()));
        // The first request carried the session cookie and the listener's user agent.
        assertEquals("session=42|UA/1", seen.get(0));
        assertEquals(ASSETS + "notice.html#export-saved", overlayUrl(activity));
    }

    @Test
    public void failedOrCancelledSavesSaveNothing() throws Exception {
        String base = serve();
        MainActivity activity = startOnboarded();
        download(activity, "https://app.vendor.example/export.csv");
        // A 404 writes nothing to the content URI and ends in the failed notice.
        save(activity, base + "/missing.csv", new Intent().setData(Uri.parse("content://docs/x")), Activity.RESULT_OK);
        assertEquals(ASSETS + "notice.html#export-failed", overlayUrl(activity));

        MainActivity cancelled = startOnboarded();
        seen.clear();
        download(cancelled, "https://app.vendor.example/export.csv");
        save(cancelled, base + "/export.csv", null, Activity.RESULT_CANCELED);
        // A cancelled picker sends no request and clears the pending download.
        assertTrue(seen.isEmpty());
        assertNull(cancelled.pendingDownload);

        // With activity checking on, no app resolves the picker, so starting it fails and the
        // failed notice shows at once.
        shadowOf(app).checkActivities(true);
        MainActivity noPicker = startOnboarded();
        download(noPicker, "https://app.vendor.example/export.csv");
        assertNull(noPicker.pendingDownload);
        assertEquals(ASSETS + "notice.html#export-failed", overlayUrl(noPicker));
    }

    /**
     * Minimal chooser parameters: one image type, no capture, and a GET_CONTENT intent for the app
     * to start.
     */
    private static final class Chooser extends WebChromeClient.FileChooserParams {
        public int getMode() {
            return MODE_OPEN;
        }

        public String[] getAcceptTypes() {
            return new String[] {"image/*"};
        }

        public boolean isCaptureEnabled() {
            return false;
        }

        public CharSequence getTitle() {
            return null;
        }

        public String getFilenameHint() {
            return null;
        }

        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }

    private static final class Answer implements ValueCallback<Uri[]> {
        /**
         * Records each callback value in order, so a test sees both how often the callback was
         * answered and with what.
         */
        final List<Uri[]> values = new ArrayList<>();

        public void onReceiveValue(Uri[] value) {
            values.add(value);
        }
    }

    private Answer choose(MainActivity activity) {
        Answer answer = new Answer();
        // Calls the site view's chrome client directly, as the WebView would for a file input.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, answer, new Chooser());
        return answer;
    }

    @Test
    public void theFileChooserHandsThePickToThePage() {
        MainActivity activity = startOnboarded();
        Answer answer = choose(activity);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/1");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // A single picked URI comes back as a one-element array.
        assertArrayEquals(new Uri[] {picked}, answer.values.get(0));
    }

    @Test
    public void aCancelOrASecondChooserAnswersNull() {
        MainActivity activity = startOnboarded();
        Answer first = choose(activity);
        Answer second = choose(activity);
        // Opening a second chooser answers the first one with null at once.
        assertEquals(1, first.values.size());
        assertNull(first.values.get(0));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // The cancelled picker answers the second chooser with null as well.
        assertEquals(1, second.values.size());
        assertNull(second.values.get(0));
    }
}
