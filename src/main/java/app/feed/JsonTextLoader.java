package app.feed;

import app.news.AppData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;

/**
 * Cases 0 and 1 behave identically. In the default case the fields hold other types: payload is a
 * SyncResult, target a StoryInfo, errorState an na.c_2 and textState a AppNavigator.
 */
public final class JsonTextLoader implements Function0 {
    public final int caseIndex;
    public final Object payload;
    public final Object target;
    public final Object errorState;
    public final Object textState;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                MutableState objectState = (MutableState) this.target;
                JSONObject json = (JSONObject) this.payload;
                objectState.setValue(json);
                ((MutableState) this.errorState).setValue(null);
                ((MutableState) this.textState).setValue(AppData.optStringOrEmpty(json, "text"));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState objectState = (MutableState) this.target;
                JSONObject json = (JSONObject) this.payload;
                objectState.setValue(json);
                ((MutableState) this.errorState).setValue(null);
                ((MutableState) this.textState).setValue(AppData.optStringOrEmpty(json, "text"));
                return Unit.INSTANCE;
            }
            default: {
                String query = ((SyncResult) this.payload).query;
                StoryInfo storyInfo = (StoryInfo) this.target;
                int storyId = storyInfo.story.id;
                na.c_2 actionScope = (na.c_2) this.errorState;
                List list = SearchComposables.timeFilterOptions;
                // The FeedActionCoroutine is handed off only when ga.j_2.C0(query) is false. The
                // story opens either way.
                if (!ga.j_2.C0(query)) {
                    pa.e_2 defaultScheduler = ia.m0_2.a;
                    ia.d0_2.v(actionScope, pa.d_2.h, null, new FeedActionCoroutine(query, storyId, null, 0), 2);
                }
                ((AppNavigator) this.textState).openStory(storyInfo.story);
                return Unit.INSTANCE;
            }
        }
    }

    public JsonTextLoader(Object payload, Object target, Object errorState, Object textState, int index) {
        this.caseIndex = index;
        this.payload = payload;
        this.target = target;
        this.errorState = errorState;
        this.textState = textState;
    }
}
