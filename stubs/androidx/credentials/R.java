// Stand-in for the R class that an app build generates for the credentials library (its AAR ships only R.txt): the drawables its create path reads, numbered as R.txt lists them.
package androidx.credentials;

public final class R {
    public static final class drawable {
        public static int ic_other_sign_in = 0x0;
        public static int ic_passkey = 0x0;
        public static int ic_password = 0x0;
    }
}
