/*
 * Callback that resets a StoryLoader's state holder to null when invoked. The kind field selects a
 * branch, but each branch performs the same reset, so any kind value gives the same result.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearValueAction implements Function0 {
    public final int kind;
    public final StoryLoader viewModel;

    public ClearValueAction(StoryLoader storyLoader, int i) {
        this.kind = i;
        this.viewModel = storyLoader;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.getState().setValue(null);
                break;
            default:
                this.viewModel.getState().setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
