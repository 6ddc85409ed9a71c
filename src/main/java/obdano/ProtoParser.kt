package obdano

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.b2_2
import androidx.health.platform.client.proto.d2_2
import androidx.health.platform.client.proto.e2_2
import androidx.health.platform.client.proto.f0_2
import androidx.health.platform.client.proto.f2_2
import androidx.health.platform.client.proto.PermissionProto
import androidx.health.platform.client.proto.x1_2

import change.ChangesResponse
import change.ChangesTokenResponse

import java.util.Objects

import mapping.ProtoMapper

import response.DataListResponse
import response.DataResponse
import response.StatusResponse

/**
 * The type tag picks which message the bytes are parsed into; any tag other than 0 to 5 takes the
 * last branch.
 */
class ProtoParser(@JvmField val type: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (type) {
            0 -> {
                // Every branch casts arg to ByteArray, so a null or non-array argument throws
                // before any parsing.
                val encoded = arg as ByteArray
                val details = f0_2.v(encoded)
                ProtoMapper.fromValues(
                    details.r(),
                    if (details.t()) details.s() else null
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
                val bucket = x1_2.v(encoded)
                DataResponse(
                    Objects.requireNonNull<x1_2>(bucket)
                )
            }

            3 -> {
                val encoded = arg as ByteArray
                val bucket = b2_2.w(encoded)
                DataListResponse(
                    Objects.requireNonNull<b2_2>(bucket)
                )
            }

            4 -> {
                val encoded = arg as ByteArray
                val bucket = d2_2.y(encoded)
                val name: String = bucket.t()
                // Unlike the other branches, this one passes individual parsed fields instead of
                // the whole message.
                StatusResponse(
                    bucket.w(),
                    name,
                    bucket.v(),
                    bucket.u()
                )
            }

            5 -> {
                val encoded = arg as ByteArray
                val bucket = e2_2.q(encoded)
                ChangesResponse(
                    Objects.requireNonNull<e2_2>(bucket)
                )
            }

            else -> {
                val encoded = arg as ByteArray
                val bucket = f2_2.r(encoded)
                ChangesTokenResponse(
                    Objects.requireNonNull<f2_2>(bucket)
                )
            }
        }
    }
}
