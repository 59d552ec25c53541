/*
 * Compose callback that draws one modifier-only composable with the Composer passed as the first
 * argument; classId picks ratingBadge, sinceLastVisitHeader, AnimatedSection or showFestLogo. The
 * second argument is ignored.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogAction implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Only the modifier and the last argument, the classId, are kept; the middle argument is not
     * stored.
     */
    public DialogAction(androidx.compose.ui.Modifier modifier, int changed, int i3) {
        this.classId = i3;
        this.modifier = modifier;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                StoryComponents.ratingBadge(RecomposeScopeImplKt.updateChangedFlags(1), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                StoryComponents.sinceLastVisitHeader(RecomposeScopeImplKt.updateChangedFlags(1), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                SettingsRowsKt.AnimatedSection(RecomposeScopeImplKt.updateChangedFlags(1), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 3:
                // classId 3, classId 4 and any value past 4 all draw showFestLogo and pass 7
                // rather than 1 through updateChangedFlags.
                FeedContent.showFestLogo(RecomposeScopeImplKt.updateChangedFlags(7), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 4:
                FeedContent.showFestLogo(RecomposeScopeImplKt.updateChangedFlags(7), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            default:
                FeedContent.showFestLogo(RecomposeScopeImplKt.updateChangedFlags(7), this.modifier, (Composer) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
