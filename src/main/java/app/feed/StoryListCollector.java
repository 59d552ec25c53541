/*
 * Watches a stream of item positions and starts loading more once the position nears the end of
 * the shared list, so a scrolling list keeps growing. Kind 0 fires within four items of the end
 * and calls AppScreens.requestNextPage. Kind 1 fires within two and calls launchVoicesLoad with
 * ApiClient.INSTANCE. The two constructors fill the same fields with different types, and emit
 * casts them back according to kind.
 */
package app.feed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StoryListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final MutableState firstState;
    public final SnapshotStateList items;
    public final kotlinx.coroutines.CoroutineScope key;
    public final MutableState label;
    public final MutableState scope;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * type and value3 hold Strings in kind 0 but MutableIntStates in kind 1, and value holds a
     * MutableState in kind 0 but the AppNavigator in kind 1. Each constructor fixes kind to match
     * what it stored, which keeps the casts in emit valid.
     */
    public final Object type;
    public final Object value;
    public final MutableState value2;
    public final Object value3;

    public StoryListCollector(AppNavigator appNavigator, kotlinx.coroutines.CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableIntState counterState, MutableIntState counterState2, SnapshotStateList colorScheme) {
        this.kind = 1;
        this.items = colorScheme;
        this.key = actionHandler;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.value = appNavigator;
        this.thirdState = mutableState3;
        this.type = counterState;
        this.value2 = mutableState4;
        this.value3 = counterState2;
        this.label = mutableState5;
        this.scope = mutableState6;
    }

    public StoryListCollector(String str, String str2, kotlinx.coroutines.CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, SnapshotStateList colorScheme) {
        this.kind = 0;
        this.items = colorScheme;
        this.key = actionHandler;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.type = str;
        this.value3 = str2;
        this.value2 = mutableState4;
        this.label = mutableState5;
        this.scope = mutableState6;
        this.value = mutableState7;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // With 20 items the threshold is 16, so positions 16 and up trigger a request.
                // With an empty list the threshold is -4, so every emission triggers one. The
                // check repeats on each emission, so each position past the threshold makes its
                // own call.
                if (((Number) obj).intValue() >= this.items.size() - 4) {
                    AppScreens.requestNextPage((String) this.type, (String) this.value3, this.key, this.firstState, this.secondState, this.thirdState, this.value2, this.label, this.scope, (MutableState) this.value, this.items);
                    break;
                }
                break;
            default:
                // The same rule with a margin of 2: 20 items gives a threshold of 18.
                if (((Number) obj).intValue() >= this.items.size() - 2) {
                    CommunityComposables.INSTANCE.launchVoicesLoad(app.news.ApiClient.INSTANCE, this.key, this.firstState, this.secondState, this.thirdState, this.value2, this.label, this.scope, (MutableIntState) this.type, (MutableIntState) this.value3, this.items);
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
