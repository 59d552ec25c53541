/*
 * Captures every argument of FeedContent.StoryScreen except the Composer. Compose can then rerun
 * that composable as a restart lambda, which receives a Composer and a change-flag integer.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.news.Article;
import app.news.MachineArticle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeAction2 implements Function2 {

    public final Article content;
    public final int resId;
    public final MachineArticle modifier;
    public final String label;
    public final Function0 onLeft;
    public final float weight;
    public final Function0 onRight;
    public final Function0 onClick;
    public final int flags;

    /**
     * Arguments are stored in the same order as StoryScreen's parameters. The Composer comes only
     * at invoke time.
     */
    public ComposeAction2(Article article, int i, MachineArticle translation, String str, Function0 callback, float f, Function0 callback2, Function0 callback3, int i2) {
        this.content = article;
        this.resId = i;
        this.modifier = translation;
        this.label = str;
        this.onLeft = callback;
        this.weight = f;
        this.onRight = callback2;
        this.onClick = callback3;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer is read and discarded. The stored flags get their lowest bit set
        // with OR 1 and are then adjusted by updateChangedFlags before the composable is called
        // again.
        FeedContent.StoryScreen(this.content, this.resId, this.modifier, this.label, this.onLeft, this.weight, this.onRight, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
