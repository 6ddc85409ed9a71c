// Stand-in for connect-client's read-data response message (renamed): parses with the served ResponseProto.ReadDataResponse.
package androidx.health.platform.client.proto;

public final class x1_2 {
    public final ResponseProto.ReadDataResponse proto;

    private x1_2(ResponseProto.ReadDataResponse proto) {
        this.proto = proto;
    }

    public static x1_2 v(byte[] bytes) throws InvalidProtocolBufferException {
        return new x1_2(ResponseProto.ReadDataResponse.parseFrom(bytes));
    }
}
