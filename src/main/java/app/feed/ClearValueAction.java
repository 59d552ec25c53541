package app.feed;

import core.Unit;
import functions.Callback;

public final class ClearValueAction implements Callback {
    public final int kind;
    public final StoryLoader viewModel;

    public ClearValueAction(StoryLoader storyLoader, int i) {
        this.kind = i;
        this.viewModel = storyLoader;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Both kinds clear the loader's state to null; kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
                this.viewModel.state.setValue(null);
                break;
            default:
                this.viewModel.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
