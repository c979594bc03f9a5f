package json;

import com.google.gson.JsonElement;

/** A Gson JsonElement under the name the save tasks use. */
public class JsonNode {
    public final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    /** Gson's getAsJsonArray(); throws IllegalStateException when this is not an array. */
    public JsonArrayWrapper getAsJsonArray() {
        return new JsonArrayWrapper(element.getAsJsonArray());
    }

    public JsonArrayWrapper asArray() {
        return getAsJsonArray();
    }
}
