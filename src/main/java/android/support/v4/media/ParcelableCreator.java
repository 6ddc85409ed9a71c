/*
 * Rebuilds objects of many unrelated types from parcels through one Parcelable.Creator, with the
 * type fixed by the kind value given at construction. Some branches hand the parcel to a type's
 * own parcel constructor or to the framework MediaDescription creator, one reads two values in
 * written order, one reads a strong binder, and some parse a single string and turn a parse
 * failure into a logged null. Most branches decode a field-tagged layout through ParcelReader
 * instead: validateObjectHeader first, then one tagged read per loop pass up to the returned end
 * position, then finishHeader, so those three steps must stay in that order. newArray repeats the
 * same dispatch on kind to build arrays of the matching types.
 */
package android.support.v4.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import payload.IndexedPayload;
import payload.IntentHolder;
import payload.PlaybackInfo;
import payload.StringListHolder;

import callback.ResultCallback;
import callback.ResultCallbackProxy;
import callback.ResultHolder;

import messages.ParcelableNotice;
import messages.ParcelableRequest;
import messages.ParcelableResult;
import messages.ParcelableStatus;

import com.google.android.gms.fido.common.Transport;

import credential.AccountRecord;
import credential.AuthenticatorInfo;
import credential.BooleanHolder;
import credential.BooleanValueA;
import credential.BooleanValueB;
import credential.ByteArrayHolder;
import credential.ChallengeHolder;
import credential.ComplexRecord;
import credential.CredentialInfo;
import credential.EventInfo;
import credential.ExtensionSet;
import credential.ExtraInfo;
import credential.ListRecord;
import credential.LongValue;
import credential.PairRecord;
import credential.ParcelableBundleSet;
import credential.ParcelableMessage;
import credential.ParsedSpec;
import credential.ServiceSpec;
import credential.ServiceSpecException;
import credential.SpecException;
import credential.SpecFactory;
import credential.SpecParseException;
import credential.StringHolder;
import credential.TransportRecord;
import credential.TripleRecord;

import errors.ErrorLogger;

import java.util.ArrayList;

import bytes.ByteBlob;

import content.ContentInfo;

import client.ClientInfo;
import client.ClientOptions;

import reader.ParcelReader;

