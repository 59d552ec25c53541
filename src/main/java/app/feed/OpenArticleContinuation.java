/*
 * Suspend lambda that, unless told to skip, hands on a pending article id stored in a shared
 * counter and then clears it. invoke builds a new instance with the given continuation and runs
 * its body once. invokeSuspend checks the counter. When the counter is non-zero, it reads the id,
 * resets the counter to 0, and passes the id with the "article/" prefix to
 * CommonUtils.notifyCallbackWithId.
 */
package app.feed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;

public final class OpenArticleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean skipReset;
    public final AppNavigator host;
    public final MutableIntState counter;

    public OpenArticleContinuation(boolean z, AppNavigator appNavigator, MutableIntState counterState, Continuation continuation) {
        super(2, continuation);
        this.skipReset = z;
        this.host = appNavigator;
        this.counter = counterState;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenArticleContinuation(this.skipReset, this.host, this.counter, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        OpenArticleContinuation openArticleContinuation = (OpenArticleContinuation) create((CoroutineScope) first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        openArticleContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any state is read.
        ResultKt.throwOnFailure(obj);
        if (!this.skipReset) {
            float f = LayoutDefaults.widthSmall;
            MutableIntState counterState = this.counter;
            // Zero means no pending article. The id is saved in i before the counter is reset. So
            // a counter of 42 passes 42 and leaves 0, and running again does nothing.
            if (counterState.getIntValue() != 0) {
                int i = counterState.getIntValue();
                counterState.setIntValue(0);
                AppNavigator appNavigator = this.host;
                String concat = "article/";
                CommonUtils.notifyCallbackWithId(i, appNavigator, concat);
            }
        }
        return Unit.INSTANCE;
    }
}
