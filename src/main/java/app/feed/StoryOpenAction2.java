/*
 * Composable content lambda that draws a divider and then a full story item whose click opens a
 * story through the navigator. The code from the constructor changes only the last argument given
 * to StoryOpenReference; otherwise all three branches run the same steps. The method reference is
 * cached in the Composer's remembered slot and rebuilt only when the navigator changes, so
 * recompositions reuse one Function1 instance.
 */
package app.feed;

import actions.StoryOpenReference;
import androidx.compose.runtime.Composer;
import app.news.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class StoryOpenAction2 implements Function2 {

    public final int f;
    public final Story g;
    public final AppNavigator h;

    public StoryOpenAction2(int i, Story story, AppNavigator screenHost) {
        this.f = i;
        this.g = story;
        this.h = screenHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.f;
        Story story = this.g;
        AppNavigator screenHost = this.h;
        // Each branch casts the first argument to the Composer and reads the second as the change
        // flags.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the flags equal 2 and the composer reports skipping,
                // skipToGroupEnd keeps the previous output and nothing is drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The divider is emitted first, so it comes before the story item within this
                    // group.
                    StoryComponents.dividerContent(null, 0L, composer, 0, 3);
                    boolean changed = composer.changed(screenHost);
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    // A new reference is made when the navigator changed since the last
                    // composition, or when the slot still holds the empty marker on first
                    // composition.
                    if (changed || rememberedValue == obj3) {
                        // The reference binds the navigator's open method, which takes a Story.
                        // Storing it back in the slot lets later passes reuse it.
                        rememberedValue = new StoryOpenReference(1, screenHost, AppNavigator.class, "open", "open(Lcom/example/app/data/Story;)V", 0, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value is cast through KFunction to Function1 and used as the
                    // item's click handler. The remaining arguments are the same constants in
                    // every branch.
                    StoryComponents.storyItemFull(story, (Function1) ((KFunction) rememberedValue), false, false, false, null, composer, 0, 60);
                }
                return Unit.INSTANCE;
            // Same steps as code 0; only the final StoryOpenReference argument differs.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    StoryComponents.dividerContent(null, 0L, composer2, 0, 3);
                    boolean changed2 = composer2.changed(screenHost);
                    Object rememberedValue2 = composer2.rememberedValue();
                    Object obj4 = Composer.Companion.getEmpty();
                    if (changed2 || rememberedValue2 == obj4) {
                        rememberedValue2 = new StoryOpenReference(1, screenHost, AppNavigator.class, "open", "open(Lcom/example/app/data/Story;)V", 0, 5);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    StoryComponents.storyItemFull(story, (Function1) ((KFunction) rememberedValue2), false, false, false, null, composer2, 0, 60);
                }
                return Unit.INSTANCE;
            // Every code other than 0 or 1 lands here and differs only in StoryOpenReference's
            // final argument.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    StoryComponents.dividerContent(null, 0L, composer3, 0, 3);
                    boolean changed3 = composer3.changed(screenHost);
                    Object rememberedValue3 = composer3.rememberedValue();
                    Object obj5 = Composer.Companion.getEmpty();
                    if (changed3 || rememberedValue3 == obj5) {
                        rememberedValue3 = new StoryOpenReference(1, screenHost, AppNavigator.class, "open", "open(Lcom/example/app/data/Story;)V", 0, 8);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    StoryComponents.storyItemFull(story, (Function1) ((KFunction) rememberedValue3), false, false, false, null, composer3, 0, 60);
                }
                return Unit.INSTANCE;
        }
    }
}
