/*
 * Keeps the current list of Pick objects in one shared MutableStateFlow that starts as an empty
 * list, and turns it into a JSONArray of their ids. All three static names refer to that same
 * flow.
 */
package app.news;

import java.util.ArrayList;

import org.json.JSONArray;

public abstract class IdSync {

    public static final kotlinx.coroutines.flow.MutableStateFlow idsFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    public static final kotlinx.coroutines.flow.MutableStateFlow idsState = idsFlow;
    public static final kotlinx.coroutines.flow.MutableStateFlow pickedTopics = idsFlow;

    public static JSONArray idsToJson() {
        // The flow is read once, so an update during the loop does not change the list being
        // converted.
        Iterable iterable = (Iterable) idsFlow.getValue();
        // The list is presized to the collection's size, or to 10 when the value is not a
        // Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Every element must be a Pick or the cast fails. For example, picks with ids 4 and 9 give
        // the JSON array [4,9], and an empty list gives [].
        for (Pick pick : (Iterable<Pick>) iterable) {
            arrayList.add(Integer.valueOf(pick.getId()));
        }
        return new JSONArray(arrayList);
    }
}
