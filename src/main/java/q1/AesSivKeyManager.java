/*
 * Gathers several unrelated interface implementations in one class, with the `kind` value fixed at
 * construction deciding what `h`, `onFailure` and `then` do. The static helpers each throw an
 * exception built from concatenated arguments, decode a bitmap, or pass a Health Connect
 * aggregation straight through. Most of the logic converts AES-SIV parameters and keys to and from
 * Tink protobuf serializations under the type URL
 * `type.googleapis.com/google.crypto.tink.AesSivKey`. `b` and `c` turn parameters into a key
 * template and back, `i` and `g` do the same for keys, and `h` builds a primitive from a key.
 */
package q1;

import ab.a1_2;
import ab.f0_2;
import ab.h0_2;
import ab.s1_2;
import ab.w0_2;
import ab.z0_2;

import android.graphics.Bitmap;
import android.health.connect.AggregateRecordsRequest;
import android.health.connect.HealthConnectManager;
import android.os.OutcomeReceiver;
import android.util.Log;

import c3.i0_2;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import ec.ErrorLogger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Period;
import java.util.List;
import java.util.concurrent.Executor;

import p9.tb_2;
import p9.z8_2;

import tf.PendingResult;

import va.c0;
import va.e0_2;
import va.r;
import va.t_2;
import va.x_2;

