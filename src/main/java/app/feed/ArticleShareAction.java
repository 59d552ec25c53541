package app.feed;

public final class ArticleShareAction implements y9.e_2 {
    public final long sourceId;
    public final String title;
    public final x0.a_2 payload;

    public ArticleShareAction(String str, long j, x0.a_2 composableLambda, int i) {
        this.title = str;
        this.sourceId = j;
        this.payload = composableLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p0.q_2 composer = (p0.q_2) p1;
        ((Number) p2).intValue();
        // The flag value always comes from the fixed 391. p2 is only cast, so a non-Number p2
        // throws.
        int updateChangedFlags = p0.d_2.d0(391);
        AppScreens.TitledSection(this.title, this.sourceId, this.payload, composer, updateChangedFlags);
        return m9.o_2.a;
    }
}
