/*
 * Function2 that calls a composable again for a captured Article. Kinds 0 and 1 call
 * AppScreens.ShowByline, and any other kind calls AppScreens.listenBar. Each call computes changed
 * flags from the constant 1. The incoming Integer is only checked for null.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.news.Article;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RouteComposableLambda implements Function2 {
    public final int kind;
    public final Article content;

    public RouteComposableLambda(Article article, int i, int i2) {
        kind = i2;
        content = article;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        int flags = kind;
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        Article article = content;
        switch (flags) {
            case 0:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.ShowByline(article, composer, flags2);
                break;
            case 1:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.ShowByline(article, composer, flags3);
                break;
            default:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.listenBar(article, composer, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
