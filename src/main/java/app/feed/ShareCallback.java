/*
 * Re-calls PullRefreshKt.pullBand with the pull-to-refresh state, enabled flag, RefreshResult,
 * timestamp and modifier captured at construction, so the band composable can be run again
 * unchanged.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShareCallback implements kotlin.jvm.functions.Function2 {
    public final long timestamp;
    public final androidx.compose.material3.pulltorefresh.PullToRefreshState settings;
    public final RefreshResult host;
    public final androidx.compose.ui.Modifier source;
    public final boolean enabled;

    public ShareCallback(androidx.compose.material3.pulltorefresh.PullToRefreshState settings, boolean enabled, RefreshResult host, long timestamp, androidx.compose.ui.Modifier source, int i) {
        this.settings = settings;
        this.enabled = enabled;
        this.host = host;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The changed flags always come from updateChangedFlags(1) and the last argument is a
        // fixed 0. The number passed as the second invoke argument plays no part.
        PullRefreshKt.pullBand(this.settings, this.enabled, this.host, this.timestamp, this.source, composer, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
