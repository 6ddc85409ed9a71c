// Stand-in for a JSON library's array node (Gson renamed).
package json;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public final class JsonArrayValue extends JsonValue {
    public final List<JsonValue> elements = new ArrayList<>();

    public JsonArrayValue() {
        super(null);
    }

    @Override
    public String toString() {
        StringJoiner json = new StringJoiner(",", "[", "]");
        elements.forEach(element -> json.add(element.toString()));
        return json.toString();
    }
}