/**
 * One creator serves 30 types. The int passed to the constructor picks the branch in
 * both createFromParcel and newArray, so both switches must map each value to the same type.
 * Values 0 to 28 have their own branch. Any other value, negative ones included, falls to the
 * default branch.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    /**
     * The kind is the creator's only state and is final, so a creator built for one type keeps
     * building that type on every call to either method.
     */
    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads start at the parcel's current data position and advance it, so each branch must
     * consume exactly what the matching writer produced; a read that is too short or too long
     * misaligns whatever is read from the parcel next. The result is typed as Object, so callers
     * cast it to the type that kind selects.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These locals sit above the switch because all cases share one scope; parsed is reused by
        // the three string-parsing branches 13, 14 and 27, while the default branch returns
        // straight from its try block.
        MediaDescriptionCompat mediaDescriptionCompat;
        Object parsed;
        // Because kind never changes after construction, a given creator always takes the same
        // branch here and the same branch in newArray.
        switch (this.kind) {
            case 0:
                // The constructor reads its own fields from the parcel, so this creator adds no
                // layout of its own for kinds 0, 2 and 9 to 12.
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // The framework creator consumes the parcel in its own layout; every step after
                // this one works on the returned object and reads nothing more from the parcel.
                MediaDescription mediaDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                if (mediaDescription == null) {
                    mediaDescriptionCompat = null;
                } else {
                    // These seven values come from the framework object, not the parcel, and are
                    // passed in this same order to the constructor below, followed by the URI
                    // chosen later; extras may still be replaced or cleared before that.
                    String mediaId = b_2.g(mediaDescription);
                    CharSequence title = b_2.i(mediaDescription);
                    CharSequence subtitle = b_2.h(mediaDescription);
                    CharSequence description = b_2.c(mediaDescription);
                    Bitmap iconBitmap = b_2.e(mediaDescription);
                    Uri iconUri = b_2.f(mediaDescription);
                    Bundle extras = b_2.d(mediaDescription);
                    // Only a non-null bundle goes through the session package's helper, and the
                    // bundle it returns replaces the original, so the lookup and the removals
                    // below act on that returned bundle.
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.c(extras);
                    }
                    // A null bundle gives a null URI here, which sends control to the fallback
                    // further down.
                    Uri uri = extras != null ? extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    if (uri != null) {
                        // When the bundle holds only the URI and the null-bundle flag, the
                        // sender's extras were null, so the result keeps them null. When other
                        // keys are present, both marker keys are removed so that only the sender's
                        // own entries remain.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            // Setting extras to null here means the constructor receives null
                            // extras rather than an empty bundle.
                            extras = null;
                        } else {
                            // For example, a bundle holding the URI key and one key of the
                            // sender's but no null-bundle flag also has size 2, yet containsKey
                            // fails, so this branch runs: the URI key is removed, the second
                            // remove finds nothing, and one key remains.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // The URI is taken from the framework description only when the extras carried
                    // none.
                    if (uri == null) {
                        uri = c_2.a(mediaDescription);
                    }
                    // A URI found in the extras takes precedence over the framework object's own,
                    // because the fallback above runs only when the lookup gave null.
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    // The framework object just parsed is kept on the result alongside the copied
                    // fields.
                    mediaDescriptionCompat.O = mediaDescription;
                }
                // If the framework creator returned null, the result is null.
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float because reads must follow the order in which
                // the parcel was written. It is still passed as the second constructor argument.
                int style = parcel.readInt();
                // For example, a parcel holding the int 1 followed by the float 3.5 yields
                // RatingCompat(3.5f, 1).
                return new RatingCompat(parcel.readFloat(), style);
            case 4:
                // This is a field-tagged layout. validateObjectHeader returns the position where
                // this object's data ends, and the loop reads one field per pass until that
                // position. Each field starts with an int header. The char cast keeps its low 16
                // bits, which are the field id: a header of 0x00080003 gives id 3. The full
                // header, not just the id, is passed to each reader. Unknown ids are skipped, and
                // fields that never appear keep their initial value of 0, false or null. The
                // branches below repeat this layout.
                int validateObjectHeader2 = ParcelReader.validateObjectHeader(parcel);
                int i2 = 0;
                Intent intent = null;
                int i3 = 0;
                // Each pass reassigns a local, so a field id that appears twice is read twice and
                // the later value wins. If the end position equals the current position, the loop
                // runs zero times and the result is IntentHolder(0, 0, null).
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == 1) {
                        i3 = ParcelReader.readIntField(parcel, readInt2);
                    } else if (c == 2) {
                        i2 = ParcelReader.readIntField(parcel, readInt2);
                    } else if (c != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        // The nested Intent is built by the framework Intent creator from this
                        // field's data.
                        intent = ParcelReader.readParcelable(parcel, readInt2, Intent.CREATOR);
                    }
                }
                // This refuses an object whose last field ran past its end.
                ParcelReader.finishHeader(parcel, validateObjectHeader2);
                // The constructor takes ids 1, 2 and 3 in that order, which differs from the order
                // the locals are declared.
                return new IntentHolder(i3, i2, intent);
            case 5:
                // Only ids 1 and 2 are read here; an object carrying neither gives
                // StringListHolder(null, null).
                int validateObjectHeader3 = ParcelReader.validateObjectHeader(parcel);
                String str2 = null;
                ArrayList arrayList = null;
                // Fields written as id 2 then id 1 are still read correctly, because each pass
                // dispatches on the id read from the header and not on the field's position.
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 == 1) {
                        // An absent id 1 leaves the list null rather than empty.
                        arrayList = ParcelReader.readList(parcel, readInt3);
                    } else if (c2 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        str2 = ParcelReader.readStringField(parcel, readInt3);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader3);
                // The arguments are in the opposite order to the ids: the id 2 string comes first
                // and the id 1 list second.
                return new StringListHolder(str2, arrayList);
            case 6:
                int validateObjectHeader4 = ParcelReader.validateObjectHeader(parcel);
                ClientInfo clientInfo = null;
                // An absent id 1 leaves the int at 0, which cannot be told apart from an explicit
                // 0 once the object is built.
                int i4 = 0;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 == 1) {
                        i4 = ParcelReader.readIntField(parcel, readInt4);
                    } else if (c3 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        // The nested object is decoded by ClientInfo.CREATOR, so its inner layout
                        // is defined by that creator and not by this branch.
                        clientInfo = ParcelReader.readParcelable(parcel, readInt4, ClientInfo.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader4);
                // Here the arguments follow id order: the id 1 int, then the id 2 object.
                return new IndexedPayload(i4, clientInfo);
            case 7:
                int validateObjectHeader5 = ParcelReader.validateObjectHeader(parcel);
                int i5 = 0;
                ContentInfo contentInfo = null;
                ClientOptions clientOptions = null;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    char c4 = (char) readInt5;
                    if (c4 == 1) {
                        i5 = ParcelReader.readIntField(parcel, readInt5);
                    } else if (c4 == 2) {
                        contentInfo = ParcelReader.readParcelable(parcel, readInt5, ContentInfo.CREATOR);
                    } else if (c4 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        clientOptions = ParcelReader.readParcelable(parcel, readInt5, ClientOptions.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader5);
                // The constructor order matches ids 1, 2 and 3 exactly; an absent nested object is
                // passed as null.
                return new PlaybackInfo(i5, contentInfo, clientOptions);
            case 8:
                // The holder comes from its no-argument constructor, and the callback assigned
                // below is the only state this branch gives it.
                ResultHolder resultHolder = new ResultHolder();
                // A null binder leaves the callback null. Nothing else is read from the parcel for
                // this type.
                IBinder binder = parcel.readStrongBinder();
                ResultCallback resultCallback = null;
                if (binder != null) {
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process. Otherwise calls go through a proxy that holds the raw binder.
                    IInterface localInterface = binder.queryLocalInterface(ResultCallback.DESCRIPTOR);
                    // A null from queryLocalInterface, or a local object that does not implement
                    // ResultCallback, fails this test and falls through to the proxy.
                    if (localInterface instanceof ResultCallback) {
                        resultCallback = (ResultCallback) localInterface;
                    } else {
                        ResultCallbackProxy proxy = new ResultCallbackProxy();
                        resultCallback = proxy;
                        // The binder is set on the proxy before the proxy is stored and returned,
                        // so no caller receives a proxy without one.
                        proxy.binder = binder;
                    }
                }
                resultHolder.callback = resultCallback;
                return resultHolder;
            case 9:
                return new ParcelableRequest(parcel);
            case 10:
                return new ParcelableResult(parcel);
            case 11:
                return new ParcelableStatus(parcel);
            case 12:
                return new ParcelableNotice(parcel);
            case 13:
                // readString can give null, and that value is passed to fromString unchanged;
                // unlike the default branch, no substitution happens here.
                String readString = parcel.readString();
                try {
                    // A string that fails to parse is logged and gives null instead of throwing,
                    // so an array of these read from a parcel can hold null entries.
                    parsed = Transport.fromString(readString);
                } catch (Transport.UnsupportedTransportException e) {
                    // Only UnsupportedTransportException is caught, so any other exception thrown
                    // by fromString propagates out of createFromParcel.
                    ErrorLogger.log(e);
                    parsed = null;
                }
                // parsed is typed as Object because branches 13, 14 and 27 produce different types
                // through it.
                return parsed;
            case 14:
                String readString2 = parcel.readString();
                try {
                    // A parse failure is handled the same way as in the branch above: it is logged
                    // and null is returned.
                    parsed = SpecFactory.create(readString2);
                } catch (SpecParseException e) {
                    ErrorLogger.log(e);
                    parsed = null;
                }
                return parsed;
            case 15:
                int validateObjectHeader6 = ParcelReader.validateObjectHeader(parcel);
                // An absent id 1 leaves the flag false, the same as an explicit false.
                boolean z = false;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    if (((char) readInt6) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt6);
                    } else {
                        z = ParcelReader.readBooleanField(parcel, readInt6);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader6);
                // Kinds 15, 17 and 18 read an identical one-boolean layout and differ only in the
                // class they construct, so the kind value alone decides which type comes out.
                return new BooleanValueB(z);
            case 16:
                int validateObjectHeader7 = ParcelReader.validateObjectHeader(parcel);
                // An absent id 1 leaves the value at 0L.
                long j = 0;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int readInt7 = parcel.readInt();
                    if (((char) readInt7) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt7);
                    } else {
                        j = ParcelReader.readLongField(parcel, readInt7);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader7);
                return new LongValue(j);
            case 17:
                int validateObjectHeader8 = ParcelReader.validateObjectHeader(parcel);
                boolean z2 = false;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int readInt8 = parcel.readInt();
                    if (((char) readInt8) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt8);
                    } else {
                        z2 = ParcelReader.readBooleanField(parcel, readInt8);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader8);
                return new BooleanValueA(z2);
            case 18:
                int validateObjectHeader9 = ParcelReader.validateObjectHeader(parcel);
                boolean z3 = false;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int readInt9 = parcel.readInt();
                    if (((char) readInt9) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        z3 = ParcelReader.readBooleanField(parcel, readInt9);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader9);
                return new BooleanHolder(z3);
            case 19:
                int validateObjectHeader10 = ParcelReader.validateObjectHeader(parcel);
                // An absent id 1 leaves the string null.
                String str3 = null;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int readInt10 = parcel.readInt();
                    if (((char) readInt10) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        str3 = ParcelReader.readStringField(parcel, readInt10);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader10);
                return new StringHolder(str3);
            case 20:
                int validateObjectHeader11 = ParcelReader.validateObjectHeader(parcel);
                byte[] bArr = null;
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                // The id 4 int stays 0 when its field is absent.
                int i7 = 0;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int readInt11 = parcel.readInt();
                    char c5 = (char) readInt11;
                    if (c5 == 1) {
                        // Ids 1 to 3 use the same byte array reader, so only the id decides which
                        // blob slot a field fills.
                        bArr = ParcelReader.readByteArrayField(parcel, readInt11);
                    } else if (c5 == 2) {
                        bArr2 = ParcelReader.readByteArrayField(parcel, readInt11);
                    } else if (c5 == 3) {
                        bArr3 = ParcelReader.readByteArrayField(parcel, readInt11);
                    } else if (c5 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt11);
                    } else {
                        i7 = ParcelReader.readIntField(parcel, readInt11);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader11);
                // Each byte array that is present is copied into a ByteBlob of its full length. An
                // absent field stays null.
                ByteBlob byteBlob = bArr == null ? null : ByteBlob.copyFrom(bArr, bArr.length);
                ByteBlob byteBlob2 = bArr2 == null ? null : ByteBlob.copyFrom(bArr2, bArr2.length);
                ByteBlob byteBlob3 = bArr3 == null ? null : ByteBlob.copyFrom(bArr3, bArr3.length);
                // The id 4 int is passed last, after the three blobs with ids 1 to 3.
                return new ParcelableBundleSet(byteBlob, byteBlob2, byteBlob3, i7);
            case 21:
                int validateObjectHeader12 = ParcelReader.validateObjectHeader(parcel);
                // The field is read as an array of byte arrays; an absent id 1 leaves it null.
                byte[][] bArr4 = null;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int readInt12 = parcel.readInt();
                    if (((char) readInt12) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        bArr4 = ParcelReader.readByteArrayMatrix(parcel, readInt12);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader12);
                return new ByteArrayHolder(bArr4);
            case 22:
                int validateObjectHeader13 = ParcelReader.validateObjectHeader(parcel);
                // Boxed Double and Integer locals let an absent field stay null instead of
                // collapsing to 0, unlike the primitive locals in other branches.
                Double d = null;
                ArrayList arrayList2 = null;
                Integer num = null;
                ExtensionSet extensionSet = null;
                ArrayList arrayList3 = null;
                String str4 = null;
                EventInfo eventInfo = null;
                TripleRecord tripleRecord = null;
                AccountRecord accountRecord = null;
                byte[] bArr5 = null;
                ChallengeHolder challengeHolder = null;
                String str5 = null;
                ResultReceiver resultReceiver = null;
                // Field ids run from 2 to 14, and id 1 or any higher id is skipped. The
                // constructor takes the values in id order from 2 to 14, not in the order the
                // locals are declared.
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 2:
                            tripleRecord = ParcelReader.readParcelable(parcel, readInt13, TripleRecord.CREATOR);
                            break;
                        case 3:
                            accountRecord = ParcelReader.readParcelable(parcel, readInt13, AccountRecord.CREATOR);
                            break;
                        case 4:
                            bArr5 = ParcelReader.readByteArrayField(parcel, readInt13);
                            break;
                        case 5:
                            // Each list element is decoded by PairRecord.CREATOR; an absent id 5
                            // leaves the list null.
                            arrayList2 = ParcelReader.readTypedListField(parcel, readInt13, PairRecord.CREATOR);
                            break;
                        case 6:
                            // A size of 0 encodes a null Double. Any other size must be exactly 8
                            // bytes, one double, before the value is read.
                            int readSize = ParcelReader.readSize(parcel, readInt13);
                            if (readSize == 0) {
                                // Assigning null here, instead of leaving d as it was, means a
                                // later id 6 field of size 0 clears a value read from an earlier
                                // one.
                                d = null;
                                break;
                            } else {
                                ParcelReader.validateSize(parcel, readSize, Double.BYTES);
                                // readDouble consumes the 8 bytes the size check required, which
                                // leaves the position at the next field's header.
                                d = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        case 7:
                            arrayList3 = ParcelReader.readTypedListField(parcel, readInt13, ListRecord.CREATOR);
                            break;
                        case 8:
                            extensionSet = ParcelReader.readParcelable(parcel, readInt13, ExtensionSet.CREATOR);
                            break;
                        case 9:
                            // The boxed reader lets an absent id 9 stay null, and the Integer goes
                            // to the constructor in its id 9 slot.
                            num = ParcelReader.readIntegerField(parcel, readInt13);
                            break;
                        case 10:
                            challengeHolder = ParcelReader.readParcelable(parcel, readInt13, ChallengeHolder.CREATOR);
                            break;
                        case 11:
                            str4 = ParcelReader.readStringField(parcel, readInt13);
                            break;
                        case 12:
                            eventInfo = ParcelReader.readParcelable(parcel, readInt13, EventInfo.CREATOR);
                            break;
                        case 13:
                            str5 = ParcelReader.readStringField(parcel, readInt13);
                            break;
                        case 14:
                            resultReceiver = ParcelReader.readParcelable(parcel, readInt13, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader13);
                return new ComplexRecord(tripleRecord, accountRecord, bArr5, arrayList2, d, arrayList3, extensionSet, num, challengeHolder, str4, eventInfo, str5, resultReceiver);
            case 23:
                int validateObjectHeader14 = ParcelReader.validateObjectHeader(parcel);
                TransportRecord transportRecord = null;
                ExtraInfo extraInfo = null;
                String str6 = null;
                byte[] bArr6 = null;
                AuthenticatorInfo authenticatorInfo = null;
                CredentialInfo credentialInfo = null;
                String str7 = null;
                String str8 = null;
                // The constructor takes ids 1 to 8 in id order, whatever order the locals are
                // declared in.
                while (parcel.dataPosition() < validateObjectHeader14) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 1:
                            str6 = ParcelReader.readStringField(parcel, readInt14);
                            break;
                        case 2:
                            str8 = ParcelReader.readStringField(parcel, readInt14);
                            break;
                        case 3:
                            bArr6 = ParcelReader.readByteArrayField(parcel, readInt14);
                            break;
                        case 4:
                            transportRecord = ParcelReader.readParcelable(parcel, readInt14, TransportRecord.CREATOR);
                            break;
                        case 5:
                            authenticatorInfo = ParcelReader.readParcelable(parcel, readInt14, AuthenticatorInfo.CREATOR);
                            break;
                        case 6:
                            extraInfo = ParcelReader.readParcelable(parcel, readInt14, ExtraInfo.CREATOR);
                            break;
                        case 7:
                            credentialInfo = ParcelReader.readParcelable(parcel, readInt14, CredentialInfo.CREATOR);
                            break;
                        case 8:
                            str7 = ParcelReader.readStringField(parcel, readInt14);
                            break;
                        case 9:
                            ParcelReader.readStringField(parcel, readInt14);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt14);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader14);
                // The local names do not follow the ids: str6 is id 1, str8 is id 2 and str7 is id
                // 8, which is why str7 comes last in the argument list.
                return new ParcelableMessage(str6, str8, bArr6, transportRecord, authenticatorInfo, extraInfo, credentialInfo, str7);
            case 24:
                int validateObjectHeader15 = ParcelReader.validateObjectHeader(parcel);
                String str9 = null;
                ArrayList arrayList4 = null;
                byte[] bArr7 = null;
                while (parcel.dataPosition() < validateObjectHeader15) {
                    int readInt15 = parcel.readInt();
                    char c6 = (char) readInt15;
                    if (c6 == 2) {
                        str9 = ParcelReader.readStringField(parcel, readInt15);
                    } else if (c6 == 3) {
                        bArr7 = ParcelReader.readByteArrayField(parcel, readInt15);
                    } else if (c6 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt15);
                    } else {
                        // Each list element is decoded by Transport.CREATOR; an absent id 4 leaves
                        // the list null rather than empty.
                        arrayList4 = ParcelReader.readTypedListField(parcel, readInt15, Transport.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader15);
                // The constructor takes ids 2, 3 and 4 in that order. No id 1 is read for this
                // type.
                return new ListRecord(str9, bArr7, arrayList4);
            case 25:
                int validateObjectHeader16 = ParcelReader.validateObjectHeader(parcel);
                String str10 = null;
                Integer num2 = null;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    int readInt16 = parcel.readInt();
                    char c7 = (char) readInt16;
                    if (c7 == 2) {
                        str10 = ParcelReader.readStringField(parcel, readInt16);
                    } else if (c7 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        num2 = ParcelReader.readIntegerField(parcel, readInt16);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader16);
                // The constructor takes id 2 and then id 3. A missing id 3 leaves the Integer null
                // rather than 0.
                return new PairRecord(str10, num2);
            case 26:
                int validateObjectHeader17 = ParcelReader.validateObjectHeader(parcel);
                String str11 = null;
                String str12 = null;
                String str13 = null;
                // Only ids 2 to 4 are read, so an object with none of them gives
                // TripleRecord(null, null, null).
                while (parcel.dataPosition() < validateObjectHeader17) {
                    int readInt17 = parcel.readInt();
                    char c8 = (char) readInt17;
                    if (c8 == 2) {
                        str13 = ParcelReader.readStringField(parcel, readInt17);
                    } else if (c8 == 3) {
                        str11 = ParcelReader.readStringField(parcel, readInt17);
                    } else if (c8 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt17);
                    } else {
                        str12 = ParcelReader.readStringField(parcel, readInt17);
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader17);
                // The constructor takes ids 2, 3 and 4 in that order, even though the local names
                // are numbered differently.
                return new TripleRecord(str13, str11, str12);
            case 27:
                // Unlike the default branch, a null string reaches ServiceSpec.parse unchanged.
                String readString3 = parcel.readString();
                try {
                    // A parse failure is logged and null is returned rather than thrown.
                    parsed = ServiceSpec.parse(readString3);
                } catch (ServiceSpecException e) {
                    // Only ServiceSpecException is turned into null; other exceptions from parse
                    // propagate to the caller.
                    ErrorLogger.log(e);
                    parsed = null;
                }
                return parsed;
            case 28:
                int validateObjectHeader18 = ParcelReader.validateObjectHeader(parcel);
                String str14 = null;
                String str15 = null;
                String str16 = null;
                byte[] bArr8 = null;
                // Ids 2 to 5 are read; id 1 and any id above 5 go to the default case and are
                // skipped.
                while (parcel.dataPosition() < validateObjectHeader18) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 2:
                            bArr8 = ParcelReader.readByteArrayField(parcel, readInt18);
                            break;
                        case 3:
                            str14 = ParcelReader.readStringField(parcel, readInt18);
                            break;
                        case 4:
                            str15 = ParcelReader.readStringField(parcel, readInt18);
                            break;
                        case 5:
                            str16 = ParcelReader.readStringField(parcel, readInt18);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, validateObjectHeader18);
                // The id 2 byte array is passed last, after the three strings with ids 3, 4 and 5.
                return new AccountRecord(str14, str15, str16, bArr8);
            default:
                // A null string becomes an empty string before parsing, so parse never receives
                // null. A parse failure is logged and null is returned.
                String readString4 = parcel.readString();
                if (readString4 == null) {
                    readString4 = "";
                }
                try {
                    // Returning from inside the try sends the parse result straight to the caller;
                    // only SpecException becomes null, and other exceptions propagate.
                    return ParsedSpec.parse(readString4);
                } catch (SpecException e) {
                    ErrorLogger.log(e);
                    return null;
                }
        }
    }

    /**
     * For each value, the array type must match what createFromParcel builds for that value, and
     * the default branch pairs with the default branch there.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The length is used as given: a negative value makes array creation throw
        // NegativeArraySizeException, and every slot of a new array starts null.
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat$MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new IntentHolder[i];
            case 5:
                return new StringListHolder[i];
            case 6:
                return new IndexedPayload[i];
            case 7:
                return new PlaybackInfo[i];
            case 8:
                return new ResultHolder[i];
            case 9:
                return new ParcelableRequest[i];
            case 10:
                return new ParcelableResult[i];
            case 11:
                return new ParcelableStatus[i];
            case 12:
                return new ParcelableNotice[i];
            case 13:
                // Null results from failed parses in branch 13 fit in this array, since any
                // reference array slot accepts null.
                return new Transport[i];
            case 14:
                return new SpecFactory[i];
            case 15:
                return new BooleanValueB[i];
            case 16:
                return new LongValue[i];
            case 17:
                return new BooleanValueA[i];
            case 18:
                return new BooleanHolder[i];
            case 19:
                return new StringHolder[i];
            case 20:
                return new ParcelableBundleSet[i];
            case 21:
                return new ByteArrayHolder[i];
            case 22:
                return new ComplexRecord[i];
            case 23:
                return new ParcelableMessage[i];
            case 24:
                return new ListRecord[i];
            case 25:
                return new PairRecord[i];
            case 26:
                return new TripleRecord[i];
            case 27:
                return new ServiceSpec[i];
            case 28:
                return new AccountRecord[i];
            default:
                // Because both methods fall to default for the same values, any kind outside 0 to
                // 28 yields ParsedSpec arrays here to match the ParsedSpec.parse branch.
                return new ParsedSpec[i];
        }
    }
}
