/*
 * Base class for keyframe holders whose single values field is read differently by each method. It
 * is a List for getKeyframes, isStatic and toString, a Queue for addKeyframe, and a ValueSource
 * for createStream. Which of these casts succeeds depends on the object passed to the constructor,
 * and type selects the toString format.
 */
package app.animation;

import I.KeyframeValue;

import P.PoolEntry;

import S.ValueHolder;
import S.RequestHolder;
import S.ValueSource;
import S.SourceStream;
import S.StreamWrapper;

import g0.CharTable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class BaseKeyframes implements Keyframes, ValueHolder {
    /**
     * Tag fixed at construction. With 0, toString prints the list; with any other value, it uses
     * the Object default. The no-arg constructor sets 1.
     */
    public final int type;
    public final Object values;

    public BaseKeyframes(int type, Object values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public final List getKeyframes() {
        return (List) this.values;
    }

    @Override
    public final boolean isStatic() {
        List list = (List) this.values;
        // An empty list counts as static, as does a single keyframe whose three easing fields are
        // all null.
        if (list.isEmpty()) {
            return true;
        }
        if (list.size() == 1) {
            KeyframeValue keyframe = (KeyframeValue) list.get(0);
            if (keyframe.easing == null && keyframe.xEasing == null && keyframe.yEasing == null) {
                return true;
            }
        }
        return false;
    }

    public final void addKeyframe(PoolEntry entry) {
        Object obj = this.values;
        // Caps the queue at 20 entries; the 21st and later entries are not added.
        if (((Queue) obj).size() < 20) {
            ((Queue) obj).offer(entry);
        }
    }

    @Override
    public final StreamWrapper createStream(RequestHolder requestHolder) {
        // Wraps values in a SourceStream tagged 2; requestHolder is not read.
        return new SourceStream(2, (ValueSource) this.values);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.values;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BaseKeyframes() {
        this.type = 1;
        // reads CharTable so that the class is initialised
        char[] chars = CharTable.chars;
        // The initial capacity of 20 matches the cap in addKeyframe.
        this.values = new ArrayDeque(20);
    }
}
