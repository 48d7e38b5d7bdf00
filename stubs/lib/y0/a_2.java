package y0;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Kotlin's AbstractList.IteratorImpl (shrunk name y0.a_2). */
public final class a_2 implements Iterator<Object> {
    public final c list;
    public int index;

    public a_2(c list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
