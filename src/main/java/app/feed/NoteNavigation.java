/*
 * Hands a note's id, as decimal text, to CommonUtils.notifyCallbackWithId together with the
 * navigator and the prefix "note/".
 */
package app.feed;

import app.news.Note;

public final class NoteNavigation implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Note note;
    public final AppNavigator owner;

    public NoteNavigation(AppNavigator appNavigator, Note note, int i) {
        this.kind = i;
        this.owner = appNavigator;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so kind has no effect on the outcome. A note with id
        // 42 gives "42" and "note/" either way.
        switch (this.kind) {
            case 0:
                String str = String.valueOf(this.note.getId());
                AppNavigator appNavigator = this.owner;
                CommonUtils.notifyCallbackWithId(str, appNavigator, "note/");
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = String.valueOf(this.note.getId());
                AppNavigator appNavigator2 = this.owner;
                CommonUtils.notifyCallbackWithId(str2, appNavigator2, "note/");
                return kotlin.Unit.INSTANCE;
        }
    }
}
