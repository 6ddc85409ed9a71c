/*
 * Exercises ParcelableCreator, whose int argument picks the type it builds from a parcel. Each
 * test writes a parcel in the layout that branch reads, then reads it back and checks the fields.
 * Some layouts are plain Parcel writes; others are field-tagged objects built with
 * SafeParcelWriter inside an object header by o. read picks the branch, and parse and logged check
 * the branches that turn a string into a constant or log an error and give null.
 */
package android.support.v4.media;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.fido.common.Transport;

import callback.ResultCallback;
import callback.ResultCallbackProxy;
import callback.ResultHolder;
import credential.*;
import payload.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric provides working Parcel, Bundle, Binder and Uri classes and captures Log output in
 * ShadowLog.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {
    /**
     * Extras keys that the media description branch reads and then removes from the extras it
     * keeps, as mediaDescriptionTakesTheUriFromExtrasElseFromTheDescription checks.
     */
    private static final String URI_KEY = "android.support.v4.media.description.MEDIA_URI";
    private static final String NULL_FLAG = "android.support.v4.media.description.NULL_BUNDLE_FLAG";

    /** A field-tagged object whose fields the consumer writes. */
    private static Parcelable o(Consumer<Parcel> fields) {
        return new Parcelable() {
            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel p, int flags) {
                // beginObjectHeader returns where the header starts, and finishObjectHeader fills
                // in the object's size after the fields are written, so a reader knows where the
                // object ends.
                int start = beginObjectHeader(p);
                fields.accept(p);
                finishObjectHeader(p, start);
            }
        };
    }

    /**
     * Rewinding to position 0 makes the reader start at the first write; without it the reader
     * would start at the end of the data.
     */
    private static Parcel plain(Consumer<Parcel> writes) {
        Parcel p = Parcel.obtain();
        writes.accept(p);
        p.setDataPosition(0);
        return p;
    }

    /**
     * A new creator per call, with n selecting the branch, so branches share no state between
     * reads.
     */
    private static Object read(int n, Parcel p) {
        return new ParcelableCreator(n).createFromParcel(p);
    }

    /**
     * Wraps the field writes in one field-tagged object and reads it, for branches that read
     * SafeParcel objects.
     */
    private static Object read(int n, Consumer<Parcel> fields) {
        return read(n, plain(p -> o(fields).writeToParcel(p, 0)));
    }

    /**
     * A bundle holding only an "id" int, so a test can tell which written bundle ended up in which
     * field.
     */
    private static Bundle tag(int id) {
        Bundle b = new Bundle();
        b.putInt("id", id);
        return b;
    }

    /**
     * Reads the Bundle in the carrier's public field data by reflection, so one helper serves
     * every carrier class.
     */
    private static int tagOf(Object carrier) throws Exception {
        return ((Bundle) carrier.getClass().getField("data").get(carrier)).getInt("id");
    }

    /**
     * Narrows each int to a byte, so b() is an empty array and b(3, 3) holds two bytes.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    @Test
    public void readsATypedArrayAsAndroidDoes() {
        // Typed array layout: the count 3, then each element is preceded by 1 if present or 0 if
        // null. "usb" reads as USB, the 0 gives null, and "smoke signal" matches no transport, so
        // it also reads as null.
        Parcel p = plain(q -> {
            q.writeInt(3);
            q.writeInt(1);
            q.writeString("usb");
            q.writeInt(0);
            q.writeInt(1);
            q.writeString("smoke signal");
        });
        // createTypedArray sizes its result with the creator's newArray, so the array class is
        // Transport[] and not Object[].
        Object[] got = p.createTypedArray(new ParcelableCreator(13));
        assertArrayEquals(new Transport[] {Transport.USB, null, null}, got);
        assertEquals(Transport[].class, got.getClass());
    }

    @Test
    public void plainBranchesReadTheirLayout() throws Exception {
        // Branch 0 reads an int of flags, then a framework MediaDescription.
        MediaBrowserCompat$MediaItem item = (MediaBrowserCompat$MediaItem) read(0, plain(p -> {
            p.writeInt(2);
            new MediaDescription.Builder().setMediaId("m").build().writeToParcel(p, 0);
        }));
        assertEquals(2, item.flags);
        assertEquals("m", item.description.mediaId);
        assertEquals(2, ((MediaMetadataCompat) read(2, plain(p -> p.writeBundle(tag(2))))).bundle.getInt("id"));
        // Branch 3 reads the style int before the float value.
        RatingCompat rating = (RatingCompat) read(3, plain(p -> {
            p.writeInt(4);
            p.writeFloat(2.5f);
        }));
        assertEquals(2.5f, rating.value, 0f);
        assertEquals(4, rating.style);
        // Branches 9 to 12 each read one bundle into their carrier's data field.
        for (int n = 9; n <= 12; n++) {
            int id = n;
            assertEquals(n, tagOf(read(n, plain(p -> p.writeBundle(tag(id))))));
        }
    }

    @Test
    public void fieldTaggedBranchesPassTheirFieldsInConstructorOrder() throws Exception {
        // Fields are written out of id order, with an extra id 9. The reader matches by id and
        // skips 9, so f1 is 11, f2 is 22 and f3 is the intent.
        IntentHolder ih = (IntentHolder) read(4, p -> {
            writeParcelable(p, 3, new Intent("go"), 0, false);
            writeInt(p, 9, 99);
            writeInt(p, 2, 22);
            writeInt(p, 1, 11);
        });
        assertEquals(Arrays.asList(11, 22, "go"), Arrays.asList(ih.f1, ih.f2, ih.f3.getAction()));
        StringListHolder sl = (StringListHolder) read(5, p -> {
            writeList(p, 1, Arrays.asList("a", 2), false);
            writeString(p, 2, "s", false);
        });
        assertEquals(Arrays.asList("s", Arrays.asList("a", 2)), Arrays.asList(sl.f2, sl.f1));
        IndexedPayload ip = (IndexedPayload) read(6, p -> {
            writeBundle(p, 2, tag(2), false);
            writeInt(p, 1, 1);
        });
        assertEquals(Arrays.asList(1, 2), Arrays.asList(ip.f1, tagOf(ip.f2)));
        PlaybackInfo pi = (PlaybackInfo) read(7, p -> {
            writeInt(p, 1, 1);
            writeBundle(p, 2, tag(2), false);
            writeBundle(p, 3, tag(3), false);
        });
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(pi.f1, tagOf(pi.f2), tagOf(pi.f3)));
        assertTrue(((BooleanValueB) read(15, p -> writeBoolean(p, 1, true))).value);
        assertEquals(1L << 40, ((LongValue) read(16, p -> writeLong(p, 1, 1L << 40))).value);
        assertTrue(((BooleanValueA) read(17, p -> writeBoolean(p, 1, true))).value);
        assertTrue(((BooleanHolder) read(18, p -> writeBoolean(p, 1, true))).value);
        assertEquals("s", ((StringHolder) read(19, p -> writeString(p, 1, "s", false))).value);
        // Ids are written in the order 3, 1, 4, 2. The empty array b() must read back as an empty
        // array, not null.
        ParcelableBundleSet bs = (ParcelableBundleSet) read(20, p -> {
            writeByteArray(p, 3, b(3, 3), false);
            writeByteArray(p, 1, b(1), false);
            writeInt(p, 4, 4);
            writeByteArray(p, 2, b(), false);
        });
        assertArrayEquals(new Object[] {b(1), b(), b(3, 3), 4}, new Object[] {bs.f1.bytes, bs.f2.bytes, bs.f3.bytes, bs.f4});
        byte[][] matrix = {b(1), b(2, 3)};
        assertArrayEquals(matrix, ((ByteArrayHolder) read(21, p -> writeByteArrayArray(p, 1, matrix, false))).value);

        ResultReceiver receiver = new ResultReceiver(null);
        // Fields 1 to 15 include nested objects and typed lists of nested objects. The nested
        // objects also write their ids out of order, and each value must land on the field of its
        // id.
        ComplexRecord cr = (ComplexRecord) read(22, p -> {
            writeInt(p, 1, 1);
            writeParcelable(p, 2, o(q -> {
                writeString(q, 2, "r2", false);
                writeString(q, 3, "r3", false);
                writeString(q, 4, "r4", false);
            }), 0, false);
            writeParcelable(p, 3, o(q -> {
                writeString(q, 5, "a5", false);
                writeString(q, 4, "a4", false);
                writeString(q, 3, "a3", false);
                writeByteArray(q, 2, b(2), false);
            }), 0, false);
            writeByteArray(p, 4, b(4), false);
            // Each of the two PairRecords carries only one of its fields, so the other field stays
            // null.
            writeTypedList(p, 5, Arrays.asList(o(q -> writeString(q, 2, "p2", false)),
                    o(q -> writeIntegerObject(q, 3, -7, false))), false);
            writeDoubleObject(p, 6, 6.5, false);
            writeTypedList(p, 7, Arrays.asList(o(q -> {
                writeTypedList(q, 4, Arrays.asList(Transport.NFC), false);
                writeByteArray(q, 3, b(3), false);
                writeString(q, 2, "l2", false);
            })), false);
            writeBundle(p, 8, tag(8), false);
            writeIntegerObject(p, 9, 9, false);
            writeBundle(p, 10, tag(10), false);
            writeString(p, 11, "s11", false);
            writeBundle(p, 12, tag(12), false);
            writeString(p, 13, "s13", false);
            // Only checked for non-null below, not for identity with receiver.
            writeParcelable(p, 14, receiver, 0, false);
            writeInt(p, 15, 15);
        });
        assertEquals(Arrays.asList("r2", "r3", "r4"), Arrays.asList(cr.f2.f2, cr.f2.f3, cr.f2.f4));
        assertEquals(Arrays.asList("a3", "a4", "a5"), Arrays.asList(cr.f3.f3, cr.f3.f4, cr.f3.f5));
        assertArrayEquals(new Object[] {b(2), b(4)}, new Object[] {cr.f3.f2, cr.f4});
        PairRecord first = cr.f5.get(0);
        PairRecord second = cr.f5.get(1);
        assertEquals(Arrays.asList("p2", null, null, -7), Arrays.asList(first.f2, first.f3, second.f2, second.f3));
        ListRecord lr = cr.f7.get(0);
        assertEquals(Arrays.asList("l2", Arrays.asList(Transport.NFC)), Arrays.asList(lr.f2, lr.f4));
        assertArrayEquals(b(3), lr.f3);
        assertEquals(Arrays.asList(6.5, 8, 9, 10, "s11", 12, "s13"), Arrays.asList(cr.f6, tagOf(cr.f8), cr.f9,
                tagOf(cr.f10), cr.f11, tagOf(cr.f12), cr.f13));
        assertNotNull(cr.f14);

        // Ids 1 to 10 are written in shuffled order. The assertions cover f1 to f8.
        ParcelableMessage pm = (ParcelableMessage) read(23, p -> {
            for (int id : new int[] {9, 8, 2, 1}) writeString(p, id, "s" + id, false);
            writeByteArray(p, 3, b(3), false);
            for (int id = 4; id <= 7; id++) writeBundle(p, id, tag(id), false);
            writeInt(p, 10, 10);
        });
        assertEquals(Arrays.asList("s1", "s2", 4, 5, 6, 7, "s8"), Arrays.asList(pm.f1, pm.f2, tagOf(pm.f4),
                tagOf(pm.f5), tagOf(pm.f6), tagOf(pm.f7), pm.f8));
        assertArrayEquals(b(3), pm.f3);
    }

    @Test
    public void absentFieldsKeepTheirDefaultsAndEmptyOnesReadAsNull() {
        // An object with no fields leaves primitive fields at 0 and object fields at null.
        IntentHolder ih = (IntentHolder) read(4, p -> {
        });
        assertEquals(Arrays.asList(0, 0, null), Arrays.asList(ih.f1, ih.f2, ih.f3));
        assertFalse(((BooleanValueB) read(15, p -> {
        })).value);
        ComplexRecord cr = (ComplexRecord) read(22, p -> {
            // With the null flag set, each writer emits an empty field for a null value, and the
            // reader turns it back into null.
            writeParcelable(p, 2, null, 0, true);
            writeDoubleObject(p, 6, null, true);
            writeIntegerObject(p, 9, null, true);
            writeString(p, 11, null, true);
        });
        assertEquals(Arrays.asList(null, null, null, null, null), Arrays.asList(cr.f2, cr.f3, cr.f6, cr.f9, cr.f11));
        assertNull(((StringListHolder) read(5, p -> writeList(p, 1, null, true))).f1);
    }

    @Test
    public void refusesMalformedObjects() {
        // The object claims more bytes than the parcel holds.
        assertThrows(ParseException.class, () -> read(4, plain(p -> {
            p.writeInt(0xFFFF4F45);
            p.writeInt(100);
            p.writeInt(0x00040001);
            p.writeInt(1);
        })));
        // The object claims 4 bytes; its one field takes 8.
        assertThrows(ParseException.class, () -> read(4, plain(p -> {
            p.writeInt(0xFFFF4F45);
            p.writeInt(4);
            p.writeInt(0x00040001);
            p.writeInt(1);
        })));
        // Field 6 of branch 22 is read as a Double, so a field holding a float's 4 bytes is
        // refused with ParseException.
        assertThrows(ParseException.class, () -> read(22, p -> writeFloat(p, 6, 6f)));
    }

    private static MediaDescriptionCompat description(Bundle extras, Uri mediaUri) {
        // Sets every field of the framework description, so each field that branch 1 copies can be
        // checked.
        MediaDescription fw = new MediaDescription.Builder().setMediaId("id").setTitle("t").setSubtitle("s")
                .setDescription("d").setIconUri(Uri.parse("icon:1")).setExtras(extras).setMediaUri(mediaUri).build();
        MediaDescriptionCompat got = (MediaDescriptionCompat) read(1, plain(p -> fw.writeToParcel(p, 0)));
        // Field O keeps the framework description that the compat object was built from.
        assertEquals("id", ((MediaDescription) got.O).getMediaId());
        return got;
    }

    @Test
    public void mediaDescriptionTakesTheUriFromExtrasElseFromTheDescription() {
        Uri fromExtras = Uri.parse("media:extras");
        Uri fromDescription = Uri.parse("media:description");
        Bundle extras = tag(1);
        extras.putParcelable(URI_KEY, fromExtras);
        extras.putBoolean(NULL_FLAG, true);
        // The extras hold "id", the URI key and the null flag. The URI comes from the extras, not
        // the description.
        MediaDescriptionCompat got = description(extras, fromDescription);
        assertEquals(Arrays.asList("id", "t", "s", "d", null, Uri.parse("icon:1"), fromExtras),
                Arrays.asList(got.mediaId, got.title.toString(), got.subtitle.toString(),
                        got.description.toString(), got.iconBitmap, got.iconUri, got.mediaUri));
        // A size of 1 shows that the URI key and the flag were removed, leaving only "id".
        assertEquals(Arrays.asList(1, 1), Arrays.asList(got.extras.size(), got.extras.getInt("id")));

        extras.remove("id");
        got = description(extras, fromDescription);
        assertEquals(fromExtras, got.mediaUri);
        // With "id" gone, only the removed keys were left, so the extras read as null.
        assertNull(got.extras);

        got = description(tag(2), fromDescription);
        // With no URI key in the extras, the media URI comes from the framework description.
        assertEquals(fromDescription, got.mediaUri);
        assertEquals(2, got.extras.getInt("id"));
    }

    @Test
    public void resultHolderKeepsALocalCallbackOrProxiesARemoteOne() {
        Binder local = new Binder();
        // ResultCallback's one method here returns local. Attaching it under DESCRIPTOR lets
        // branch 8 find it in the same process.
        ResultCallback callback = () -> local;
        local.attachInterface(callback, ResultCallback.DESCRIPTOR);
        // A binder with the interface attached yields the same callback object, not a proxy.
        assertSame(callback, ((ResultHolder) read(8, plain(p -> p.writeStrongBinder(local)))).callback);
        Binder remote = new Binder();
        // A binder with no attached interface is wrapped in a ResultCallbackProxy holding that
        // binder.
        ResultHolder proxied = (ResultHolder) read(8, plain(p -> p.writeStrongBinder(remote)));
        assertSame(remote, ((ResultCallbackProxy) proxied.callback).binder);
        assertNull(((ResultHolder) read(8, plain(p -> p.writeStrongBinder(null)))).callback);
    }

    private static Object parse(int n, String s) {
        // Clearing the log first makes logged see only this parse's entry.
        ShadowLog.clear();
        return read(n, plain(p -> p.writeString(s)));
    }

    private static String logged(Class<?> failure) {
        // Requires exactly one entry under the tag "ErrorLogger", with a throwable of the given
        // class, and returns its message.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorLogger");
        assertEquals(1, logs.size());
        assertEquals(failure, logs.get(0).throwable.getClass());
        return logs.get(0).throwable.getMessage();
    }

    @Test
    public void parseBranchesGiveTheValueOrLogAndGiveNull() {
        // Branch 13 parses transports, 14 SpecFactory, 27 ServiceSpec, and -1 and 29 ParsedSpec. A
        // string that matches nothing gives null and logs one error.
        assertEquals(Transport.HYBRID, parse(13, "hybrid"));
        assertNull(parse(13, "smoke signal"));
        logged(Transport.UnsupportedTransportException.class);
        assertEquals(SpecFactory.CROSS_PLATFORM, parse(14, "cross-platform"));
        // Matching is exact: a trailing space, or "Preferred" with a capital letter, fails.
        assertNull(parse(14, "platform "));
        logged(SpecParseException.class);
        assertEquals(ServiceSpec.PREFERRED, parse(27, "preferred"));
        assertNull(parse(27, "Preferred"));
        logged(ServiceSpecException.class);
        assertEquals(ParsedSpec.DIRECT, parse(-1, "direct"));
        assertEquals(ParsedSpec.NONE, parse(29, "none"));
        // A null string also gives null, and the logged message is " is not supported".
        assertNull(parse(29, null));
        assertEquals(" is not supported", logged(SpecException.class));
    }

    @Test
    public void newArrayGivesTheTypeThatEachBranchBuilds() {
        // Covers branches -1 to 29. Each gets its smallest valid input, and its newArray must
        // build arrays of the class that the branch reads.
        for (int n = -1; n <= 29; n++) {
            int k = n;
            // The string for each parsing branch; branches below 0 or above 28 read "none".
            String s = n == 13 ? "usb" : n == 14 ? "platform" : n == 27 ? "required" : n < 0 || n > 28 ? "none" : null;
            Object built = read(n, plain(p -> {
                // Branches 0 and 3 start with an int. Then 0 and 1 take a MediaDescription, 2 and
                // 9 to 12 a bundle, 3 a float, 8 a null binder, and the parsing branches their
                // string. Every other branch gets an empty field-tagged object.
                if (k == 0 || k == 3) p.writeInt(0);
                if (k <= 1 && k >= 0) new MediaDescription.Builder().build().writeToParcel(p, 0);
                else if (k == 2 || k >= 9 && k <= 12) p.writeBundle(new Bundle());
                else if (k == 3) p.writeFloat(0);
                else if (k == 8) p.writeStrongBinder(null);
                else if (s != null) p.writeString(s);
                else o(q -> {
                }).writeToParcel(p, 0);
            }));
            Object[] array = new ParcelableCreator(n).newArray(2);
            // The branch number in the message identifies a failing case.
            assertEquals("branch " + n, built.getClass(), array.getClass().getComponentType());
            assertEquals(2, array.length);
        }
    }
}
