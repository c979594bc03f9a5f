package b1;

import com.google.gson.Gson;

/** Gson under the name the home and preview screens use. */
public class m_2 {
    private final Gson gson = new Gson();

    /** Gson's fromJson(JsonElement, Class). */
    public <T> T b(o element, Class<T> type) {
        return gson.fromJson(element.element, type);
    }

    /** Gson's toJson(Object). */
    public String g(Object value) {
        return gson.toJson(value);
    }
}
