/*
 * Holds a label and a click action and, each time it is invoked with a Composer, hands both to one
 * of four screen functions. The constructor fixes kind, so one instance always draws the same
 * target. invoke reads its two arguments as a Composer and a boxed int and returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composables called with a label and a click action
public final class ButtonAction implements Function2 {
    public final String label;
    /**
     * Passed unchanged to whichever composable kind selects; invoke never calls it itself.
     */
    public final Function0 onClick;
    /**
     * Selects the target: 0 is the link preview dialog, 1 the notice banner, 2 the main screens,
     * and 3 or any other value the modal sheet.
     */
    public final int kind;

    public ButtonAction(String label, Function0 onClick, int extra, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object _c, Object _i) {
        Composer composer = (Composer) _c;
        ((Number) _i).intValue();
        // Cases 0 to 2 pass updateChangedFlags(1), while both modal sheet branches pass
        // updateChangedFlags(49). Keep each constant paired with its callee when moving branches.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreensKtKt.LinkPreviewDialog(label, onClick, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreensKtKt.NoticeBanner(label, onClick, composer, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreensKtKt.MainScreens(label, onClick, composer, changed);
                break;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ActionComposables.INSTANCE.ModalSheet(label, onClick, composer, changed);
                break;
            }
            // Makes the same call as case 3, so every kind outside 0 to 3, negatives included,
            // also draws the modal sheet.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ActionComposables.INSTANCE.ModalSheet(label, onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
