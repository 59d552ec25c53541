/*
 * Replays either FeedContent.CommentSection or FeedContent.PhotoListSection with arguments
 * captured at construction; which constructor ran fixes the choice. left and right are untyped.
 * For kind 0 they hold two Function1 callbacks, for kind 1 a List and a String, and invoke casts
 * them to match. In both branches index, with its lowest bit set, becomes the changed flags, and
 * count goes last.
 */
package app.feed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamThunk implements Function2 {
    public final int kind;

    /**
     * Takes the photo-list arguments. id and title stay the second and third arguments of
     * PhotoListSection, after the list.
     */
    public ParamThunk(List left, int id, String title, String right, int index, int count) {
        this.kind = 1;
        this.left = left;
        this.id = id;
        this.title = title;
        this.right = right;
        this.index = index;
        this.count = count;
    }

    public ParamThunk(int id, String title, Function1 left, Function1 right, int index, int count) {
        this.kind = 0;
        this.id = id;
        this.title = title;
        this.left = left;
        this.right = right;
        this.index = index;
        this.count = count;
    }

    public final int id;
    public final String title;
    public final Object left;
    public final Object right;
    public final int index;
    public final int count;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
        ((Integer) changedValue).getClass();
        // The caller's changed value is only type-checked; an index of 2 is sent as 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        FeedContent.CommentSection(this.id, this.title, (Function1) this.left, (Function1) this.right, (Composer) composerValue, changed, this.count);
                break;
            }
            default: {
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        FeedContent.PhotoListSection((List) this.left, this.id, this.title, (String) this.right, (Composer) composerValue, changed, this.count);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
