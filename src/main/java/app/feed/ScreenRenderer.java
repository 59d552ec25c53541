/*
 * Recompose entry for ActionComposablesKt.defaultItemKeys. When invoked with a composer, it
 * replays the call with the saved article, tag, callback and flags. Both branches make the same
 * call, so the index does not change the output.
 */
package app.feed;

import app.news.MachineArticle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRenderer implements Function2 {
    public final int caseIndex;
    public final MachineArticle source;
    public final String tag;
    public final Function0 callback;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (caseIndex) {
            case 0:
                // The lowest bit is set on the saved flags before updateChangedFlags, and the
                // incoming changed value is not used.
                ActionComposablesKt.defaultItemKeys(source, tag, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                ActionComposablesKt.defaultItemKeys(source, tag, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The translation argument is stored as source and passed on unchanged.
     */
    public ScreenRenderer(MachineArticle translation, String tag, Function0 callback, int flags, int index) {
        this.caseIndex = index;
        this.source = translation;
        this.tag = tag;
        this.callback = callback;
        this.flags = flags;
    }
}
