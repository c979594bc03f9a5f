package b1;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

/** A Gson JsonArray; field {@link #a} holds its elements in order. */
public class ElementList implements Iterable<o> {
    public final ArrayList<o> a = new ArrayList<>();

    public ElementList(JsonArray array) {
        for (JsonElement element : array.asList()) {
            a.add(new o(element));
        }
    }

    @Override
    public Iterator<o> iterator() {
        return a.iterator();
    }
}
