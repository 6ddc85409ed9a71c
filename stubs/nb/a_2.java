// Stand-in for App Check's token exchange response (renamed): the token (a) and its time to live, e.g. "3600s" (b).
package nb;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String token, String timeToLive) {
        a = token;
        b = timeToLive;
    }
}
