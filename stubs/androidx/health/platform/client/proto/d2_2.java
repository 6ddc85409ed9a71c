// Stand-in for connect-client's request context message (renamed): parses with the served RequestProto.RequestContext.
package androidx.health.platform.client.proto;

public final class d2_2 {
    private final RequestProto.RequestContext proto;

    private d2_2(RequestProto.RequestContext proto) {
        this.proto = proto;
    }

    public static d2_2 y(byte[] bytes) throws InvalidProtocolBufferException {
        return new d2_2(RequestProto.RequestContext.parseFrom(bytes));
    }

    /** The calling package's name. */
    public String t() {
        return proto.getCallingPackage();
    }

    public int w() {
        return proto.getSdkVersion();
    }

    public String v() {
        return proto.getPermissionToken();
    }

    public boolean u() {
        return proto.getIsInForeground();
    }
}
