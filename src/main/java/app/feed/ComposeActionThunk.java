/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. Which constructor ran sets kind, and kind picks the target. Kind 0
 * re-calls HomeContentPiecesKt.ChoiceButton with the Function0 payload. Kind 1 re-calls
 * WidgetViews.renderSurfacePlaceholder with the Context payload. Because payload is stored as
 * Object, its runtime type must match the kind, or the cast in invoke throws ClassCastException.
 */
package app.feed;

import android.content.Context;

import app.widget.ui.WidgetViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionThunk implements Function2 {
    public final int kind;

    /**
     * The ignored int is not stored. code becomes the last argument of renderSurfacePlaceholder.
     */
    public ComposeActionThunk(Context payload, String text, boolean flag, int ignored, int code) {
        this.kind = 1;
        this.payload = payload;
        this.text = text;
        this.flag = flag;
        this.code = code;
    }

    public ComposeActionThunk(String text, boolean flag, Function0 payload, int code) {
        this.kind = 0;
        this.text = text;
        this.flag = flag;
        this.payload = payload;
        this.code = code;
    }

    public final String text;
    public final boolean flag;
    public final Object payload;
    public final int code;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // changedValue above is only cast, so a null or non-Integer throws there. The flags passed
        // on come from code with its lowest bit set, so code 4 is sent as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
        HomeContentPiecesKt.ChoiceButton(this.text, this.flag, (Function0) this.payload, composer, changed);
                break;
            }
            default: {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Kind 1 always sends the constant 49 and uses nothing from the caller's changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        WidgetViews.INSTANCE.renderSurfacePlaceholder((Context) this.payload, this.text, this.flag, composer, changed, this.code);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
