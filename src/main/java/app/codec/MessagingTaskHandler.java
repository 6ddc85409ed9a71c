/*
 * One class serves as both a task continuation and a transformer, and the kind field picks what
 * then returns. apply serialises a MessagingEvent to bytes through the shared EventEncoders
 * encoder. then maps a completed task's Bundle to a registration string, or hands an error code to
 * RpcErrors.throwIoException. The static methods are independent casts and range-filter setters.
 * Instances hold only the final kind, so one instance can be reused across calls.
 */
package app.codec;

import android.health.connect.LocalTimeRangeFilter;
import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.TimeRangeFilter;
import android.health.connect.datatypes.AggregationType;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;

import encoding.EventEncoders;
import errors.RpcErrors;
import functions.Transformer;
import model.MessagingEvent;
import serial.StreamEncoder;

public final class MessagingTaskHandler implements Continuation, Transformer {

    public final int kind;

    public MessagingTaskHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is not read, and an instance made this way always has kind 25, which takes the
     * default branch of then.
     */
    public MessagingTaskHandler(ra_2 ignored) {
        this.kind = 25;
    }

    public static LocalTimeRangeFilter.Builder applyLocalStartTime(LocalTimeRangeFilter.Builder builder, LocalDateTime localDateTime) {
        return builder.setStartTime(localDateTime);
    }

    public static TimeInstantRangeFilter.Builder applyInstantStartTime(TimeInstantRangeFilter.Builder builder, Instant instant) {
        return builder.setStartTime(instant);
    }

    /**
     * Plain casts: an object of another type fails with ClassCastException, and null passes
     * through as null.
     */
    public static TimeRangeFilter toTimeRangeFilter(Object obj) {
        return (TimeRangeFilter) obj;
    }

    public static AggregationType toAggregationType(Object obj) {
        return (AggregationType) obj;
    }

    public static LocalTimeRangeFilter.Builder applyLocalEndTime(LocalTimeRangeFilter.Builder builder, LocalDateTime localDateTime) {
        return builder.setEndTime(localDateTime);
    }

    public static TimeInstantRangeFilter.Builder applyInstantEndTime(TimeInstantRangeFilter.Builder builder, Instant instant) {
        return builder.setEndTime(instant);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a MessagingEvent, or this cast throws ClassCastException.
        MessagingEvent event = (MessagingEvent) obj;
        StreamEncoder encoder = EventEncoders.encoder;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(byteArrayOutputStream, event);
        } catch (IOException unused) {
            // the target is an in-memory stream
        }
        // If encode throws part-way, any bytes written before the failure are still returned.
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Object then(Task task) throws IOException {
        // kinds 23 and 24 yield fixed codes; any other kind reads the registration response
        switch (kind) {
            case 23:
                return 403;
            case 24:
                return -1;
            default:
                // getResult with IOException.class rethrows an IOException failure of the task
                // unchanged, and the throws clause passes it on.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Keys are checked in order, so a bundle holding both registration_id and
                    // unregistered returns the registration_id value.
                    String registrationId = bundle.getString("registration_id");
                    if (registrationId != null) {
                        return registrationId;
                    }
                    String unregistered = bundle.getString("unregistered");
                    if (unregistered != null) {
                        return unregistered;
                    }
                    String error = bundle.getString("error");
                    // Comparing from the literal keeps a null error from throwing here. A null
                    // error is logged with the whole bundle and then replaced by
                    // SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(error)) {
                        RpcErrors.throwIoException("INSTANCE_ID_RESET");
                    } else {
                        if (error == null) {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            error = "SERVICE_NOT_AVAILABLE";
                        }
                        RpcErrors.throwIoException(error);
                    }
                } else {
                    RpcErrors.throwIoException("SERVICE_NOT_AVAILABLE");
                }
                // Reached only if the RpcErrors call returns instead of throwing.
                return null;
        }
    }
}
