package app.feed;

import java.util.List;

public final class ScrollPositionLambda implements y9.a_2 {

    public final int variant;
    public final w.r_2 listState;

    public ScrollPositionLambda(w.r_2 listState, int i) {
        this.variant = i;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Returns field a of the item y0 picks from the visible list, or 0 when y0 yields
                // null.
                w.n_2 last = (w.n_2) n9.m_2.y0((List) this.listState.g().j);
                return last != null ? last.a : 0;
            }
            case 1: {
                w.n_2 last = (w.n_2) n9.m_2.y0((List) this.listState.g().j);
                return last != null ? last.a : 0;
            }
            case 2: {
                // True once the last visible item is within the final three items.
                w.m_2 layoutInfo = this.listState.g();
                int total = layoutInfo.m;
                boolean nearEnd = false;
                // Example: with 20 items this is true from index 17. With 1 to 3 items the
                // threshold is 0 or less, so it is always true.
                if (total > 0) {
                    w.n_2 last = (w.n_2) n9.m_2.y0((List) layoutInfo.j);
                    if ((last != null ? last.a : 0) >= layoutInfo.m - 3) {
                        nearEnd = true;
                    }
                }
                return nearEnd;
            }
            default: {
                w.n_2 last = (w.n_2) n9.m_2.y0((List) this.listState.g().j);
                return last != null ? last.a : 0;
            }
        }
    }
}
