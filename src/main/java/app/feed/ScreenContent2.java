/*
 * Renders one of thirty screen bodies inside MainScreensKt.HeroOverlay, with the branch fixed by
 * the kind value given at construction. Each invoke call receives an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and a boxed Integer of changed flags. It passes them to
 * ParamChecks.checkAndUnbox to get the int flags, then emits HeroOverlay into that Composer.
 * Twenty-three branches pass a prebuilt AppScreens field as content, and seven build the content
 * on each call from the back-stack entry through x0.b_2.c and an ArgumentRouteLambda. The class
 * keeps no state besides kind, and every branch returns kotlin.Unit.
 */
package app.feed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

/**
 * Implements the raw four-argument kotlin Function4, so invoke takes untyped Objects and each
 * branch casts them itself. A caller must supply scope, entry, Composer and Integer in that order,
 * or the casts throw ClassCastException.
 */
public final class ScreenContent2 implements kotlin.jvm.functions.Function4 {
    /**
     * Branch selector read on each invoke call. Values 0 to 28 each have their own case, and any
     * other value, negatives included, takes the default branch.
     */
    public final /* synthetic */ int kind;

    /**
     * Stores only the selector, so instances differ by kind alone and carry no captured screen
     * data.
     */
    public /* synthetic */ ScreenContent2(int i) {
        this.kind = i;
    }

