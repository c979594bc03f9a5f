/*
 * Exposes an array of enum constants as a read-only Kotlin list, keeping the caller's array rather
 * than a copy, so later writes to that array show through the list.
 */
package collections;

import java.io.Serializable;

import kotlin.collections.AbstractList;

public final class EnumList extends AbstractList implements Serializable {
    public final Enum[] values;

    public EnumList(Enum[] values) {
        super();

        this.values = values;
    }

    // A constant is contained only when the slot at its ordinal holds that very constant.
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum value = (Enum) element;
        int index = value.ordinal();
        // An out-of-range ordinal yields null, which never equals the non-null constant. Example:
        // a constant with ordinal 2 in a three-element array is found only if values[2] is that
        // same constant.
        return (index >= 0 && index <= this.values.length - 1 ? this.values[index] : null) == value;
    }

    @Override
    public final Object get(int index) {
        int length = this.values.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return this.values[index];
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final int indexOf(Object element) {
        int result = -1;
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) element;
        int index = value.ordinal();
        if ((index >= 0 && index <= this.values.length - 1 ? this.values[index] : null) == value) {
            result = index;
        }
        return result;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // These lookups only ever check the slot at the constant's own ordinal, so a match occurs
        // at most once and the first and last index coincide.
        return indexOf((Enum) element);
    }

}
