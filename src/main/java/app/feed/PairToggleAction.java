/*
 * Opens the story next to the stored article through AppScreens.openAdjacentStory, passing the
 * navigator and the haptic feedback handle along. Kind 0 gives a step of 1 and any other kind a
 * step of -1, so two instances cover the two directions. Both branches return Boolean.TRUE, so a
 * caller reading the result always sees true.
 */
package app.feed;

import app.news.Article;

public final class PairToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppNavigator owner;
    public final Article target;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback value;

    public PairToggleAction(AppNavigator appNavigator, Article article, androidx.compose.ui.hapticfeedback.HapticFeedback player, int i) {
        this.kind = i;
        this.owner = appNavigator;
        this.target = article;
        this.value = player;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.hapticfeedback.HapticFeedback value2 = this.value;
                AppScreens.openAdjacentStory(this.owner, this.target, value2, 1);
                return Boolean.TRUE;
            default:
                androidx.compose.ui.hapticfeedback.HapticFeedback value3 = this.value;
                AppScreens.openAdjacentStory(this.owner, this.target, value3, -1);
                return Boolean.TRUE;
        }
    }
}
