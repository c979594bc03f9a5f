package json;

import com.google.gson.Gson;

/** Gson under the name the screens use for reading and writing the saved JSON lists. */
public class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(JsonNode node, Class<T> type) {
        return gson.fromJson(node.element, type);
    }

    public <T> T convert(JsonNode node, Class<T> type) {
        return fromJson(node, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
