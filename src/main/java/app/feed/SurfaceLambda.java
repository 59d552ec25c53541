/*
 * Stores a pull-to-refresh state, an enabled flag, a RefreshResult and a color so that
 * PullRefreshKt.pullBand can be called again as a function of a Composer and an Integer.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SurfaceLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.material3.pulltorefresh.PullToRefreshState colors;
    public final boolean enabled;
    public final long color;
    public final RefreshResult shape;

    public SurfaceLambda(androidx.compose.material3.pulltorefresh.PullToRefreshState surfaceColors, boolean enabled, RefreshResult refreshResult, long color, int condList) {
        this.colors = surfaceColors;
        this.enabled = enabled;
        this.shape = refreshResult;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer paramComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PullRefreshKt.pullBand(this.colors, this.enabled, this.shape, this.color, b1.n_2.f, paramComposer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
