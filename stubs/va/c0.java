// Stand-in for Tink's ProtoParametersSerialization (renamed): parameters serialized as a key template (c).
package va;

import ab.a1_2;

public final class c0 {
    public final a1_2 c;

    private c0(a1_2 template) {
        c = template;
    }

    public static c0 f(a1_2 template) {
        return new c0(template);
    }
}