    @Override // y9.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // Unchecked casts of the four Objects, so a wrong argument type fails here before
                // anything is emitted.
                AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
                // Only the entry-building branches, such as this one, pass the entry on to the
                // content; the others just hand it to checkAndUnbox.
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                // The scope and the entry are passed to checkAndUnbox together with the names
                // "$this$composable" and "it" and the boxed flags. Its int result is the changed
                // bitfield used in the HeroOverlay call below.
                int $changed = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable, "$this$composable", it, "it");
                // In Compose's changed bitfield, bit 0 is a force flag and each argument then
                // takes three bits. So & 14 (binary 1110) keeps bits 1 to 3, the first argument's
                // slot carrying the scope's state, and | 384 (binary 110000000) sets bits 7 and 8
                // in the third argument's slot, for the content. Example: incoming 22 (binary
                // 10110) gives 22 & 14 = 6, dropping bit 4, then 6 | 384 = 390. Content is built
                // from the entry with ArgumentRouteLambda variant 2.
                MainScreensKt.HeroOverlay($this$composable, false, x0.b_2.c(1348732082, new ArgumentRouteLambda(it, 2), $composer), $composer, $changed & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 1:
                AnimatedContentScope $this$composable2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                int $changed2 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable2, "$this$composable", it2, "it");
                // Kind 1 passes the shared AppScreens.feedLambdaV field, so the entry goes to
                // checkAndUnbox but is never read for the content. Every branch except kind 11
                // pairs the literal false with a trailing 2, which sets bit 1 of the last
                // argument.
                MainScreensKt.HeroOverlay($this$composable2, false, AppScreens.feedLambdaV, $composer2, $changed2 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 2:
                AnimatedContentScope $this$composable3 = (AnimatedContentScope) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer $composer3 = (Composer) obj3;
                int $changed3 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable3, "$this$composable", it3, "it");
                // Kind 2 builds its content from the entry like kind 0 does, but with
                // ArgumentRouteLambda variant 4 and its own int key for x0.b_2.c.
                MainScreensKt.HeroOverlay($this$composable3, false, x0.b_2.c(-94665548, new ArgumentRouteLambda(it3, 4), $composer3), $composer3, $changed3 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 3:
                AnimatedContentScope $this$composable4 = (AnimatedContentScope) obj;
                NavBackStackEntry it4 = (NavBackStackEntry) obj2;
                Composer $composer4 = (Composer) obj3;
                int $changed4 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable4, "$this$composable", it4, "it");
                // Kinds 3 through 13 follow the kind 1 shape, each with a different AppScreens
                // field. Kind 11 is the exception, since it changes the flags as well.
                MainScreensKt.HeroOverlay($this$composable4, false, AppScreens.handleYUpper, $composer4, $changed4 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 4:
                AnimatedContentScope $this$composable5 = (AnimatedContentScope) obj;
                NavBackStackEntry it5 = (NavBackStackEntry) obj2;
                Composer $composer5 = (Composer) obj3;
                int $changed5 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable5, "$this$composable", it5, "it");
                MainScreensKt.HeroOverlay($this$composable5, false, AppScreens.handleA0, $composer5, $changed5 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 5:
                AnimatedContentScope $this$composable6 = (AnimatedContentScope) obj;
                NavBackStackEntry it6 = (NavBackStackEntry) obj2;
                Composer $composer6 = (Composer) obj3;
                int $changed6 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable6, "$this$composable", it6, "it");
                MainScreensKt.HeroOverlay($this$composable6, false, AppScreens.handleC0, $composer6, $changed6 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 6:
                AnimatedContentScope $this$composable7 = (AnimatedContentScope) obj;
                NavBackStackEntry it7 = (NavBackStackEntry) obj2;
                Composer $composer7 = (Composer) obj3;
                int $changed7 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable7, "$this$composable", it7, "it");
                // Kinds 5 to 10 likewise use the entry only in checkAndUnbox, so its arguments
                // never reach the content in these branches.
                MainScreensKt.HeroOverlay($this$composable7, false, AppScreens.handleE0, $composer7, $changed7 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 7:
                AnimatedContentScope $this$composable8 = (AnimatedContentScope) obj;
                NavBackStackEntry it8 = (NavBackStackEntry) obj2;
                Composer $composer8 = (Composer) obj3;
                int $changed8 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable8, "$this$composable", it8, "it");
                MainScreensKt.HeroOverlay($this$composable8, false, AppScreens.handleDUpper, $composer8, $changed8 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 8:
                AnimatedContentScope $this$composable9 = (AnimatedContentScope) obj;
                NavBackStackEntry it9 = (NavBackStackEntry) obj2;
                Composer $composer9 = (Composer) obj3;
                int $changed9 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable9, "$this$composable", it9, "it");
                MainScreensKt.HeroOverlay($this$composable9, false, AppScreens.composableLambdaG0, $composer9, $changed9 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 9:
                AnimatedContentScope $this$composable10 = (AnimatedContentScope) obj;
                NavBackStackEntry it10 = (NavBackStackEntry) obj2;
                Composer $composer10 = (Composer) obj3;
                int $changed10 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable10, "$this$composable", it10, "it");
                MainScreensKt.HeroOverlay($this$composable10, false, AppScreens.handleI0, $composer10, $changed10 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 10:
                AnimatedContentScope $this$composable11 = (AnimatedContentScope) obj;
                NavBackStackEntry it11 = (NavBackStackEntry) obj2;
                Composer $composer11 = (Composer) obj3;
                int $changed11 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable11, "$this$composable", it11, "it");
                MainScreensKt.HeroOverlay($this$composable11, false, AppScreens.ErrorMessage, $composer11, $changed11 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 11:
                AnimatedContentScope $this$composable12 = (AnimatedContentScope) obj;
                NavBackStackEntry it12 = (NavBackStackEntry) obj2;
                Composer $composer12 = (Composer) obj3;
                int $changed12 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable12, "$this$composable", it12, "it");
                // Kind 11 is the only branch passing true as the second argument, with 432 instead
                // of 384 and 0 instead of 2 as the last argument. 432 = 384 + 48, and 48 (binary
                // 110000) sets bits 4 and 5, the second argument's slot, so the literal true is
                // flagged alongside the content. With incoming flags masked to 6, the result is 6
                // | 432 = 438.
                MainScreensKt.HeroOverlay($this$composable12, true, AppScreens.handleLUpper, $composer12, $changed12 & 14 | 432, 0);
                return kotlin.Unit.INSTANCE;
            case 12:
                AnimatedContentScope $this$composable13 = (AnimatedContentScope) obj;
                NavBackStackEntry it13 = (NavBackStackEntry) obj2;
                Composer $composer13 = (Composer) obj3;
                int $changed13 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable13, "$this$composable", it13, "it");
                // Kinds 12 and 13 return to the usual flag pair of 384 and 2, with the fields
                // handleM0 and cachedFeedFourth as content.
                MainScreensKt.HeroOverlay($this$composable13, false, AppScreens.handleM0, $composer13, $changed13 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 13:
                AnimatedContentScope $this$composable14 = (AnimatedContentScope) obj;
                NavBackStackEntry it14 = (NavBackStackEntry) obj2;
                Composer $composer14 = (Composer) obj3;
                int $changed14 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable14, "$this$composable", it14, "it");
                MainScreensKt.HeroOverlay($this$composable14, false, AppScreens.cachedFeedFourth, $composer14, $changed14 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 14:
                AnimatedContentScope $this$composable15 = (AnimatedContentScope) obj;
                NavBackStackEntry it15 = (NavBackStackEntry) obj2;
                Composer $composer15 = (Composer) obj3;
                int $changed15 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable15, "$this$composable", it15, "it");
                // Kind 14 rebuilds its content from the entry on each call with
                // ArgumentRouteLambda variant 8, and kind 15 does the same with variant 3. Variant
                // numbers therefore do not follow kind order.
                MainScreensKt.HeroOverlay($this$composable15, false, x0.b_2.c(1154991315, new ArgumentRouteLambda(it15, 8), $composer15), $composer15, $changed15 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 15:
                AnimatedContentScope $this$composable16 = (AnimatedContentScope) obj;
                NavBackStackEntry it16 = (NavBackStackEntry) obj2;
                Composer $composer16 = (Composer) obj3;
                int $changed16 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable16, "$this$composable", it16, "it");
                MainScreensKt.HeroOverlay($this$composable16, false, x0.b_2.c(-1714191148, new ArgumentRouteLambda(it16, 3), $composer16), $composer16, $changed16 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 16:
                AnimatedContentScope $this$composable17 = (AnimatedContentScope) obj;
                NavBackStackEntry it17 = (NavBackStackEntry) obj2;
                Composer $composer17 = (Composer) obj3;
                int $changed17 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable17, "$this$composable", it17, "it");
                // Kinds 16 through 23 pass fixed AppScreens fields with the usual flags of 384 and
                // 2.
                MainScreensKt.HeroOverlay($this$composable17, false, AppScreens.composableLambdaS0, $composer17, $changed17 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 17:
                AnimatedContentScope $this$composable18 = (AnimatedContentScope) obj;
                NavBackStackEntry it18 = (NavBackStackEntry) obj2;
                Composer $composer18 = (Composer) obj3;
                int $changed18 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable18, "$this$composable", it18, "it");
                MainScreensKt.HeroOverlay($this$composable18, false, AppScreens.handleU0, $composer18, $changed18 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 18:
                AnimatedContentScope $this$composable19 = (AnimatedContentScope) obj;
                NavBackStackEntry it19 = (NavBackStackEntry) obj2;
                Composer $composer19 = (Composer) obj3;
                int $changed19 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable19, "$this$composable", it19, "it");
                MainScreensKt.HeroOverlay($this$composable19, false, AppScreens.handleW0, $composer19, $changed19 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 19:
                AnimatedContentScope $this$composable20 = (AnimatedContentScope) obj;
                NavBackStackEntry it20 = (NavBackStackEntry) obj2;
                Composer $composer20 = (Composer) obj3;
                int $changed20 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable20, "$this$composable", it20, "it");
                MainScreensKt.HeroOverlay($this$composable20, false, AppScreens.handleY0, $composer20, $changed20 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 20:
                AnimatedContentScope $this$composable21 = (AnimatedContentScope) obj;
                NavBackStackEntry it21 = (NavBackStackEntry) obj2;
                Composer $composer21 = (Composer) obj3;
                int $changed21 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable21, "$this$composable", it21, "it");
                // Kind 20 takes AppScreens.EmptyState and kind 10 took AppScreens.ErrorMessage.
                // Both go through HeroOverlay exactly like every other field.
                MainScreensKt.HeroOverlay($this$composable21, false, AppScreens.EmptyState, $composer21, $changed21 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 21:
                AnimatedContentScope $this$composable22 = (AnimatedContentScope) obj;
                NavBackStackEntry it22 = (NavBackStackEntry) obj2;
                Composer $composer22 = (Composer) obj3;
                int $changed22 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable22, "$this$composable", it22, "it");
                MainScreensKt.HeroOverlay($this$composable22, false, AppScreens.handleA0Upper, $composer22, $changed22 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 22:
                AnimatedContentScope $this$composable23 = (AnimatedContentScope) obj;
                NavBackStackEntry it23 = (NavBackStackEntry) obj2;
                Composer $composer23 = (Composer) obj3;
                int $changed23 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable23, "$this$composable", it23, "it");
                MainScreensKt.HeroOverlay($this$composable23, false, AppScreens.handleC0Upper, $composer23, $changed23 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 23:
                AnimatedContentScope $this$composable24 = (AnimatedContentScope) obj;
                NavBackStackEntry it24 = (NavBackStackEntry) obj2;
                Composer $composer24 = (Composer) obj3;
                int $changed24 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable24, "$this$composable", it24, "it");
                MainScreensKt.HeroOverlay($this$composable24, false, AppScreens.handleNUpper, $composer24, $changed24 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 24:
                AnimatedContentScope $this$composable25 = (AnimatedContentScope) obj;
                NavBackStackEntry it25 = (NavBackStackEntry) obj2;
                Composer $composer25 = (Composer) obj3;
                int $changed25 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable25, "$this$composable", it25, "it");
                // Kind 24 builds its content from the entry with variant 11, kind 27 with variant
                // 12 and the default branch with variant 9, each with its own key.
                MainScreensKt.HeroOverlay($this$composable25, false, x0.b_2.c(-446921488, new ArgumentRouteLambda(it25, 11), $composer25), $composer25, $changed25 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 25:
                AnimatedContentScope $this$composable26 = (AnimatedContentScope) obj;
                NavBackStackEntry it26 = (NavBackStackEntry) obj2;
                Composer $composer26 = (Composer) obj3;
                int $changed26 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable26, "$this$composable", it26, "it");
                MainScreensKt.HeroOverlay($this$composable26, false, AppScreens.handleF0Upper, $composer26, $changed26 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 26:
                AnimatedContentScope $this$composable27 = (AnimatedContentScope) obj;
                NavBackStackEntry it27 = (NavBackStackEntry) obj2;
                Composer $composer27 = (Composer) obj3;
                int $changed27 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable27, "$this$composable", it27, "it");
                MainScreensKt.HeroOverlay($this$composable27, false, AppScreens.handleH0Upper, $composer27, $changed27 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 27:
                AnimatedContentScope $this$composable28 = (AnimatedContentScope) obj;
                NavBackStackEntry it28 = (NavBackStackEntry) obj2;
                Composer $composer28 = (Composer) obj3;
                int $changed28 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable28, "$this$composable", it28, "it");
                MainScreensKt.HeroOverlay($this$composable28, false, x0.b_2.c(-464534285, new ArgumentRouteLambda(it28, 12), $composer28), $composer28, $changed28 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            case 28:
                AnimatedContentScope $this$composable29 = (AnimatedContentScope) obj;
                NavBackStackEntry it29 = (NavBackStackEntry) obj2;
                Composer $composer29 = (Composer) obj3;
                int $changed29 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable29, "$this$composable", it29, "it");
                // Kind 28 is the last numbered case, so 29 and every value above it land in the
                // default branch.
                MainScreensKt.HeroOverlay($this$composable29, false, AppScreens.handleK0Upper, $composer29, $changed29 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
            default:
                AnimatedContentScope $this$composable30 = (AnimatedContentScope) obj;
                NavBackStackEntry it30 = (NavBackStackEntry) obj2;
                Composer $composer30 = (Composer) obj3;
                int $changed30 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable30, "$this$composable", it30, "it");
                // The default branch covers any kind outside 0 to 28. An out-of-range kind
                // therefore still renders a screen, the one built from the entry with variant 9,
                // instead of throwing.
                MainScreensKt.HeroOverlay($this$composable30, false, x0.b_2.c(-1907931915, new ArgumentRouteLambda(it30, 9), $composer30), $composer30, $changed30 & 14 | 384, 2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
