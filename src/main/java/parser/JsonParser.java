package parser;

import json.JsonNode;

/** Gson's JsonParser.parseString under the names the screens use. */
public final class JsonParser {
    private JsonParser() {
    }

    public static JsonNode parseString(String json) {
        return new JsonNode(com.google.gson.JsonParser.parseString(json));
    }

    public static JsonNode parse(String json) {
        return parseString(json);
    }
}
