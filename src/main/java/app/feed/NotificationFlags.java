package app.feed;

public abstract class NotificationFlags {
    /**
     * One shared flow for the whole process. It starts at false until something sets it.
     */
    public static final la.r0_2 falseState = la.h0.b(Boolean.FALSE);
}
