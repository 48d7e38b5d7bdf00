package ir.velvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.web.TrustedOrigins;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Test;

public class SiteBridgeTest extends Harness {
    private static String share(String title, String url) {
        return "{\"type\":\"share\",\"title\":\"" + title + "\",\"url\":\"" + url + "\"}";
    }

    private static String analysis(String date) {
        return "{\"type\":\"analysis-completed\",\"date\":\"" + date + "\"}";
    }

    @Test
    public void shareStartsAChooserForTheSiteUrl() {
        MainActivity activity = startOnboarded();
        site(activity, SITE_ORIGIN, true, share("Report", "https://app.vendor.example/r/1"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://app.vendor.example/r/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Report", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Report", send.getStringExtra(Intent.EXTRA_TITLE));

        site(activity, SITE_ORIGIN, true, " { \"url\" : \"https://app.vendor.example/r/2\" , \"type\" : \"share\" } ");
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.vendor.example/r/2", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));

        shadowOf(app).checkActivities(true);
        site(activity, SITE_ORIGIN, true, share("Report", "https://app.vendor.example/r/1"));
        assertEquals(ASSETS + "notice.html#no-app", overlayUrl(activity));
    }

    @Test
    public void sharesOutsideTheRulesAreDropped() {
        MainActivity activity = startOnboarded();
        StringBuilder longMessage = new StringBuilder(share("", "https://app.vendor.example/"));
        while (longMessage.length() <= 2048) {
            longMessage.insert(1, ' ');
        }
        StringBuilder longTitle = new StringBuilder();
        while (longTitle.length() <= 200) {
            longTitle.append('t');
        }
        List<String> dropped = Arrays.asList(
                share("Report", "https://other.example/r/1"),
                share("Report", "https://app.vendor.example:8443/r/1"),
                share("Report", "http://app.vendor.example/r/1"),
                "{\"type\":\"share\",\"url\":\"https://app.vendor.example/\",\"extra\":\"x\"}",
                share("Re\\u0007port", "https://app.vendor.example/r/1"),
                share(longTitle.toString(), "https://app.vendor.example/r/1"),
                longMessage.toString(),
                "{\"type\":\"share\",\"url\":\"https://app.vendor.example/\",\"url\":\"https://app.vendor.example/\"}",
                share("Report", "https://app.vendor.example/r/1") + "x",
                "{\"type\":\"share\",\"url\":\"https://app.vendor.example/\",\"title\":1}",
                "{\"type\":\"share\",\"url\":\"https://app.vendor.example/\\x\"}",
                "{\"type\":\"share\",\"url\":\"https://app.vendor.example/\"");
        for (String message : dropped) {
            site(activity, SITE_ORIGIN, true, message);
            assertNull(message, shadowOf(activity).getNextStartedActivity());
        }
        site(activity, SITE_ORIGIN, false, share("Report", "https://app.vendor.example/r/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(site(activity, "https://other.example", true, share("Report", "https://app.vendor.example/r/1")));
    }

    @Test
    public void analysisCompletedStoresItsDate() {
        MainActivity activity = startOnboarded();
        site(activity, SITE_ORIGIN, true, analysis("2024-02-29"));
        assertEquals("2024-02-29", prefs().getString("last_analysis_date", null));
    }

    @Test
    public void analysisDatesOutsideTheRulesAreNotStored() {
        MainActivity activity = startOnboarded();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        String future = String.format("%tF", tomorrow);
        for (String message : new String[] {analysis("2023-02-29"), analysis("2024-13-01"), analysis("2023-12-31"), analysis(future), analysis("2024-1-01"),
                "{\"type\":\"analysis-completed\",\"date\":\"2024-02-29\",\"x\":\"y\"}"}) {
            site(activity, SITE_ORIGIN, true, message);
            assertFalse(message, prefs().contains("last_analysis_date"));
        }
    }

    @Test
    public void theShareScriptIsForTheTrustedOriginsOnly() {
        MainActivity activity = startOnboarded();
        assertEquals("https://app.vendor.example/", activity.webView.getUrl());
        SupportLibReflectionUtil.Page page = SupportLibReflectionUtil.page(activity.webView);
        assertEquals(1, page.scripts.size());
        assertEquals(TrustedOrigins.allowedOrigins, new HashSet<>(Arrays.asList(page.scripts.get(0).originRules)));
        assertTrue(page.scripts.get(0).source.contains("navigator"));
        assertEquals(TrustedOrigins.allowedOrigins, new HashSet<>(Arrays.asList(page.listeners.get(0).originRules)));
    }
}
