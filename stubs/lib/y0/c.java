package y0;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Kotlin's AbstractList.SubList (shrunk name y0.c): the elements from fromIndex up to toIndex. */
public final class c extends AbstractList<Object> {
    public final List list;
    public final int fromIndex;
    public final int toIndex;

    public c(List list, int fromIndex, int toIndex) {
        // If fromIndex is above toIndex, this throws IndexOutOfBoundsException, while Kotlin
        // throws IllegalArgumentException.
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        this.list = list;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size());
        }
        return list.get(fromIndex + index);
    }

    @Override
    public int size() {
        return toIndex - fromIndex;
    }
}
