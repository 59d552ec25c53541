/*
 * Either loads a JSON object into editing states or opens a story after an optional background
 * task. In cases 0 and 1 the object goes into target's state, errorState is reset to null and
 * textState receives the object's "text" entry through AppData.optStringOrEmpty. In the default
 * case a non-blank query launches a FeedActionCoroutine with the query and story id, and the host
 * then opens the story whatever the query is.
 */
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
                // The object, the cleared error and the new text are set together, so all three
                // states reflect the same load.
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
                // target is cast to ReportTarget, and its story supplies both the id passed to the
                // task and the story that gets opened.
                ReportTarget storyInfo = (ReportTarget) this.target;
                int storyId = storyInfo.story.getId();
                kotlinx.coroutines.CoroutineScope actionScope = (kotlinx.coroutines.CoroutineScope) this.errorState;
                List list = SearchComposables.timeFilterOptions;
                // isBlank treats an empty or all-whitespace query as absent. For example, "  "
                // starts no task but still opens the story.
                if (!kotlin.text.StringsKt.isBlank(query)) {
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // Dispatchers.IO replaces the scope's dispatcher for this task only. launch
                    // does not block, so openStory runs immediately after.
                    kotlinx.coroutines.BuildersKt.launch(actionScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedActionCoroutine(query, storyId, null, 0));
                }
                ((AppNavigator) this.textState).openStory(storyInfo.story);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The index selects the branch and therefore how the four Object fields are cast, so a
     * mismatch throws ClassCastException inside invoke.
     */
    public JsonTextLoader(Object payload, Object target, Object errorState, Object textState, int index) {
        this.caseIndex = index;
        this.payload = payload;
        this.target = target;
        this.errorState = errorState;
        this.textState = textState;
    }
}
