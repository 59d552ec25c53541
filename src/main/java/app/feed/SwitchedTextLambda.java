/*
 * Calls either SettingsScreensKt.QrCode or the voiceLabel composable of CommunityComposables with
 * a stored title and modifier, and the kind passed to the constructor chooses which: 0 gives the
 * QR code and any other value the voice label.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedTextLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;

    public SwitchedTextLambda(String title, androidx.compose.ui.Modifier modifier, int condList, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer paramComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    SettingsScreensKt.QrCode(this.title, this.modifier, paramComposer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    CommunityComposables.INSTANCE.voiceLabel(this.title, this.modifier, paramComposer, flags);
                    break;
                }
        }

        return kotlin.Unit.INSTANCE;
    }

}
