// Stand-in for Tink's DeterministicAead primitive (renamed): encrypt and decrypt deterministically with associated data.
package ma;

import com.google.crypto.tink.DeterministicAead;

public interface b_2 extends DeterministicAead {
}
