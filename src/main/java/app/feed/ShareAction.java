/*
 * Compose callback that draws SearchComposables.ProfileListItem with the captured icon, four
 * strings, click callback and content lambda, using the Composer passed as the first argument.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShareAction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector detail;
    public final String name;
    public final String icon;
    public final String label;
    public final String error;
    public final kotlin.jvm.functions.Function0 isYouTubeKeywords;
    public final ComposableLambda isYouTubeUrl;
    public final int key;

    /**
     * The eighth constructor argument is not kept; only the ninth is stored, as key.
     */
    public ShareAction(androidx.compose.ui.graphics.vector.ImageVector icon, String str, String str2, String str3, String str4, kotlin.jvm.functions.Function0 callback, ComposableLambda composableLambda, int i2, int i3) {
        this.detail = icon;
        this.name = str;
        this.icon = str2;
        this.label = str3;
        this.error = str4;
        this.isYouTubeKeywords = callback;
        this.isYouTubeUrl = composableLambda;
        this.key = i3;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.graphics.vector.ImageVector icon = this.detail;
        String str = this.name;
        String str2 = this.icon;
        String str3 = this.label;
        String str4 = this.error;
        kotlin.jvm.functions.Function0 callback = this.isYouTubeKeywords;
        ComposableLambda composableLambda = this.isYouTubeUrl;
        int i2 = this.key;
        // The flags are a fixed value run through updateChangedFlags, and key is passed unchanged
        // as the last argument; the second invoke argument is not used.
        SearchComposables.ProfileListItem(icon, str, str2, str3, str4, callback, composableLambda, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1572871), i2);
        return kotlin.Unit.INSTANCE;
    }
}
