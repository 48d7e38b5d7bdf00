package app.web;

/** Reports the outcome of a saved export to the activity. */
public final class ExportResultNotifier implements Runnable {
    public final MainCallback callback;
    public final boolean succeeded;

    public ExportResultNotifier(MainCallback callback, boolean succeeded) {
        this.callback = callback;
        this.succeeded = succeeded;
    }

    @Override
    public final void run() {
        // Success shows the export-saved notice key; anything else shows export-failed.
        callback.activity.showNotice(succeeded ? "export-saved" : "export-failed");
    }
}
