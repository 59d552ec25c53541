package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both case indices make the same resetAndLaunch call, so the index has no effect.
 */
public final class StateSaver implements Function0 {
    public final int caseIndex;
    public final z0.q_2 repo;
    public final p0.y0_2 navigator;
    public final p0.u0_2 stateA;
    public final ia.a0_2 scope;
    public final p0.u0_2 stateB;
    public final int limit;
    public final y9.c_2 renderer;
    public final p0.u0_2 loading;
    public final p0.u0_2 items;
    public final p0.u0_2 error;
    public final p0.u0_2 page;
    public final p0.u0_2 total;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // resetAndLaunch takes limit first and repo last, unlike the constructor. Since
                // most arguments are p0.u0_2, a swap here compiles but passes states into the
                // wrong slots.
                FeedContent.resetAndLaunch(this.limit, this.scope, this.stateA, this.stateB, this.loading, this.items, this.error, this.page, this.total, this.navigator, this.renderer, this.repo);
                return Unit.INSTANCE;
            default:
                FeedContent.resetAndLaunch(this.limit, this.scope, this.stateA, this.stateB, this.loading, this.items, this.error, this.page, this.total, this.navigator, this.renderer, this.repo);
                return Unit.INSTANCE;
        }
    }

    public StateSaver(z0.q_2 repo, p0.y0_2 navigator, p0.u0_2 stateA, ia.a0_2 scope, p0.u0_2 stateB, int limit, y9.c_2 renderer, p0.u0_2 loading, p0.u0_2 items, p0.u0_2 error, p0.u0_2 page, p0.u0_2 total, int index) {
        this.caseIndex = index;
        this.repo = repo;
        this.navigator = navigator;
        this.stateA = stateA;
        this.scope = scope;
        this.stateB = stateB;
        this.limit = limit;
        this.renderer = renderer;
        this.loading = loading;
        this.items = items;
        this.error = error;
        this.page = page;
        this.total = total;
    }
}
