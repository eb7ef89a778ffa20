/*
 * Walks a HashMap through HashMapIterator and returns each entry's value; its remove deletes that
 * entry by key.
 */
package FenleRen;

import com.baidu.java.HashMap;

import java.util.Iterator;

public final class ValueIterator extends HashMapIterator implements Iterator {

    private ValueIterator(HashMap hashMap) {
        super(hashMap);
    }

    public ValueIterator(HashMap hashMap, byte ignored) {
        this(hashMap);
    }

    @Override
    public final Object next() {
        return nextEntry().value;
    }

}
