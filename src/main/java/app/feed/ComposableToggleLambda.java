/*
 * Function2 that calls FeedUi.StoryCard again with the story, the result callback, three booleans
 * and the title captured at construction. Each call takes the Composer from its first argument and
 * computes changed flags from the constant 1. It passes the stored flags as the final argument.
 * The incoming Integer is only checked for null and is never read.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.news.Story;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableToggleLambda implements Function2 {
    public final Story viewModel;
    public final Function1 onResult;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final String title;
    public final int flags;

    public ComposableToggleLambda(Story story, Function1 function1, boolean z, boolean z2, boolean z3, String str, int i, int i2) {
        viewModel = story;
        onResult = function1;
        enabled = z;
        visible = z2;
        selected = z3;
        title = str;
        flags = i2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        FeedUi.StoryCard(viewModel, onResult, enabled, visible, selected, title, composer, flags2, flags);
        return Unit.INSTANCE;
    }
}
