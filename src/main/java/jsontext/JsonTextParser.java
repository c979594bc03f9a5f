package jsontext;

import json.JsonNode;

/** Gson's JsonParser.parseString under the name the Tuya tab uses. */
public final class JsonTextParser {
    private JsonTextParser() {
    }

    public static JsonNode parse(String json) {
        return parser.JsonParser.parseString(json);
    }
}
