/*
 * A suspend lambda that takes a Boolean and returns a Boolean without suspending. Case 0 returns
 * the negation, while case 1 and the default return the value unchanged. invoke builds a fresh
 * instance through create, which copies the argument into flag, and then runs invokeSuspend on
 * that copy. Because of this, the instance that receives the call never has its own flag changed.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendingToggle extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public boolean flag;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        SuspendingToggle suspendingToggle;
        switch (caseIndex) {
            case 0:
                suspendingToggle = new SuspendingToggle(2, completion, 0);
                // Unboxing throws NullPointerException if value is null, so callers must pass a
                // non-null Boolean.
                suspendingToggle.flag = ((Boolean) value).booleanValue();
                return suspendingToggle;
            case 1:
                suspendingToggle = new SuspendingToggle(2, completion, 1);
                suspendingToggle.flag = ((Boolean) value).booleanValue();
                return suspendingToggle;
            default:
                suspendingToggle = new SuspendingToggle(2, completion, 2);
                suspendingToggle.flag = ((Boolean) value).booleanValue();
                return suspendingToggle;
        }
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        switch (caseIndex) {
            case 0:
                // Example: case 0 invoked with true creates a copy whose flag is true, and its
                // invokeSuspend returns false.
                return ((SuspendingToggle) create(Boolean.valueOf(((Boolean) argument).booleanValue()), (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendingToggle) create(Boolean.valueOf(((Boolean) argument).booleanValue()), (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendingToggle) create(Boolean.valueOf(((Boolean) argument).booleanValue()), (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
                boolean current = flag;
                // throwOnFailure rethrows when result carries a failure. On success the result is
                // ignored and the answer comes from flag alone.
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(!current);
            case 1:
                current = flag;
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(current);
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return Boolean.valueOf(flag);
        }
    }

    /**
     * arity is handed to SuspendLambda, and create always passes 2 for the (value, continuation)
     * shape.
     */
    public SuspendingToggle(int arity, kotlin.coroutines.Continuation completion, int index) {
        super(arity, completion);
        this.caseIndex = index;
    }
}
