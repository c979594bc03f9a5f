package json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/** A Gson JsonArray; {@link #elements} holds its elements in order. */
public class JsonArrayWrapper {
    public final ArrayList<JsonNode> elements = new ArrayList<>();

    public JsonArrayWrapper(JsonArray array) {
        for (JsonElement element : array.asList()) {
            elements.add(new JsonNode(element));
        }
    }

    public JsonNode get(int index) {
        return elements.get(index);
    }
}
