package app.feed;

import java.util.List;

/**
 * Holds the list, fraction and callback for ClaimsPanel. Both variant values render the same
 * panel, with flags fixed at d0(1).
 */
public final class ListContentLambda implements y9.e_2 {

    public final int variant;
    public final List items;
    public final float fraction;
    public final y9.c_2 onSelect;

    public ListContentLambda(List list, float f, y9.c_2 onSelect, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.fraction = f;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                p0.q_2 composer = (p0.q_2) obj;
                ((Number) obj2).intValue();
                int changed = p0.d_2.d0(1);
                AppScreens.ClaimsPanel(this.items, this.fraction, this.onSelect, composer, changed);
                return m9.o_2.a;
            default:
                p0.q_2 composer2 = (p0.q_2) obj;
                ((Number) obj2).intValue();
                int changed2 = p0.d_2.d0(1);
                AppScreens.ClaimsPanel(this.items, this.fraction, this.onSelect, composer2, changed2);
                return m9.o_2.a;
        }
    }
}
