package androidx.compose.animation;

import anim.AnimationConstants;
import anim.SpecFactory;

import callbacks.RepliesCallback;

import modifiers.ModifierSupport;

import platform.Packing;

import ui.Modifier;

import unit.SizeValue;

public abstract class b_2 {
    /**
     * Both halves of the packed long hold Integer.MIN_VALUE.
     */
    public static final long a = Packing.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
    public static Modifier a(Modifier modifier) {
        RepliesCallback repliesCallback = AnimationConstants.DEFAULT;
        long unitSize = Packing.pack(1, 1);
        // The modifier is wrapped first, then the size animation element is chained after it.
        return ModifierSupport.wrap(modifier).f(new SizeAnimationModifierElement(SpecFactory.create(0.0f, 400.0f, new SizeValue(unitSize), 1)));
    }
}
