/*
 * Performs one of two actions on a Note; the order of the constructor arguments picks the kind.
 * Note first gives kind 0, navigator first gives kind 1. Kind 0 builds a plain-text share message
 * from the author name, up to 240 characters of the note text and a link, then opens the system
 * chooser through the navigator's context. Kind 1 passes the author id, the navigator and the
 * prefix "author/" to CommonUtils.notifyCallbackWithId.
 */
package app.feed;

import a2.f0_2;
import android.content.Intent;
import app.news.ApiClient;
import app.news.Note;
import app.news.Story;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareActionThunk implements Function0 {
    public final int kind;

    public ShareActionThunk(AppNavigator viewModel, Note post) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.post = post;
    }

    public ShareActionThunk(Note post, AppNavigator viewModel) {
        this.kind = 0;
        this.post = post;
        this.viewModel = viewModel;
    }

    public final AppNavigator viewModel;
    public final Note post;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
        Story story = post.getStory();
        // A 300-character text is cut to 240 and gets the ellipsis. A text of exactly 240
        // characters keeps them all and gets none.
        String text = StringsKt.take(post.getText(), 240);
        String ellipsis = post.getText().length() > 240 ? "\u2026" : "";
        // The link comes from the story's URL when the note has a story, and otherwise from
        // ApiClient.baseUrl. Either way it goes through f0_2.t with a newline.
        String link = story != null ? f0_2.t("\n", story.getUrl()) : null;
        if (link == null) link = f0_2.t("\n", ApiClient.baseUrl);
        String body = post.getAuthorName() + " on Example Daily: \u201c" + text + ellipsis + "\u201d" + link;
        android.content.Intent share = new android.content.Intent("android.intent.action.SEND")
            .setType("text/plain")
            .putExtra("android.intent.extra.TEXT", body);
        Intent chooser = Intent.createChooser(share, "Share post");
        // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        this.viewModel.context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            default:
                CommonUtils.notifyCallbackWithId(this.post.getAuthorId(), this.viewModel, "author/");
                break;
        }
        return Unit.INSTANCE;
    }
}
