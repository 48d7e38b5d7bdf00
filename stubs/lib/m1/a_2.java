package m1;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** Stand-in for Kotlin's MatcherMatchResult.groupValues (shrunk name m1.a_2): group 0 first, a missing group as "". */
public final class a_2 extends AbstractList<String> {
    public final Matcher matcher;

    public a_2(androidx.biometric.w_2 match) {
        this.matcher = (Matcher) match.a;
    }

    /** size. */
    public int a() {
        return size();
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group == null ? "" : group;
    }
}
