// Stand-in for a JSON library's field excluder (Gson renamed): DEFAULT adds no exclusion to Gson's own.
package jsoninternal;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class FieldFilter implements ExclusionStrategy {
    public static final FieldFilter DEFAULT = new FieldFilter();

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
