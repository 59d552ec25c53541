package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import hb.FeatureFlags;
import y7.ByteArrayValue;

import java.util.ArrayList;

/** One creator for many parcelable types; {@code index} picks the type. */
public final class IndexedParcelCreator implements Parcelable.Creator {

    public final int index;

    public IndexedParcelCreator(int idx) {
        this.index = idx;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (index) {
            case 0: {
                int end = FeatureFlags.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        flag = FeatureFlags.readBoolean(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new FetchAuthorContinuation(flag);
            }
            case 1: {
                int end = FeatureFlags.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        flag = FeatureFlags.readBoolean(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new FetchFlagContinuation(flag);
            }
            case 2: {
                int end = FeatureFlags.readHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        text = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new GetNavigationContinuation(text);
            }
            case 3: {
                int end = FeatureFlags.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 2) {
                        second = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 3) {
                        third = FeatureFlags.readByteArray(parcel, header);
                    } else if (c != 4) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        number = FeatureFlags.readInt(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                ByteArrayValue firstValue = first == null ? null : ByteArrayValue.of(first.length, first);
                ByteArrayValue secondValue = second == null ? null : ByteArrayValue.of(second.length, second);
                ByteArrayValue thirdValue = third == null ? null : ByteArrayValue.of(third.length, third);
                return new GetFrontPageContinuation(firstValue, secondValue, thirdValue, number);
            }
            case 4: {
                int end = FeatureFlags.readHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        int size = FeatureFlags.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            arrays = null;
                        } else {
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int k = 0; k < count; k++) {
                                read[k] = parcel.createByteArray();
                            }
                            parcel.setDataPosition(dataPosition + size);
                            arrays = read;
                        }
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new FetchPostsContinuation(arrays);
            }
            case 5: {
                int end = FeatureFlags.readHeader(parcel);
                SelectionHandler selectionHandler = null;
                MediaPayload mediaPayload = null;
                byte[] bytes = null;
                ArrayList counts = null;
                Double d = null;
                ArrayList sortKeys = null;
                SettingsPayload settingsPayload = null;
                Integer num = null;
                NamedValue namedValue = null;
                String first = null;
                ActionPayload actionPayload = null;
                String second = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            selectionHandler = (SelectionHandler) FeatureFlags.readParcelable(parcel, header, SelectionHandler.CREATOR);
                            break;
                        case '\u0003':
                            mediaPayload = (MediaPayload) FeatureFlags.readParcelable(parcel, header, MediaPayload.CREATOR);
                            break;
                        case '\u0004':
                            bytes = FeatureFlags.readByteArray(parcel, header);
                            break;
                        case '\u0005':
                            counts = FeatureFlags.readTypedArrayList(parcel, header, CountPayload.CREATOR);
                            break;
                        case '\u0006': {
                            int size = FeatureFlags.readSize(parcel, header);
                            if (size != 0) {
                                FeatureFlags.checkSize(parcel, size, 8);
                                d = Double.valueOf(parcel.readDouble());
                            } else {
                                d = null;
                            }
                            break;
                        }
                        case '\u0007':
                            sortKeys = FeatureFlags.readTypedArrayList(parcel, header, SortKey.CREATOR);
                            break;
                        case '\b':
                            settingsPayload = (SettingsPayload) FeatureFlags.readParcelable(parcel, header, SettingsPayload.CREATOR);
                            break;
                        case '\t': {
                            int size = FeatureFlags.readSize(parcel, header);
                            if (size != 0) {
                                FeatureFlags.checkSize(parcel, size, 4);
                                num = Integer.valueOf(parcel.readInt());
                            } else {
                                num = null;
                            }
                            break;
                        }
                        case '\n':
                            namedValue = (NamedValue) FeatureFlags.readParcelable(parcel, header, NamedValue.CREATOR);
                            break;
                        case '\u000b':
                            first = FeatureFlags.readString(parcel, header);
                            break;
                        case '\f':
                            actionPayload = (ActionPayload) FeatureFlags.readParcelable(parcel, header, ActionPayload.CREATOR);
                            break;
                        case '\r':
                            second = FeatureFlags.readString(parcel, header);
                            break;
                        case '\u000e':
                            resultReceiver = (ResultReceiver) FeatureFlags.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            FeatureFlags.skipField(parcel, header);
                            break;
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new StreamPayload(selectionHandler, mediaPayload, bytes, counts, d, sortKeys, settingsPayload, num, namedValue, first, actionPayload, second, resultReceiver);
            }
            case 6: {
                int end = FeatureFlags.readHeader(parcel);
                String first = null;
                String second = null;
                byte[] bytes = null;
                Api api = null;
                ColumnScope columnScope = null;
                RoaxException roaxException = null;
                RequestPayload requestPayload = null;
                String last = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            first = FeatureFlags.readString(parcel, header);
                            break;
                        case '\u0002':
                            second = FeatureFlags.readString(parcel, header);
                            break;
                        case '\u0003':
                            bytes = FeatureFlags.readByteArray(parcel, header);
                            break;
                        case '\u0004':
                            api = (Api) FeatureFlags.readParcelable(parcel, header, Api.CREATOR);
                            break;
                        case '\u0005':
                            columnScope = (ColumnScope) FeatureFlags.readParcelable(parcel, header, ColumnScope.CREATOR);
                            break;
                        case '\u0006':
                            roaxException = (RoaxException) FeatureFlags.readParcelable(parcel, header, RoaxException.CREATOR);
                            break;
                        case '\u0007':
                            requestPayload = (RequestPayload) FeatureFlags.readParcelable(parcel, header, RequestPayload.CREATOR);
                            break;
                        case '\b':
                            last = FeatureFlags.readString(parcel, header);
                            break;
                        case '\t':
                            // Read and discarded.
                            FeatureFlags.readString(parcel, header);
                            break;
                        default:
                            FeatureFlags.skipField(parcel, header);
                            break;
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new ContentPayload(first, second, bytes, api, columnScope, roaxException, requestPayload, last);
            }
            case 7: {
                int end = FeatureFlags.readHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        text = FeatureFlags.readString(parcel, header);
                    } else if (c == 3) {
                        bytes = FeatureFlags.readByteArray(parcel, header);
                    } else if (c != 4) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        transports = FeatureFlags.readTypedArrayList(parcel, header, Transport.CREATOR);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new SortKey(text, bytes, transports);
            }
            case 8: {
                int end = FeatureFlags.readHeader(parcel);
                String text = null;
                Integer num = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        text = FeatureFlags.readString(parcel, header);
                    } else if (c != 3) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        int size = FeatureFlags.readSize(parcel, header);
                        if (size != 0) {
                            FeatureFlags.checkSize(parcel, size, 4);
                            num = Integer.valueOf(parcel.readInt());
                        } else {
                            num = null;
                        }
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new CountPayload(text, num);
            }
            case 9: {
                int end = FeatureFlags.readHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        first = FeatureFlags.readString(parcel, header);
                    } else if (c == 3) {
                        second = FeatureFlags.readString(parcel, header);
                    } else if (c != 4) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        third = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new SelectionHandler(first, second, third);
            }
            case 10: {
                String text = parcel.readString();
                try {
                    return PolicyParser.fromString(text);
                } catch (PolicyException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                int end = FeatureFlags.readHeader(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        bytes = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 3) {
                        first = FeatureFlags.readString(parcel, header);
                    } else if (c == 4) {
                        second = FeatureFlags.readString(parcel, header);
                    } else if (c != 5) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        third = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new MediaPayload(bytes, first, second, third);
            }
            case 12: {
                String text = parcel.readString();
                if (text == null) {
                    text = "";
                }
                try {
                    return ImageParser.fromString(text);
                } catch (Image e) {
                    throw new RuntimeException(e);
                }
            }
            case 13: {
                int end = FeatureFlags.readHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        text = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new GetPageContinuation(text);
            }
            case 14: {
                String text = parcel.readString();
                try {
                    return StateParser.fromString(text);
                } catch (StateSetter e) {
                    throw new RuntimeException(e);
                }
            }
            case 15: {
                int end = FeatureFlags.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        first = FeatureFlags.readString(parcel, header);
                    } else if (c != 3) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        second = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new NamedValue(first, second);
            }
            case 16: {
                String text = parcel.readString();
                try {
                    return RepliesParser.fromString(text);
                } catch (RepliesCallback e) {
                    throw new RuntimeException(e);
                }
            }
            case 17: {
                int end = FeatureFlags.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        flag = FeatureFlags.readBoolean(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new FlagPayload(flag);
            }
            case 18: {
                String text = parcel.readString();
                try {
                    return StoryParser.fromString(text);
                } catch (GetStoryContinuation e) {
                    throw new RuntimeException(e);
                }
            }
            case 19: {
                int end = FeatureFlags.readHeader(parcel);
                ArrayList codes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        codes = FeatureFlags.readTypedArrayList(parcel, header, CodePayload.CREATOR);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new ItemListPayload(codes);
            }
            case 20: {
                int end = FeatureFlags.readHeader(parcel);
                int code = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                FeatureFlags.skipField(parcel, header);
                            } else {
                                FeatureFlags.checkFixedSize(parcel, header, 4);
                                second = (short) parcel.readInt();
                            }
                        } else {
                            FeatureFlags.checkFixedSize(parcel, header, 4);
                            first = (short) parcel.readInt();
                        }
                    } else {
                        code = FeatureFlags.readInt(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new CodePayload(code, first, second);
            }
            case 21: {
                int end = FeatureFlags.readHeader(parcel);
                ItemListPayload itemListPayload = null;
                SearchStoriesContinuation searchStoriesContinuation = null;
                LambdaHost lambdaHost = null;
                ResolveUrlContinuation resolveUrlContinuation = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        itemListPayload = (ItemListPayload) FeatureFlags.readParcelable(parcel, header, ItemListPayload.CREATOR);
                    } else if (c == 2) {
                        searchStoriesContinuation = (SearchStoriesContinuation) FeatureFlags.readParcelable(parcel, header, SearchStoriesContinuation.CREATOR);
                    } else if (c == 3) {
                        lambdaHost = (LambdaHost) FeatureFlags.readParcelable(parcel, header, LambdaHost.CREATOR);
                    } else if (c == 4) {
                        resolveUrlContinuation = (ResolveUrlContinuation) FeatureFlags.readParcelable(parcel, header, ResolveUrlContinuation.CREATOR);
                    } else if (c != 5) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        text = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new RequestPayload(itemListPayload, searchStoriesContinuation, lambdaHost, resolveUrlContinuation, text);
            }
            case 22: {
                int end = FeatureFlags.readHeader(parcel);
                FetchContinuation fetchContinuation = null;
                RefreshContinuation refreshContinuation = null;
                FlagPayload flagPayload = null;
                LoadItemContinuation loadItemContinuation = null;
                GetUserContinuation getUserContinuation = null;
                FetchAuthorContinuation fetchAuthorContinuation = null;
                UpdateContinuation updateContinuation = null;
                GetNavigationContinuation getNavigationContinuation = null;
                FetchFlagContinuation fetchFlagContinuation = null;
                FetchPostsContinuation fetchPostsContinuation = null;
                GetPageContinuation getPageContinuation = null;
                GetFrontPageContinuation getFrontPageContinuation = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            fetchContinuation = (FetchContinuation) FeatureFlags.readParcelable(parcel, header, FetchContinuation.CREATOR);
                            break;
                        case '\u0003':
                            refreshContinuation = (RefreshContinuation) FeatureFlags.readParcelable(parcel, header, RefreshContinuation.CREATOR);
                            break;
                        case '\u0004':
                            flagPayload = (FlagPayload) FeatureFlags.readParcelable(parcel, header, FlagPayload.CREATOR);
                            break;
                        case '\u0005':
                            loadItemContinuation = (LoadItemContinuation) FeatureFlags.readParcelable(parcel, header, LoadItemContinuation.CREATOR);
                            break;
                        case '\u0006':
                            getUserContinuation = (GetUserContinuation) FeatureFlags.readParcelable(parcel, header, GetUserContinuation.CREATOR);
                            break;
                        case '\u0007':
                            fetchAuthorContinuation = (FetchAuthorContinuation) FeatureFlags.readParcelable(parcel, header, FetchAuthorContinuation.CREATOR);
                            break;
                        case '\b':
                            updateContinuation = (UpdateContinuation) FeatureFlags.readParcelable(parcel, header, UpdateContinuation.CREATOR);
                            break;
                        case '\t':
                            getNavigationContinuation = (GetNavigationContinuation) FeatureFlags.readParcelable(parcel, header, GetNavigationContinuation.CREATOR);
                            break;
                        case '\n':
                            fetchFlagContinuation = (FetchFlagContinuation) FeatureFlags.readParcelable(parcel, header, FetchFlagContinuation.CREATOR);
                            break;
                        case '\u000b':
                            fetchPostsContinuation = (FetchPostsContinuation) FeatureFlags.readParcelable(parcel, header, FetchPostsContinuation.CREATOR);
                            break;
                        case '\f':
                            getPageContinuation = (GetPageContinuation) FeatureFlags.readParcelable(parcel, header, GetPageContinuation.CREATOR);
                            break;
                        case '\r':
                            getFrontPageContinuation = (GetFrontPageContinuation) FeatureFlags.readParcelable(parcel, header, GetFrontPageContinuation.CREATOR);
                            break;
                        default:
                            FeatureFlags.skipField(parcel, header);
                            break;
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new ActionPayload(fetchContinuation, refreshContinuation, flagPayload, loadItemContinuation, getUserContinuation, fetchAuthorContinuation, updateContinuation, getNavigationContinuation, fetchFlagContinuation, fetchPostsContinuation, getPageContinuation, getFrontPageContinuation);
            }
            case 23: {
                int end = FeatureFlags.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        flag = FeatureFlags.readBoolean(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new LambdaHost(flag);
            }
            case 24: {
                int end = FeatureFlags.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        first = FeatureFlags.readByteArray(parcel, header);
                    } else if (c != 2) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        second = FeatureFlags.readByteArray(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                ByteArrayValue firstValue = first == null ? null : ByteArrayValue.of(first.length, first);
                return new SearchStoriesContinuation(firstValue, second == null ? null : ByteArrayValue.of(second.length, second));
            }
            case 25: {
                int end = FeatureFlags.readHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        flag = FeatureFlags.readBoolean(parcel, header);
                    } else if (c != 2) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        bytes = FeatureFlags.readByteArray(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new ResolveUrlContinuation(flag, bytes == null ? null : ByteArrayValue.of(bytes.length, bytes));
            }
            case 26: {
                int end = FeatureFlags.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        first = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 3) {
                        second = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 4) {
                        third = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 5) {
                        fourth = FeatureFlags.readByteArray(parcel, header);
                    } else if (c != 6) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        fifth = FeatureFlags.readByteArray(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new ColumnScope(first, second, third, fourth, fifth);
            }
            case 27: {
                int end = FeatureFlags.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        first = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 3) {
                        second = FeatureFlags.readByteArray(parcel, header);
                    } else if (c == 4) {
                        third = FeatureFlags.readByteArray(parcel, header);
                    } else if (c != 5) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        int size = FeatureFlags.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            strings = null;
                        } else {
                            strings = parcel.createStringArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new Api(first, second, third, strings);
            }
            case 28: {
                int end = FeatureFlags.readHeader(parcel);
                int first = 0;
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        first = FeatureFlags.readInt(parcel, header);
                    } else if (c == 3) {
                        text = FeatureFlags.readString(parcel, header);
                    } else if (c != 4) {
                        FeatureFlags.skipField(parcel, header);
                    } else {
                        second = FeatureFlags.readInt(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new RoaxException(text, first, second);
            }
            default: {
                int end = FeatureFlags.readHeader(parcel);
                String first = null;
                Boolean bool = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    FeatureFlags.skipField(parcel, header);
                                } else {
                                    third = FeatureFlags.readString(parcel, header);
                                }
                            } else {
                                second = FeatureFlags.readString(parcel, header);
                            }
                        } else {
                            int size = FeatureFlags.readSize(parcel, header);
                            if (size == 0) {
                                bool = null;
                            } else {
                                FeatureFlags.checkSize(parcel, size, 4);
                                bool = Boolean.valueOf(parcel.readInt() != 0);
                            }
                        }
                    } else {
                        first = FeatureFlags.readString(parcel, header);
                    }
                }
                FeatureFlags.finishHeader(parcel, end);
                return new SettingsPayload(first, bool, second, third);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (index) {
            case 0:
                return new FetchAuthorContinuation[i];
            case 1:
                return new FetchFlagContinuation[i];
            case 2:
                return new GetNavigationContinuation[i];
            case 3:
                return new GetFrontPageContinuation[i];
            case 4:
                return new FetchPostsContinuation[i];
            case 5:
                return new StreamPayload[i];
            case 6:
                return new ContentPayload[i];
            case 7:
                return new SortKey[i];
            case 8:
                return new CountPayload[i];
            case 9:
                return new SelectionHandler[i];
            case 10:
                return new PolicyParser[i];
            case 11:
                return new MediaPayload[i];
            case 12:
                return new ImageParser[i];
            case 13:
                return new GetPageContinuation[i];
            case 14:
                return new StateParser[i];
            case 15:
                return new NamedValue[i];
            case 16:
                return new RepliesParser[i];
            case 17:
                return new FlagPayload[i];
            case 18:
                return new StoryParser[i];
            case 19:
                return new ItemListPayload[i];
            case 20:
                return new CodePayload[i];
            case 21:
                return new RequestPayload[i];
            case 22:
                return new ActionPayload[i];
            case 23:
                return new LambdaHost[i];
            case 24:
                return new SearchStoriesContinuation[i];
            case 25:
                return new ResolveUrlContinuation[i];
            case 26:
                return new ColumnScope[i];
            case 27:
                return new Api[i];
            case 28:
                return new RoaxException[i];
            default:
                return new SettingsPayload[i];
        }
    }
}
