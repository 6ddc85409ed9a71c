// Stand-in for connect-client's get-changes response message (renamed): parses with the served ResponseProto.GetChangesResponse.
package androidx.health.platform.client.proto;

public final class e2_2 {
    public final ResponseProto.GetChangesResponse proto;

    private e2_2(ResponseProto.GetChangesResponse proto) {
        this.proto = proto;
    }

    public static e2_2 q(byte[] bytes) throws InvalidProtocolBufferException {
        return new e2_2(ResponseProto.GetChangesResponse.parseFrom(bytes));
    }
}
