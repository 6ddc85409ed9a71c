// Stand-in for App Check's token (renamed): the token (a) and how long it lasts in milliseconds (b).
package nb;

public final class b_2 {
    public final String a;
    public final long b;

    private b_2(String token, long expiresInMillis) {
        a = token;
        b = expiresInMillis;
    }

    public static b_2 a(a_2 response) {
        String seconds = response.b.substring(0, response.b.length() - 1);
        return new b_2(response.a, (long) (Double.parseDouble(seconds) * 1000));
    }
}