public final class AesSivKeyManager implements r4.g_2, SuccessContinuation, x_2, t_2, r, va.e, va.c_2, OnFailureListener,
        r7.g_2, ComponentFactory, tc.a_2, ComponentRegistrarProcessor {

    // Selects which of the shared interface behaviours this instance provides.
    public final int kind;

    /**
     * The marker argument is ignored. `kind` becomes 19, which matches neither 10 nor 16, so `h`
     * and `onFailure` take their default branches.
     */
    public AesSivKeyManager(PendingResult marker) {
        kind = 19;
    }

    public AesSivKeyManager(int kind) {
        this.kind = kind;
    }

    /**
     * Declared void but never returns normally. The `d0_2` carries the message plus the code 12.
     */
    public static void throwInternalError(Object first, Object second, String prefix) {
        throw new d0_2(prefix + first + second, 12);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Parts are joined with no separators added. For example, "Index " with 5, " of ", 3 and ""
     * gives "Index 5 of 3".
     */
    public static void throwIndexOutOfBoundsWithDetails(String prefix, int first, Object second, int third, Object fourth) {
        throw new IndexOutOfBoundsException(prefix + first + second + third + fourth);
    }

    public static void throwIllegalArgumentWithDetails(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    public static void throwIllegalStateWithDetails(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(prefix + first + second + third + fourth);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The `IOException` is caught and rethrown through `sneakyThrow` unwrapped, so callers get the
     * checked exception without having to declare it.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * An `i0_2` failure becomes an `r3.d_2` whose message reports both the array length and the
     * requested length. An `IOException` is wrapped without extra text, and any other exception
     * propagates unchanged.
     */
    public static Bitmap decodeBitmap(byte[] data, int length) throws r3.d_2 {
        try {
            return z8_2.a(data, length);
        } catch (i0_2 e) {
            throw new r3.d_2("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new r3.d_2(e);
        }
    }

    /**
     * Only delegates to the platform call, which reports its result through `outcomeReceiver` on
     * the given executor.
     */
    public static void aggregateGroupByPeriod(HealthConnectManager healthConnectManager, AggregateRecordsRequest aggregateRecordsRequest, Period period, Executor executor, OutcomeReceiver outcomeReceiver) {
        healthConnectManager.aggregateGroupByPeriod(aggregateRecordsRequest, period, executor, outcomeReceiver);
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public c0 b(ma.j parameters) throws GeneralSecurityException {
        sa.d_2 aesSivParameters = (sa.d_2) parameters;
        z0_2 templateBuilder = a1_2.G();
        templateBuilder.i("type.googleapis.com/google.crypto.tink.AesSivKey");
        com.google.crypto.tink.shaded.protobuf.t_2 formatBuilder = h0_2.C();
        int keySize = aesSivParameters.a;
        formatBuilder.e();
        h0_2.z((h0_2) formatBuilder.b, keySize);
        h0_2 format = (h0_2) formatBuilder.b();
        templateBuilder.j(format.f());
        templateBuilder.h(ta.a_2.a(aesSivParameters.b));
        return c0.f((a1_2) templateBuilder.b());
    }

    @Override
    public ma.j c(c0 serialization) throws GeneralSecurityException {
        a1_2 template = (a1_2) serialization.c;
        if (!template.E().equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters: " + template.E());
        }
        try {
            // Malformed bytes raise `InvalidProtocolBufferException`, which is caught below and
            // rewrapped as `GeneralSecurityException`.
            h0_2 format = h0_2.D(template.F(), ExtensionRegistryLite.getEmptyRegistry());
            if (format.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            mc.c_2 parametersBuilder = sa.d_2.b();
            parametersBuilder.v(format.A());
            parametersBuilder.c = ta.a_2.b(template.D());
            return parametersBuilder.m();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void e(tc.b_2 event) {
    }

    @Override
    public void f(Exception e) {
    }

    @Override
    public tb_2 g(e0_2 serialization) throws GeneralSecurityException {
        va.b0_2 protoSerialization = (va.b0_2) serialization;
        if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            ErrorLogger.f("Wrong type URL in call to AesSivParameters.parseParameters");
            return null;
        }
        try {
            f0_2 keyProto = f0_2.D(protoSerialization.c, ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.B() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            mc.c_2 parametersBuilder = sa.d_2.b();
            parametersBuilder.v(keyProto.A().size());
            parametersBuilder.c = ta.a_2.b(protoSerialization.e);
            sa.d_2 parameters = parametersBuilder.m();
            // Fields `c` and `d` are cleared first and then set. `b` holds the parameters, `c`
            // holds the key bytes copied into `Bytes`, and `d` holds the id requirement from the
            // serialization. `I()` produces the returned key.
            la.h0_2 keyBuilder = new la.h0_2(23, false);
            keyBuilder.c = null;
            keyBuilder.d = null;
            keyBuilder.b = parameters;
            byte[] keyBytes = keyProto.A().toByteArray();
            keyBuilder.c = new k8.i_2(Bytes.copyFrom(keyBytes), 5);
            keyBuilder.d = protoSerialization.f;
            return keyBuilder.I();
        } catch (InvalidProtocolBufferException e) {
            lh.c_2.o("Parsing AesSivKey failed");
            return null;
        }
    }

    @Override
    public Object h(tb_2 key) throws GeneralSecurityException {
        switch (kind) {
            case 10: {
                sa.a_2 aesSivKey = (sa.a_2) key;
                sa.b_2.a(aesSivKey.a);
                return new bb.d_2(((Bytes) aesSivKey.b.b).toByteArray(), aesSivKey.c);
            }
            default: {
                // Any other `kind` expects a `va.h_2`. Its serialization is checked by `va.h_2.d`,
                // then the `ma.b_2` primitive registered in `va.a_2.d` for the type URL is built
                // from the serialized value.
                va.b0_2 protoSerialization = ((va.h_2) key).a;
                va.h_2.d(protoSerialization);
                Integer idRequirement = protoSerialization.f;
                ma.b_2 primitive = (ma.b_2) va.a_2.d.a(ma.b_2.class, protoSerialization.a).a(protoSerialization.c);
                s1_2 outputPrefixType = protoSerialization.e;
                int ordinal = outputPrefixType.ordinal();
                // Output prefix types map by ordinal: 1 uses the Tink prefix with the id requirement,
                // 2 and 4 the legacy prefix with it, and 3 the empty prefix. Any other ordinal throws.
                if (ordinal == 1) {
                    return new ta.b_2(primitive, outputPrefixType, OutputPrefixUtil.getTinkOutputPrefix(idRequirement).toByteArray());
                }
                if (ordinal == 2) {
                    return new ta.b_2(primitive, outputPrefixType, OutputPrefixUtil.getLegacyOutputPrefix(idRequirement).toByteArray());
                }
                if (ordinal == 3) {
                    // The empty prefix means outputs carry no key id, so the id requirement is
                    // unused in this case.
                    return new ta.b_2(primitive, outputPrefixType, OutputPrefixUtil.EMPTY_PREFIX.toByteArray());
                }
                if (ordinal == 4) {
                    return new ta.b_2(primitive, outputPrefixType, OutputPrefixUtil.getLegacyOutputPrefix(idRequirement).toByteArray());
                }
                throw new GeneralSecurityException("unknown output prefix type " + outputPrefixType.b());
            }
        }
    }

    @Override
    public va.b0_2 i(tb_2 key) throws GeneralSecurityException {
        sa.a_2 aesSivKey = (sa.a_2) key;
        com.google.crypto.tink.shaded.protobuf.t_2 keyProtoBuilder = f0_2.C();
        byte[] keyBytes = ((Bytes) aesSivKey.b.b).toByteArray();
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        keyProtoBuilder.e();
        f0_2.z((f0_2) keyProtoBuilder.b, keyValue);
        f0_2 keyProto = (f0_2) keyProtoBuilder.b();
        return va.b0_2.a("type.googleapis.com/google.crypto.tink.AesSivKey", keyProto.f(), w0_2.SYMMETRIC, ta.a_2.a(aesSivKey.a.b), aesSivKey.d);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public void onFailure(Exception exc) {
        switch (kind) {
            case 16: {
                Log.w("rCEAppCheckProvider", "Failed to obtain reCAPTCHA client", exc);
                return;
            }
            default: {
                Log.w("rCEAppCheckProvider", "Failed to exchange attestation for token", exc);
                return;
            }
        }
    }

    @Override
    public Task then(Object obj) {
        nb.a_2 response = (nb.a_2) obj;
        switch (kind) {
            case 8:
                return Tasks.forResult(nb.b_2.a(response));
            default:
                return Tasks.forResult(nb.b_2.a(response));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
