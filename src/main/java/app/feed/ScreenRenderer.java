package app.feed;

import app.news.Translation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both case indices render the same banner, so the index passed to the constructor changes
 * nothing.
 */
public final class ScreenRenderer implements Function2 {
    public final int caseIndex;
    public final Translation source;
    public final String tag;
    public final Function0 callback;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (caseIndex) {
            case 0:
                // The low bit of flags is always set before the value is passed on.
                CommunityComposables.showTranslationBanner(source, tag, callback, (p0.q_2) composer, p0.d_2.d0(flags | 1));
                break;
            default:
                CommunityComposables.showTranslationBanner(source, tag, callback, (p0.q_2) composer, p0.d_2.d0(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenRenderer(Translation translation, String tag, Function0 callback, int flags, int index) {
        this.caseIndex = index;
        this.source = translation;
        this.tag = tag;
        this.callback = callback;
        this.flags = flags;
    }
}
