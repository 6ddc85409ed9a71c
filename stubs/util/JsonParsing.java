// Stand-in for a JSON library's parser (Gson renamed): Gson parses the text, and its tree is copied into the json.* nodes.
package util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import json.JsonArrayValue;
import json.JsonNullValue;
import json.JsonObjectValue;
import json.JsonValue;

public final class JsonParsing {
    /** Throws on malformed text. */
    public static JsonValue parse(String json) {
        return copy(JsonParser.parseString(json));
    }

    private static JsonValue copy(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObjectValue object = new JsonObjectValue();
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                object.members.put(member.getKey(), copy(member.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArrayValue array = new JsonArrayValue();
            element.getAsJsonArray().forEach(item -> array.elements.add(copy(item)));
            return array;
        }
        return element.isJsonNull() ? new JsonNullValue() : new JsonValue(element.getAsJsonPrimitive());
    }
}
