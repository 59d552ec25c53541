/*
 * Calls one of four section composables through a single Function2 of a Composer and an Integer,
 * with kind chosen by the constructor: 0 is paged content, 1 is title and subtitle, 2 is the
 * picker sheet and 3 is the note sheet. The modifier, action and content fields are typed Object
 * and hold different types per kind, and invoke casts them back by kind. changedFlags also changes
 * its role with kind.
 */
package app.feed;

import java.util.List;

import app.news.Note;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object modifier;
    public final Object action;
    public final Object content;
    /**
     * For kinds 1 and 3 this is the caller's changed mask, which gets its low bit set. For kind 0
     * it is passed as the last, separate flags argument, and for kind 2 it is an ordinary int
     * argument to showPickerSheet.
     */
    public final int changedFlags;

    public SwitchedSectionLambda(String title, String hint, androidx.compose.ui.Modifier modifier, int num) {
        this.kind = 1;
        this.content = title;
        this.action = hint;
        this.modifier = modifier;
        this.changedFlags = num;
    }

    /**
     * Here num1 becomes changedFlags, and modifier holds a Function1 and action a Function0.
     */
    public SwitchedSectionLambda(List items, int num1, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int num2) {
        this.kind = 2;
        this.content = items;
        this.changedFlags = num1;
        this.modifier = function1;
        this.action = function0;
    }

    public SwitchedSectionLambda(Note describeContentsCallback, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.kind = 3;
        this.content = describeContentsCallback;
        this.modifier = function0;
        this.action = function02;
        this.changedFlags = i;
    }

    /**
     * Only num2 is kept, as changedFlags; content holds an AccountState and action holds the
     * ComposableLambda.
     */
    public SwitchedSectionLambda(g6.AccountState flags, androidx.compose.ui.Modifier function1, ComposableLambda suspendFunction1, int num1, int num2) {
        this.kind = 0;
        this.content = flags;
        this.modifier = function1;
        this.action = suspendFunction1;
        this.changedFlags = num2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 2 takes the noteSheet branch, which expects the fields set by the
        // Note constructor.
        switch (this.kind) {
            case 0:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    StoryComponents.pagedContent((g6.AccountState) this.content, (androidx.compose.ui.Modifier) this.modifier, (ComposableLambda) this.action, paramComposer, RecomposeScopeImplKt.updateChangedFlags(385), changedFlags);
                    break;
                }
            case 1:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    FeedContent.showTitleAndSubtitle((String) this.content, (String) this.action, (androidx.compose.ui.Modifier) this.modifier, paramComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            case 2:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The picker sheet gets a fixed flags value, and the stored int goes in as its
                    // second argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                    ActionComposablesKt.showPickerSheet((List) this.content, changedFlags, (kotlin.jvm.functions.Function1) this.modifier, (kotlin.jvm.functions.Function0) this.action, paramComposer, flags);
                    break;
                }
            default:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CommunityComposablesKt.noteSheet((Note) this.content, (kotlin.jvm.functions.Function0) this.modifier, (kotlin.jvm.functions.Function0) this.action, paramComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
        }

        return kotlin.Unit.INSTANCE;
    }

}
