/*
 * Keeps the arguments of an error view so it can be called again as a two-argument function of a
 * Composer and an Integer. invoke passes the stored error, retry callback, modifier and default
 * flags to StoryComponents.errorView, together with the given composer, and returns Unit.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Throwable error;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The first two parameters become error and onRetry, and kind comes last, so the argument
     * order differs from the field order.
     */
    public ErrorLambda(Throwable functionReference,
                       kotlin.jvm.functions.Function0 functionReference2, androidx.compose.ui.Modifier modifier,
                       int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.error = functionReference;
        this.onRetry = functionReference2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;

        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Every kind value reaches the same errorView call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                {
                    Composer pagesErrorView = (Composer) composer;
                    ((Integer) obj).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    StoryComponents.errorView(error,
                            onRetry, modifier, pagesErrorView, flags, defaultFlags);
                    break;
                }
            default:
                {
                    Composer pagesErrorView = (Composer) composer;
                    ((Integer) obj).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    StoryComponents.errorView(error,
                            onRetry, modifier, pagesErrorView, flags, defaultFlags);
                    break;
                }
        }


        return kotlin.Unit.INSTANCE;
    }
}
