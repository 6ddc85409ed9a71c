/*
 * A function object that decodes protobuf bytes into a Health platform client wrapper, choosing
 * the message type by the integer fixed at construction. Each type from 0 to 5 maps to one
 * message, and any other value, including a negative one, falls through to
 * GetChangesTokenResponse. Every branch casts its argument to ByteArray, so a null or non-array
 * argument fails there, and malformed bytes make parseFrom throw. Branches 0 and 4 build their
 * result from individual parsed fields, while the others hand the whole parsed message to the
 * wrapper's constructor.
 */
package obdano

import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.ErrorProto
import androidx.health.platform.client.proto.PermissionProto
import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.request.RequestContext
import androidx.health.platform.client.response.GetChangesResponse
import androidx.health.platform.client.response.GetChangesTokenResponse
import androidx.health.platform.client.response.ReadDataRangeResponse
import androidx.health.platform.client.response.ReadDataResponse

import java.util.Objects

class ProtoParser(@JvmField val type: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Mapping: 0 ErrorStatus, 1 Permission, 2 ReadDataResponse, 3 ReadDataRangeResponse, 4
        // RequestContext, 5 GetChangesResponse.
        return when (type) {
            0 -> {
                val encoded = arg as ByteArray
                val errorStatus = ErrorProto.ErrorStatus.parseFrom(encoded)
                // The hasMessage check turns an unset message field into null rather than the
                // proto default.
                ErrorStatus.create(
                    errorStatus.code,
                    if (errorStatus.hasMessage()) errorStatus.message else null
                )
            }

            1 -> {
                val encoded = arg as ByteArray
                val permission = PermissionProto.Permission.parseFrom(encoded)
                Permission(
                    Objects.requireNonNull<PermissionProto.Permission>(permission)
                )
            }

            2 -> {
                val encoded = arg as ByteArray
                val readData = ResponseProto.ReadDataResponse.parseFrom(encoded)
                ReadDataResponse(
                    Objects.requireNonNull<ResponseProto.ReadDataResponse>(readData)
                )
            }

            3 -> {
                val encoded = arg as ByteArray
                val readDataRange = ResponseProto.ReadDataRangeResponse.parseFrom(encoded)
                ReadDataRangeResponse(
                    Objects.requireNonNull<ResponseProto.ReadDataRangeResponse>(readDataRange)
                )
            }

            4 -> {
                val encoded = arg as ByteArray
                val requestContext = RequestProto.RequestContext.parseFrom(encoded)
                val callingPackage: String = requestContext.callingPackage
                // Like branch 0, this one passes individual parsed fields instead of the whole
                // message.
                RequestContext(
                    callingPackage,
                    requestContext.sdkVersion,
                    requestContext.permissionToken,
                    requestContext.isInForeground
                )
            }

            5 -> {
                val encoded = arg as ByteArray
                val changes = ResponseProto.GetChangesResponse.parseFrom(encoded)
                GetChangesResponse(
                    Objects.requireNonNull<ResponseProto.GetChangesResponse>(changes)
                )
            }

            else -> {
                val encoded = arg as ByteArray
                val changesToken = ResponseProto.GetChangesTokenResponse.parseFrom(encoded)
                GetChangesTokenResponse(
                    Objects.requireNonNull<ResponseProto.GetChangesTokenResponse>(changesToken)
                )
            }
        }
    }
}
