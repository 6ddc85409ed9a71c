// Stand-in for a JSON library's tree node (Gson renamed): a string, number or boolean, on Gson's JsonPrimitive.
package json;

import com.google.gson.JsonPrimitive;

public class JsonValue {
    private final JsonPrimitive primitive;

    public JsonValue(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    public String asString() {
        if (primitive == null) throw new UnsupportedOperationException(getClass().getSimpleName());
        return primitive.getAsString();
    }

    public long asLong() {
        if (primitive == null) throw new UnsupportedOperationException(getClass().getSimpleName());
        return primitive.getAsLong();
    }

    public JsonObjectValue asObject() {
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** The JSON text of this value. */
    @Override
    public String toString() {
        return primitive.toString();
    }
}
