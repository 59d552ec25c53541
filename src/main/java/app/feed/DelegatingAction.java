/*
 * Zero-argument action that forwards to a wrapped Function0 and always returns Unit, dropping the
 * wrapped result.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, invokes action exactly once, so kind does not change
        // what happens. An exception thrown by action passes straight to the caller.
        switch (kind) {
            case 0: {
                action.invoke();
                break;
            }
            case 1: {
                action.invoke();
                break;
            }
            case 2: {
                action.invoke();
                break;
            }
            case 3: {
                action.invoke();
                break;
            }
            default: {
                action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
