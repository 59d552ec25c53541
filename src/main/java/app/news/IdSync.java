package app.news;

import java.util.ArrayList;

import org.json.JSONArray;

public abstract class IdSync {

    public static final la.r0_2 idsFlow = la.h0.b(n9.t_2.f);
    public static final la.r0_2 idsState = idsFlow;

    /**
     * Emits each Pick's id in iteration order. An empty value gives an empty array, and non-Pick
     * elements throw ClassCastException.
     */
    public static JSONArray idsToJson() {
        Iterable iterable = (Iterable) idsFlow.getValue();
        ArrayList arrayList = new ArrayList(n9.n_2.e0(iterable, 10));
        for (Pick pick : (Iterable<Pick>) iterable) {
            arrayList.add(Integer.valueOf(pick.id));
        }
        return new JSONArray(arrayList);
    }
}
