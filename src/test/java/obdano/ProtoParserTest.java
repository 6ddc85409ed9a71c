/*
 * Checks that ProtoParser, built with an integer tag, turns serialized protobuf bytes into the
 * matching Health Connect client object. Each test builds a message, serializes it through the
 * parse helper, and compares the result's fields or wrapped proto with the input.
 */
package obdano;

import static org.junit.Assert.*;

import androidx.health.platform.client.error.ErrorStatus;
import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.proto.*;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.response.*;
import org.junit.Test;

public class ProtoParserTest {
	/**
	 * Serializes m with toByteArray and hands the raw bytes to a fresh parser for the given tag,
	 * so each call runs the whole bytes-to-object path.
	 */
	static Object parse(int type, MessageLite m) {
		return new ProtoParser(type).invoke(m.toByteArray());
	}

	@Test
	public void errorStatusCarriesCodeAndMessage() {
		var s = (ErrorStatus) parse(0, ErrorProto.ErrorStatus.newBuilder().setCode(4).setMessage("m").build());
		assertEquals(4, s.getErrorCode());
		assertEquals("m", s.getErrorMessage());
		// With no message set, the parsed ErrorStatus reports null rather than an empty string.
		assertNull(((ErrorStatus) parse(0, ErrorProto.ErrorStatus.newBuilder().setCode(4).build())).getErrorMessage());
	}

	@Test
	public void eachTagParsesItsMessage() {
		var p = PermissionProto.Permission.newBuilder().setPermission("READ_STEPS").build();
		assertEquals(p, ((Permission) parse(1, p)).getProto());
		var point = DataProto.DataPoint.newBuilder().setUid("u").build();
		var read = ResponseProto.ReadDataResponse.newBuilder().setDataPoint(point).build();
		assertEquals(read, ((ReadDataResponse) parse(2, read)).getProto());
		var range = ResponseProto.ReadDataRangeResponse.newBuilder().addDataPoint(point).setPageToken("n").build();
		assertEquals(range, ((ReadDataRangeResponse) parse(3, range)).getProto());
		var s = (RequestContext) parse(4, RequestProto.RequestContext.newBuilder()
				.setCallingPackage("pkg").setSdkVersion(35).setPermissionToken("t").setIsInForeground(true).build());
		// The four RequestContext fields are joined into one string, such as "35 pkg t true", so a
		// single assertion shows which one differs.
		assertEquals("35 pkg t true", s.getSdkVersion() + " " + s.getCallingPackage() + " " + s.getPermissionToken() + " " + s.isInForeground());
		var changes = ResponseProto.GetChangesResponse.newBuilder().setNextChangesToken("n").setHasMore(true).build();
		assertEquals(changes, ((GetChangesResponse) parse(5, changes)).getProto());
		var token = ResponseProto.GetChangesTokenResponse.newBuilder().setChangesToken("c").build();
		assertEquals(token, ((GetChangesTokenResponse) parse(9, token)).getProto());
	}

	@Test
	public void onlyByteArraysAreParsed() {
		// invoke accepts any object: null fails with NullPointerException, and a String fails the
		// cast to a byte array with ClassCastException.
		assertThrows(NullPointerException.class, () -> new ProtoParser(0).invoke(null));
		assertThrows(ClassCastException.class, () -> new ProtoParser(3).invoke("bytes"));
	}
}
