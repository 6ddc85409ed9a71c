// Stand-in for Play services' API options (renamed): l is "no options".
package com.google.android.gms.common.api;

public final class b_2 {
    public static final b_2 l = new b_2();
}
