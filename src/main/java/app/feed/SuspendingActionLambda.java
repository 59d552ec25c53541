/*
 * Suspend lambda with three behaviours selected by kind, each using two captured objects. invoke
 * builds a new instance with the same kind and objects but the given continuation, then runs
 * invokeSuspend once with Unit. Kind 0 increments a counter when a Boolean state is true. Kind 1
 * prepares a Loader, loads a value for the second object and publishes it. Kind 2 passes a value
 * taken from the SessionWorker to SessionRunner.process.
 */
package app.feed;

import androidx.glance.session.SessionWorker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import loading.Loader;
import placeholder.Placeholder;
import kotlin.ResultKt;
import sessions.SessionRunner;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class SuspendingActionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SuspendingActionLambda(Object obj, Object obj2, Continuation continuation, int i) {
        // Arity 1 matches the single continuation argument that invoke receives as a Function1.
        super(1, continuation);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // These casts fix the types each kind expects. A mismatched first object, or a
                // mismatched second object for kinds 0 and 2, fails with ClassCastException before
                // any work starts.
                SuspendingActionLambda suspendingActionLambda = new SuspendingActionLambda((MutableState) first, (MutableIntState) second, continuation, 0);
                Unit unit = Unit.INSTANCE;
                suspendingActionLambda.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendingActionLambda suspendingActionLambda2 = new SuspendingActionLambda((Loader) first, second, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                suspendingActionLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                SuspendingActionLambda suspendingActionLambda3 = new SuspendingActionLambda((SessionRunner) first, (SessionWorker) second, continuation, 2);
                Unit unit3 = Unit.INSTANCE;
                suspendingActionLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                MutableIntState counterState = (MutableIntState) obj2;
                // A failed resume result is rethrown before the counter is touched.
                ResultKt.throwOnFailure(obj);
                // The Boolean is read on every run: a counter at 2 becomes 3 only when the state
                // holds true, and false leaves it at 2.
                if (((Boolean) ((MutableState) obj3).getValue()).booleanValue()) {
                    Placeholder placeholder = ScreenComponents.defaultPlaceholder;
                    counterState.setIntValue(counterState.getIntValue() + 1);
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                Loader loader = (Loader) obj3;
                // prepare runs before load. If load throws, neither state holder below is written.
                Loader.prepare(loader);
                Object load = Loader.load(loader, obj2);
                // The loaded value is written to the holder's state first and then to resultState.
                loader.holder.state.setValue(load);
                loader.resultState.setValue(load);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((SessionRunner) obj3).process(((SessionWorker) obj2).i.c);
                return unit;
        }
    }
}
