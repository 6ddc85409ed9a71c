// Stand-in for connect-client's read-data-range response message (renamed): parses with the served ResponseProto.ReadDataRangeResponse.
package androidx.health.platform.client.proto;

public final class b2_2 {
    public final ResponseProto.ReadDataRangeResponse proto;

    private b2_2(ResponseProto.ReadDataRangeResponse proto) {
        this.proto = proto;
    }

    public static b2_2 w(byte[] bytes) throws InvalidProtocolBufferException {
        return new b2_2(ResponseProto.ReadDataRangeResponse.parseFrom(bytes));
    }
}
