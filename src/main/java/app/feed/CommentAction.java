/*
 * Dispatches one story action when invoked, selected by classId: it sends the story id with a
 * comments or changes prefix, opens the story or its article, shares title and url, or opens the
 * story's section. Several ids share a behaviour: 0 and 2; 4, 6 and the default; and 7 and 8.
 */
package app.feed;

import app.news.Story;

public final class CommentAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final AppNavigator navigator;
    public final Story story;

    public CommentAction(int i2, Story story, AppNavigator appNavigator) {
        this.classId = i2;
        this.navigator = appNavigator;
        this.story = story;
    }

    /**
     * Shortcut constructor that fixes classId to 1, the section-opening action.
     */
    public CommentAction(Story story, AppNavigator appNavigator) {
        this.classId = 1;
        this.story = story;
        this.navigator = appNavigator;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                CommonUtils.notifyCallbackWithId(this.story.getId(), this.navigator, "comments/");
                return kotlin.Unit.INSTANCE;
            case 1:
                Story story = this.story;
                // isBlank treats empty and whitespace-only sections alike, so no navigation
                // happens for them.
                if (!kotlin.text.StringsKt.isBlank(story.getSection())) {
                    this.navigator.openSection(story.getSection());
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                CommonUtils.notifyCallbackWithId(this.story.getId(), this.navigator, "comments/");
                return kotlin.Unit.INSTANCE;
            case 3:
                CommonUtils.notifyCallbackWithId(this.story.getId(), this.navigator, "changes/");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.navigator.openStory(this.story);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Only the id is passed here, unlike cases 4 and 6, which hand over the whole
                // Story.
                this.navigator.openArticle(this.story.getId());
                return kotlin.Unit.INSTANCE;
            case 6:
                this.navigator.openStory(this.story);
                return kotlin.Unit.INSTANCE;
            case 7:
                AppNavigator appNavigator = this.navigator;
                Story story2 = this.story;
                appNavigator.shareStory(story2.getTitle(), story2.getUrl());
                return kotlin.Unit.INSTANCE;
            case 8:
                AppNavigator appNavigator2 = this.navigator;
                Story story3 = this.story;
                appNavigator2.shareStory(story3.getTitle(), story3.getUrl());
                return kotlin.Unit.INSTANCE;
            // Any classId outside 0 to 8 opens the story.
            default:
                Story story4 = this.story;
                this.navigator.openStory(story4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
