/*
 * Holds a story and a click callback and hands both, with a Composer, to one story composable
 * chosen by kind. kind is fixed at construction, so one instance always draws the same piece.
 * invoke returns Unit.
 */
package app.feed;

import app.news.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Story composables called with a click action
public final class NavAction implements Function2 {
    public final Story item;
    public final Function0 onClick;
    /**
     * 0 is the info dialog, 1 and 3 the why-reason view, 2 the story header, and any other value
     * the close button.
     */
    public final int kind;

    public NavAction(Story item, Function0 onClick, int extra, int kind) {
        this.kind = kind;
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object _c, Object _i) {
        Composer composer = (Composer) _c;
        ((Number) _i).intValue();
        // Only the story header branch uses updateChangedFlags(49); the rest use
        // updateChangedFlags(1). Cases 1 and 3 make the same call.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.showInfoDialog(item, onClick, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.showWhyReason(item, onClick, composer, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                FeedContent.showStoryHeader(item, onClick, composer, changed);
                break;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.showWhyReason(item, onClick, composer, changed);
                break;
            }
            // Negative kinds and values above 3 both land here and draw the close button through
            // ActionComposables.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionComposables.INSTANCE.renderCloseButton(item, onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
