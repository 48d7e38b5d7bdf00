package m1;

/** Stand-in for Kotlin's StringsKt (shrunk name m1.h_2). */
public final class h_2 {
    /** trim: drops leading and trailing whitespace, Unicode spaces included. */
    public static CharSequence J(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** toIntOrNull(radix). */
    public static Integer I(String text, int radix) {
        try {
            return Integer.valueOf(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }
}
