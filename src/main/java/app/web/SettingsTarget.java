/*
 * A fieldless UrlTarget singleton, so routing the settings link carries no data beyond its type.
 */
package app.web;

/** The native settings link, opened as the bundled settings page. */
public final class SettingsTarget implements UrlTarget {
    public static final SettingsTarget INSTANCE = new SettingsTarget();

    private SettingsTarget() {
    }
}
