// Stand-in for a JSON library's codec (Gson renamed): hands every call on to Gson.
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.Strictness;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import jsoninternal.FieldFilter;

public final class JsonCodec {
    public static final FieldNamingStrategy DEFAULT_FIELD_NAMING = FieldNamingPolicy.IDENTITY;
    public static final Strictness DEFAULT_SETTINGS = Strictness.LEGACY_STRICT;
    public static final ToNumberStrategy DEFAULT_OBJECT_TO_NUMBER = ToNumberPolicy.DOUBLE;
    public static final ToNumberStrategy DEFAULT_NUMBER_TO_NUMBER = ToNumberPolicy.LAZILY_PARSED_NUMBER;

    private final Gson gson;

    public JsonCodec(FieldFilter filter, FieldNamingStrategy fieldNaming, Map<Type, InstanceCreator<?>> instanceCreators,
            Strictness settings, List<TypeAdapterFactory> factories, List<TypeAdapterFactory> hierarchyFactories,
            List<TypeAdapterFactory> addedFactories, ToNumberStrategy objectToNumber, ToNumberStrategy numberToNumber,
            List<ReflectionAccessFilter> reflectionFilters) {
        GsonBuilder builder = new GsonBuilder()
                .setExclusionStrategies(filter)
                .setFieldNamingStrategy(fieldNaming)
                .setStrictness(settings)
                .setObjectToNumberStrategy(objectToNumber)
                .setNumberToNumberStrategy(numberToNumber);
        instanceCreators.forEach(builder::registerTypeAdapter);
        for (List<TypeAdapterFactory> list : List.of(factories, hierarchyFactories, addedFactories)) {
            list.forEach(builder::registerTypeAdapterFactory);
        }
        reflectionFilters.forEach(builder::addReflectionAccessFilter);
        gson = builder.create();
    }

    /** Reads json as the given type; throws when the text does not fit it. */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
