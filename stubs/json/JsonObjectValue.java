// Stand-in for a JSON library's object node (Gson renamed).
package json;

import com.google.gson.JsonPrimitive;

import java.util.StringJoiner;

import jsoninternal.OrderedMap;

public final class JsonObjectValue extends JsonValue {
    public final OrderedMap<String, JsonValue> members = new OrderedMap<>();

    public JsonObjectValue() {
        super(null);
    }

    @Override
    public JsonObjectValue asObject() {
        return this;
    }

    @Override
    public String toString() {
        StringJoiner json = new StringJoiner(",", "{", "}");
        members.forEach((name, value) -> json.add(new JsonPrimitive(name) + ":" + value));
        return json.toString();
    }
}
