/*
 * Restarts one of two composables with five captured arguments. Variant 0 shows a review item
 * built from a JSON object and four callbacks. Any other variant passes a modifier, an
 * AsyncImagePainter, a string, an alignment and a content scale to another composable. Both cases
 * pass the stored mask, with its lowest bit set, through updateChangedFlags.
 */
package app.feed;

import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonActionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the review item; every other value takes the image branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Mask supplied by the caller. invoke ORs in 1 before updateChangedFlags, so 0 becomes 1 and 4
     * becomes 5.
     */
    public final int changed;

    public JsonActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                JSONObject jSONObject = (JSONObject) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                kotlin.jvm.functions.Function0 onClickQuick = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 onClickGenuine = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function0 onFail = (kotlin.jvm.functions.Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppScreens.ReviewItem(jSONObject, onClick, onClickQuick, onClickGenuine, onFail, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                coil.compose.AsyncImagePainter image = (coil.compose.AsyncImagePainter) this.second;
                String str = (String) this.third;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.fourth;
                androidx.compose.ui.layout.ContentScale contentScale = (androidx.compose.ui.layout.ContentScale) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                l6.m_2.c(modifier, image, str, alignment, contentScale, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
