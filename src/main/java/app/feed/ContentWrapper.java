/*
 * Composable lambda with two shapes, chosen by which constructor built it: one draws a hero
 * overlay over an animated-visibility scope, the other draws a note card with a click callback.
 * Both shapes keep their inputs in the untyped content and action fields, plus shared enabled,
 * flags and changed values. invoke casts the fields back according to kind. Each call ORs 1 into
 * flags before updateChangedFlags and passes changed through as the last argument.
 */
package app.feed;

import app.news.Note;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements Function2 {
    /**
     * Set only by the constructors: 1 by the Note constructor and 0 by the AnimatedVisibilityScope
     * one. The casts in invoke depend on this pairing.
     */
    public final int kind;
    /**
     * Holds a Note when kind is 1, or an AnimatedVisibilityScope when kind is 0.
     */
    public final Object content;
    /**
     * Holds a Function0 click callback for the note card, or a Function2 content lambda for the
     * overlay.
     */
    public final Function action;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    public ContentWrapper(Note content, Function0 action, boolean enabled, int flags, int changed) {
        this.kind = 1;
        this.content = content;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object _c, Object _i) {
        // Kind 1 reaches the default branch, which draws CommunityComposables.NoteCard.
        switch (kind) {
            case 0: {
                AnimatedVisibilityScope modifierHolder = (AnimatedVisibilityScope) this.content;
                Function2 suspendFunction2 = (Function2) this.action;
                Composer composer = (Composer) _c;
                ((Number) _i).intValue();
                // For example, flags 4 becomes 5 before updateChangedFlags. The note branch
                // repeats the same step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainScreensKt.HeroOverlay(modifierHolder, this.enabled, suspendFunction2, composer, updateChangedFlags, this.changed);
                break;
            }
            default: {
                Note note = (Note) this.content;
                Function0 callback = (Function0) this.action;
                Composer composer2 = (Composer) _c;
                ((Number) _i).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CommunityComposables.NoteCard(note, callback, this.enabled, composer2, updateChangedFlags2, this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * In this overlay constructor, enabled comes before action, while the Note constructor takes
     * action before enabled.
     */
    public ContentWrapper(AnimatedVisibilityScope content, boolean enabled, Function2 action, int flags, int changed) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
        this.changed = changed;
    }
}
