// Stand-in for connect-client's error status message (renamed): parses with the served ErrorProto.ErrorStatus.
package androidx.health.platform.client.proto;

public final class f0_2 {
    private final ErrorProto.ErrorStatus proto;

    private f0_2(ErrorProto.ErrorStatus proto) {
        this.proto = proto;
    }

    public static f0_2 v(byte[] bytes) throws InvalidProtocolBufferException {
        return new f0_2(ErrorProto.ErrorStatus.parseFrom(bytes));
    }

    public int r() {
        return proto.getCode();
    }

    public boolean t() {
        return proto.hasMessage();
    }

    public String s() {
        return proto.getMessage();
    }
}
