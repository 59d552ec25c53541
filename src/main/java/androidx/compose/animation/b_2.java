/*
 * Chains a bounds clip with a SizeAnimationModifierElement whose spec is built from fixed values
 * and a boxed 1x1 IntSize.
 */
package androidx.compose.animation;

import anim.AnimationConstants;
import anim.SpecFactory;

import callbacks.RepliesCallback;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.IntSizeKt;

import unit.SizeValue;

public abstract class b_2 {
    /**
     * Both halves of this packed IntSize hold Integer.MIN_VALUE.
     */
    public static final long a = IntSizeKt.IntSize(Integer.MIN_VALUE, Integer.MIN_VALUE);
    public static Modifier a(Modifier modifier) {
        RepliesCallback repliesCallback = AnimationConstants.DEFAULT;
        long unitSize = IntSizeKt.IntSize(1, 1);
        // The clip comes first, so the size element follows it in the chain.
        return ClipKt.clipToBounds(modifier).then(new SizeAnimationModifierElement(SpecFactory.create(0.0f, 400.0f, SizeValue.box(unitSize), 1)));
    }
}
