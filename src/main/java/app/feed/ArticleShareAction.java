/*
 * Re-calls ChangeBlocksKt.changeBlock on the FeedContent object with the stored title, source id
 * and composable payload each time invoke runs.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ArticleShareAction implements kotlin.jvm.functions.Function2 {
    public final long sourceId;
    public final String title;
    public final ComposableLambda payload;

    public ArticleShareAction(String str, long j, ComposableLambda composableLambda, int i) {
        this.title = str;
        this.sourceId = j;
        this.payload = composableLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed flags always start from the fixed value 391 rather than anything stored on
        // the instance, and the second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
        ChangeBlocksKt.changeBlock(FeedContent.INSTANCE, this.title, this.sourceId, this.payload, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
