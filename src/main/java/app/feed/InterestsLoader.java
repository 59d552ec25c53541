/*
 * Coroutine body that fills the shared interests list with topic ids, but only while that list is
 * empty. With dynamic settings it takes the ids of the picks in IdSync.idsState and keeps those
 * that match a Topic in the settings list. Otherwise it reads the "interests" array from the
 * settings JSON. The chosen ids are added with one addAll, and the body runs to completion without
 * suspending.
 */
package app.feed;

import app.news.IdSync;
import app.news.Pick;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class InterestsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SnapshotStateList $interests;
    public final boolean $isSettingsDynamic;
    public final JSONObject $settingsJson;
    public final List $settings;

    public InterestsLoader(SnapshotStateList interests, boolean z, JSONObject jSONObject, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$interests = interests;
        this.$isSettingsDynamic = z;
        this.$settingsJson = jSONObject;
        this.$settings = list;
    }

    @Override // s9.i_2
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InterestsLoader(this.$interests, this.$isSettingsDynamic, this.$settingsJson, this.$settings, continuation);
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given scope and continuation and runs its body at once
        // with Unit.
        return ((InterestsLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // s9.i_2
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming value is a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        SnapshotStateList interests = this.$interests;
        // Interests are only filled in once
        if (interests.isEmpty()) {
            Collection collection;
            if (this.$isSettingsDynamic) {
                Iterable iterable = (Iterable) IdSync.idsState.getValue();
                // The initial capacity is the pick count when idsState holds a collection, and 10
                // otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(new Integer(((Pick) it.next()).getId()));
                }
                ArrayList matching = new ArrayList();
                for (Object obj2 : arrayList) {
                    int id = ((Number) obj2).intValue();
                    List list = this.$settings;
                    // An empty settings list matches nothing, so every id is skipped.
                    if (list != null && list.isEmpty()) {
                        continue;
                    }
                    // Linear search over the topics: the first match adds the id once and stops.
                    // Example: pick ids 3, 7 and 9 against topic ids 7 and 9 keep 7 and 9 in pick
                    // order. A pick id that repeats is kept each time.
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (((Topic) it2.next()).getId() == id) {
                            matching.add(obj2);
                            break;
                        }
                    }
                }
                collection = matching;
            } else {
                JSONArray optJSONArray = this.$settingsJson.optJSONArray("interests");
                if (optJSONArray != null) {
                    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, optJSONArray.length());
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                    kotlin.collections.IntIterator it3 = range.iterator();
                    while (it3.hasNext()) {
                        // optInt turns an entry that cannot be read as an int into 0.
                        arrayList2.add(new Integer(optJSONArray.optInt(it3.nextInt())));
                    }
                    collection = arrayList2;
                } else {
                    // A missing "interests" array adds nothing.
                    collection = kotlin.collections.CollectionsKt.emptyList();
                }
            }
            interests.addAll(collection);
        }
        return kotlin.Unit.INSTANCE;
    }
}
