/*
 * Turns a story, a navigator, a coroutine scope, a sheet state and a callback into a no-argument
 * action. The action runs sheet work in the scope and then a follow-up built from the story and
 * navigator. The construction code picks which CommentAction variant is used. It also decides
 * whether the launch happens here or in ActionComposablesKt.launchWithCallbacks.
 */
package app.feed;

import app.news.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchAction implements Function0 {
    public final int f;
    public final AppNavigator g;
    public final Story h;
    public final kotlinx.coroutines.CoroutineScope i;
    public final androidx.compose.material3.SheetState j;
    public final Function0 k;

    public FetchAction(AppNavigator screenHost, Story story, kotlinx.coroutines.CoroutineScope actionHandler, androidx.compose.material3.SheetState sheet, Function0 callback, int i) {
        this.f = i;
        this.g = screenHost;
        this.h = story;
        this.i = actionHandler;
        this.j = sheet;
        this.k = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.f;
        AppNavigator screenHost = this.g;
        Story story = this.h;
        Function0 callback = this.k;
        switch (i) {
            case 0:
                // The follow-up CommentAction is built before the launch so it can be paired with
                // the callback.
                CommentAction callback2 = new CommentAction(5, story, screenHost);
                SheetExpandCoroutine sheetExpandCoroutine = new SheetExpandCoroutine(this.j, null, 0);
                kotlinx.coroutines.CoroutineScope actionHandler = this.i;
                // invokeOnCompletion makes the PairedCallback run only after the sheet coroutine's
                // job ends, whether it completes normally or is cancelled.
                kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetExpandCoroutine).invokeOnCompletion(new PairedCallback(callback, callback2, 0));
                break;
            case 1:
                // Codes 1 and other values hand the scope, sheet and callback to the shared helper
                // and differ only in the CommentAction variant.
                ActionComposablesKt.launchWithCallbacks(this.i, this.j, this.k, new CommentAction(9, story, screenHost));
                break;
            default:
                ActionComposablesKt.launchWithCallbacks(this.i, this.j, this.k, new CommentAction(8, story, screenHost));
                break;
        }
        return Unit.INSTANCE;
    }
}
