package app.feed;

import channel.j_2;
import m9.Unit;
import p0.u0_2;

public final class PrefetchTrigger implements j_2 {
    public final u0_2 stateF;
    public final u0_2 stateG;

    /**
     * With 20 items, indexes 17 and up call launchIfReady. With three or fewer items every index
     * does, because the threshold is zero or below. Each qualifying index calls it again.
     */
    @Override
    public final Object c(Object index, q9.c_2 continuation) {
        // Loads more once the visible index comes within three items of the end.
        if (((Number) index).intValue() >= this.items.size() - 3) {
            u0_2 stateF = this.stateF;
            u0_2 stateG = this.stateG;
            FeedContent.launchIfReady(this.viewModel, this.scope, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, stateF, stateG, this.items);
        }
        return Unit.INSTANCE;
    }

    public final na.c_2 scope;
    public final AppNavigator viewModel;
    public final u0_2 stateA;
    public final u0_2 stateB;
    public final u0_2 stateC;
    public final u0_2 stateD;
    public final u0_2 stateE;
    public final z0.q_2 items;

    public PrefetchTrigger(AppNavigator viewModel, na.c_2 scope, u0_2 stateA, u0_2 stateB, u0_2 stateC, u0_2 stateD, u0_2 stateE, u0_2 stateF, u0_2 stateG, z0.q_2 items) {
        this.items = items;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.viewModel = viewModel;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }
}
