// Stand-in for an obfuscated Play services measurement class (renamed): only passed as a type.
package com.google.android.gms.internal.measurement;

public final class ra_2 {
}
