package app.web;

/** Reports the outcome of a saved export to the activity. */
public final class ExportResultNotifier implements Runnable {
    public final MainCallback handler;
    public final boolean succeeded;

    public ExportResultNotifier(MainCallback handler, boolean succeeded) {
        this.handler = handler;
        this.succeeded = succeeded;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Boolean bool = this.succeeded;
        // Success shows the export-saved notice key; anything else shows export-failed.
        handler.activity.showNotice(bool ? "export-saved" : "export-failed");
    }
}
