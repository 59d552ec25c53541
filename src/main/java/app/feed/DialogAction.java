package app.feed;

public final class DialogAction implements y9.e_2 {
    public final int classId;
    public final b1.q_2 modifier;

    /**
     * changed is not stored, and every call passes a fixed value instead.
     */
    public DialogAction(b1.q_2 modifier, int changed, int i3) {
        this.classId = i3;
        this.modifier = modifier;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        // classIds 0 to 2 each draw one composable. Every classId from 3 up draws showFestLogo.
        switch (this.classId) {
            case 0:
                StoryComponents.ratingBadge(p0.d_2.d0(1), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
            case 1:
                StoryComponents.sinceLastVisitHeader(p0.d_2.d0(1), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
            case 2:
                SettingsRowsKt.AnimatedSection(p0.d_2.d0(1), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
            case 3:
                FeedContent.showFestLogo(p0.d_2.d0(7), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
            case 4:
                FeedContent.showFestLogo(p0.d_2.d0(7), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
            default:
                FeedContent.showFestLogo(p0.d_2.d0(7), this.modifier, (p0.q_2) obj);
                return m9.o_2.a;
        }
    }
}
