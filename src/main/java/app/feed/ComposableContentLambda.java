/*
 * Function2 that runs a captured ComposableLambda inside a Composer in one of four ways chosen by
 * kind. Kind 0 passes the lambda to LayoutDefaults.BannerSection. Kinds 1 and 2 invoke it
 * directly. Any other kind passes it to p0.d_2.a together with a provided value that sets the
 * local indication to NoIndicationFactory. Every kind except 0 first checks the incoming Integer
 * and may skip its work entirely.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambda content;

    public ComposableContentLambda(ComposableLambda composableLambda, int i, byte b) {
        this.kind = i;
        this.content = composableLambda;
    }

    public ComposableContentLambda(ComposableLambda composableLambda, int i) {
        this.kind = 0;
        this.content = composableLambda;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        ComposableLambda composableLambda = this.content;
        switch (kind2) {
            case 0:
                num.getClass();
                // Uses the constant 7 rather than the incoming Integer, so BannerSection always
                // gets the same changed bits.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                LayoutDefaults.BannerSection((Function2) composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // (num & 3) == 2 means the low two bits report no change. For num 6, 6 & 3 is 2,
                // so when the composer allows skipping, the group is skipped instead of running
                // the content again.
                if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composableLambda.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            case 2:
                if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composableLambda.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds a provided value that sets the local indication to
                    // NoIndicationFactory and passes it, the content and the constant 8 to
                    // p0.d_2.a.
                    p0.d_2.a(androidx.compose.foundation.IndicationKt.getLocalIndication().provides(NoIndicationFactory.INSTANCE), composableLambda, composer, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
