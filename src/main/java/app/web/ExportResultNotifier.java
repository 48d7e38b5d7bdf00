package app.web;

/** Reports the outcome of a saved export to the activity. */
public final class ExportResultNotifier implements Runnable {
    public final MainCallback handler;
    public final boolean succeeded;

    public ExportResultNotifier(MainCallback handler, boolean succeeded) {
        this.handler = handler;
        this.succeeded = succeeded;
    }

    @Override
    public final void run() {
        // Success shows the export-saved notice key; anything else shows export-failed.
        handler.activity.showNotice(succeeded ? "export-saved" : "export-failed");
    }
}
