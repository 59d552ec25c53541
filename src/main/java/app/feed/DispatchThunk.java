/*
 * Replays one of four composable calls chosen by kind. Each call gets the untyped first and second
 * arguments plus two ints. The ints change roles in the last branch. Kinds 0 to 2 send offset,
 * with its lowest bit set, through updateChangedFlags and pass flags as the trailing argument. The
 * default branch sends flags through updateChangedFlags and passes offset as the third argument of
 * showGroupedItems.
 */
package app.feed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchThunk implements Function2 {
    public final int kind;
    public final int offset;
    public final int flags;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast per kind: two e_2 for kind 0, a String and a androidx.compose.ui.Modifier for kind 1,
     * two Strings for kind 2, and two Lists otherwise.
     */
    public DispatchThunk(int offset, int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // kind values outside 0 to 2, negatives included, all reach the List branch, so the casts
        // there throw if first and second hold anything else.
        switch (this.kind) {
            case 0: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // offset 8 is sent as 9. The caller's own changed value is only type-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.offset | 1);
        MainScreensKt.BrandHeader((Function2) this.first, (Function2) this.second, composer, changed, this.flags);
                break;
            }
            case 1: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.offset | 1);
        FeedContent.claimBadge((String) this.first, (androidx.compose.ui.Modifier) this.second, composer, changed, this.flags);
                break;
            }
            case 2: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.offset | 1);
        StoryComponents.titledMessageContent((String) this.first, (String) this.second, composer, changed, this.flags);
                break;
            }
            default: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Here flags, not offset, gets the lowest bit set: flags 6 is sent as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ActionComposablesKt.showGroupedItems((List) this.first, (List) this.second, this.offset, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
