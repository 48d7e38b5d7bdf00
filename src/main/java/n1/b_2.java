/*
 * Holds a prompt callback whose s and t do nothing here, a feature check handed to v0.l_2, and a
 * small JSON string scanner. The scanner works on a shared Ref.IntRef cursor, so a caller can skip
 * whitespace, read a string and carry on from where the cursor stopped.
 */
package n1;

import kotlin.jvm.internal.Ref;

/**
 * Classes the shrinker merged: the biometric prompt's authentication callback (s on an error or
 * cancel, t on success), WebViewFeature's check and the app's own reader of the flat JSON that
 * the site posts.
 */
public abstract class b_2 {
    /**
     * The kind argument is ignored.
     */
    public b_2(int kind) {
    }

    /** onAuthenticationError. */
    public void s(CharSequence errString) {
    }

    /** onAuthenticationSucceeded. */
    public void t(androidx.biometric.u_2 result) {
    }

    /** isFeatureSupported: the WebView package reports the feature. */
    public static boolean r(String feature) {
        return new v0.l_2(feature).b();
    }

    /** Moves the cursor past JSON whitespace. */
    public static void skipWhitespace(Ref.IntRef position, String data) {
        // Only the four JSON whitespace characters count, and the loop also stops at the end of
        // data.
        while (position.element < data.length() && " \t\n\r".indexOf(data.charAt(position.element)) >= 0) {
            position.element++;
        }
    }

    /**
     * Reads the JSON string at the cursor and moves past its closing quote. Returns null, with
     * the cursor anywhere, when no well-formed string starts there.
     */
    public static String readString(Ref.IntRef position, String data) {
        if (position.element >= data.length() || data.charAt(position.element) != '"') {
            return null;
        }
        position.element++;
        StringBuilder text = new StringBuilder();
        while (position.element < data.length()) {
            char ch = data.charAt(position.element++);
            if (ch == '"') {
                return text.toString();
            }
            // JSON requires raw control characters to be escaped, so one inside the quotes rejects
            // the string.
            if (ch < 0x20) {
                return null;
            }
            if (ch != '\\') {
                text.append(ch);
                continue;
            }
            if (position.element >= data.length()) {
                return null;
            }
            char escape = data.charAt(position.element++);
            // The two strings line up by index: the escape letter n sits at index 5, and index 5
            // of the second string is a newline.
            int index = "\"\\/bfnrt".indexOf(escape);
            if (index >= 0) {
                text.append("\"\\/\b\f\n\r\t".charAt(index));
            } else if (escape == 'u' && position.element + 4 <= data.length()) {
                try {
                    text.append((char) Integer.parseInt(data.substring(position.element, position.element + 4), 16));
                } catch (NumberFormatException e) {
                    return null;
                }
                position.element += 4;
            } else {
                return null;
            }
        }
        // Data that ends before the closing quote gives null.
        return null;
    }
}
