package app.news;

public abstract class Defaults {

    /**
     * This starts out holding null, so readers must handle a null value.
     */
    public static final la.r0_2 emptyFlow = la.h0.b(null);
}
