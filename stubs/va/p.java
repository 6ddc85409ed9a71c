// Stand-in for Tink's output prefixes (renamed): a the empty prefix, a(id) the legacy and b(id) the Tink prefix.
package va;

import cb.a_2;

import com.google.crypto.tink.internal.OutputPrefixUtil;

public final class p {
    public static final a_2 a = a_2.a(new byte[0]);

    public static a_2 a(int id) {
        return a_2.a(OutputPrefixUtil.getLegacyOutputPrefix(id).toByteArray());
    }

    public static a_2 b(int id) {
        return a_2.a(OutputPrefixUtil.getTinkOutputPrefix(id).toByteArray());
    }
}
