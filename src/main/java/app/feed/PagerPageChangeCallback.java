/*
 * Function1 that writes an incoming Boolean into a shared state, but only when this callback's
 * page index equals the pager's current page. Callbacks built for other pages return without
 * writing. A null argument throws at getClass before the page check.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

public final class PagerPageChangeCallback implements Function1 {
    public final int index;
    public final PagerState pager;
    public final MutableState selectedState;

    public PagerPageChangeCallback(int i, PagerState pager, MutableState mutableState) {
        this.index = i;
        this.pager = pager;
        this.selectedState = mutableState;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        bool.getClass();
        if (this.index == this.pager.getCurrentPage()) {
            this.selectedState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
