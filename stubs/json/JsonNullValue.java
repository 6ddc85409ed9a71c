// Stand-in for a JSON library's null node (Gson renamed).
package json;

public final class JsonNullValue extends JsonValue {
    public JsonNullValue() {
        super(null);
    }

    @Override
    public String toString() {
        return "null";
    }
}
