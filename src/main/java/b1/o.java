package b1;

import com.google.gson.JsonElement;

/** A Gson JsonElement under the name the home and preview screens use. */
public class o {
    public final JsonElement element;

    public o(JsonElement element) {
        this.element = element;
    }

    /** Gson's getAsJsonArray(); throws IllegalStateException when this is not an array. */
    public ElementList a() {
        return new ElementList(element.getAsJsonArray());
    }
}
