package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendingToggle extends s9.i_2 implements Function2 {
    public final int caseIndex;
    public boolean flag;

    @Override
    public final q9.c_2 f(Object value, q9.c_2 completion) {
        SuspendingToggle suspendingToggle;
        switch (caseIndex) {
            case 0:
                suspendingToggle = new SuspendingToggle(2, completion, 0);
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
                // A null or non-Boolean argument fails at the cast before anything else runs.
                return ((SuspendingToggle) f(Boolean.valueOf(((Boolean) argument).booleanValue()), (q9.c_2) completion)).j(Unit.INSTANCE);
            case 1:
                return ((SuspendingToggle) f(Boolean.valueOf(((Boolean) argument).booleanValue()), (q9.c_2) completion)).j(Unit.INSTANCE);
            default:
                return ((SuspendingToggle) f(Boolean.valueOf(((Boolean) argument).booleanValue()), (q9.c_2) completion)).j(Unit.INSTANCE);
        }
    }

    @Override
    public final Object j(Object result) {
        switch (caseIndex) {
            case 0:
                // Case 0 returns the negation of the flag; cases 1 and 2 return the flag itself.
                // For true, case 0 gives false and the others give true.
                boolean current = flag;
                s1.c_2.Q(result);
                return Boolean.valueOf(!current);
            case 1:
                current = flag;
                s1.c_2.Q(result);
                return Boolean.valueOf(current);
            default:
                s1.c_2.Q(result);
                return Boolean.valueOf(flag);
        }
    }

    public SuspendingToggle(int arity, q9.c_2 completion, int index) {
        this.caseIndex = index;
        super(arity, completion);
    }
}
