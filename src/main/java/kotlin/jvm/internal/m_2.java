// R8 name of kotlin.jvm.internal.Intrinsics that the decompiled outlines in app.feed.CommonUtils call (Kotlin may not
// declare into package kotlin, so this joins it in Java): f/e are the public null checks, h/j the private message and
// stack-trace helpers, written the way the stdlib does them.
package kotlin.jvm.internal;

import java.util.Arrays;

public final class m_2 {
    private m_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.createParameterIsNullExceptionMessage: names the calling method and the parameter. */
    public static String h(String paramName) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String self = m_2.class.getName();
        int i = 0;
        while (i < stack.length && !stack[i].getClassName().equals(self)) i++;
        while (i < stack.length && stack[i].getClassName().equals(self)) i++;
        if (i >= stack.length) return "Parameter specified as non-null is null: parameter " + paramName;
        StackTraceElement caller = stack[i];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName;
    }

    /** Intrinsics.sanitizeStackTrace(throwable, classNameToDrop): drops the frames up to the last one of that class. */
    public static <T extends Throwable> T j(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int k = 0; k < stack.length; k++) {
            if (classNameToDrop.equals(stack[k].getClassName())) last = k;
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
