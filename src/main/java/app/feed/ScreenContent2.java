package app.feed;

import androidx.compose.runtime.Composer;

/**
 * One four-argument callback type for many screens, picked by kind; each branch draws one screen
 * through MainScreensKt.HeroOverlay with its own content.
 */
public final class ScreenContent2 implements y9.g_2 {
    /**
     * Fixed at construction and read on every call to d, so one instance always draws the same
     * screen.
     */
    public final /* synthetic */ int kind;

    /**
     * No range check is made: 0 to 28 each pick their own branch, and any other value, including
     * 29 or a negative one, falls to the default branch.
     */
    public /* synthetic */ ScreenContent2(int i) {
        this.kind = i;
    }

    @Override // y9.g_2
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                o.g_2 $this$composable = (o.g_2) obj;
                g5.l_2 it = (g5.l_2) obj2;
                Composer $composer = (Composer) obj3;
                // The receiver and it are passed with their names so ParamChecks can check them
                // while it unboxes the flags. Every branch makes the same call, so a new branch
                // should keep it first.
                int $changed = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable, "$this$composable", it, "it");
                // Only bits 1 to 3 of the caller's flags (mask 14) are kept, and 384 (256 + 128)
                // is always set on top. For example, flags of 23 give 23 & 14 = 6, and 6 | 384 =
                // 390. This content is built with a fixed key and an ArgumentRouteLambda that
                // captures it, so it changes with the route entry. Branches 2, 14, 15, 24, 27 and
                // the default do the same, each with its own key and lambda variant.
                MainScreensKt.HeroOverlay($this$composable, false, x0.b_2.c(1348732082, new ArgumentRouteLambda(it, 2), $composer), $composer, $changed & 14 | 384, 2);
                // Every branch returns this same value, so the caller learns nothing about which
                // screen was drawn.
                return m9.o_2.a;
            case 1:
                o.g_2 $this$composable2 = (o.g_2) obj;
                g5.l_2 it2 = (g5.l_2) obj2;
                Composer $composer2 = (Composer) obj3;
                int $changed2 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable2, "$this$composable", it2, "it");
                // This branch and the others that pass an AppScreens field reuse one shared
                // content object and do not read it. Only the ArgumentRouteLambda branches depend
                // on the route entry.
                MainScreensKt.HeroOverlay($this$composable2, false, AppScreens.feedLambdaV, $composer2, $changed2 & 14 | 384, 2);
                return m9.o_2.a;
            case 2:
                o.g_2 $this$composable3 = (o.g_2) obj;
                g5.l_2 it3 = (g5.l_2) obj2;
                Composer $composer3 = (Composer) obj3;
                int $changed3 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable3, "$this$composable", it3, "it");
                MainScreensKt.HeroOverlay($this$composable3, false, x0.b_2.c(-94665548, new ArgumentRouteLambda(it3, 4), $composer3), $composer3, $changed3 & 14 | 384, 2);
                return m9.o_2.a;
            case 3:
                o.g_2 $this$composable4 = (o.g_2) obj;
                g5.l_2 it4 = (g5.l_2) obj2;
                Composer $composer4 = (Composer) obj3;
                int $changed4 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable4, "$this$composable", it4, "it");
                MainScreensKt.HeroOverlay($this$composable4, false, AppScreens.handleYUpper, $composer4, $changed4 & 14 | 384, 2);
                return m9.o_2.a;
            case 4:
                o.g_2 $this$composable5 = (o.g_2) obj;
                g5.l_2 it5 = (g5.l_2) obj2;
                Composer $composer5 = (Composer) obj3;
                int $changed5 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable5, "$this$composable", it5, "it");
                MainScreensKt.HeroOverlay($this$composable5, false, AppScreens.handleA0, $composer5, $changed5 & 14 | 384, 2);
                return m9.o_2.a;
            case 5:
                o.g_2 $this$composable6 = (o.g_2) obj;
                g5.l_2 it6 = (g5.l_2) obj2;
                Composer $composer6 = (Composer) obj3;
                int $changed6 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable6, "$this$composable", it6, "it");
                MainScreensKt.HeroOverlay($this$composable6, false, AppScreens.handleC0, $composer6, $changed6 & 14 | 384, 2);
                return m9.o_2.a;
            case 6:
                o.g_2 $this$composable7 = (o.g_2) obj;
                g5.l_2 it7 = (g5.l_2) obj2;
                Composer $composer7 = (Composer) obj3;
                int $changed7 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable7, "$this$composable", it7, "it");
                MainScreensKt.HeroOverlay($this$composable7, false, AppScreens.handleE0, $composer7, $changed7 & 14 | 384, 2);
                return m9.o_2.a;
            case 7:
                o.g_2 $this$composable8 = (o.g_2) obj;
                g5.l_2 it8 = (g5.l_2) obj2;
                Composer $composer8 = (Composer) obj3;
                int $changed8 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable8, "$this$composable", it8, "it");
                MainScreensKt.HeroOverlay($this$composable8, false, AppScreens.handleDUpper, $composer8, $changed8 & 14 | 384, 2);
                return m9.o_2.a;
            case 8:
                o.g_2 $this$composable9 = (o.g_2) obj;
                g5.l_2 it9 = (g5.l_2) obj2;
                Composer $composer9 = (Composer) obj3;
                int $changed9 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable9, "$this$composable", it9, "it");
                MainScreensKt.HeroOverlay($this$composable9, false, AppScreens.composableLambdaG0, $composer9, $changed9 & 14 | 384, 2);
                return m9.o_2.a;
            case 9:
                o.g_2 $this$composable10 = (o.g_2) obj;
                g5.l_2 it10 = (g5.l_2) obj2;
                Composer $composer10 = (Composer) obj3;
                int $changed10 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable10, "$this$composable", it10, "it");
                MainScreensKt.HeroOverlay($this$composable10, false, AppScreens.handleI0, $composer10, $changed10 & 14 | 384, 2);
                return m9.o_2.a;
            case 10:
                o.g_2 $this$composable11 = (o.g_2) obj;
                g5.l_2 it11 = (g5.l_2) obj2;
                Composer $composer11 = (Composer) obj3;
                int $changed11 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable11, "$this$composable", it11, "it");
                MainScreensKt.HeroOverlay($this$composable11, false, AppScreens.ErrorMessage, $composer11, $changed11 & 14 | 384, 2);
                return m9.o_2.a;
            case 11:
                o.g_2 $this$composable12 = (o.g_2) obj;
                g5.l_2 it12 = (g5.l_2) obj2;
                Composer $composer12 = (Composer) obj3;
                int $changed12 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable12, "$this$composable", it12, "it");
                // This is the only branch that passes true as the second argument. With it, the
                // flag constant rises from 384 to 432 (adding 48) and the last argument drops from
                // 2 to 0. If the second argument changes in any branch, those two values must
                // change with it.
                MainScreensKt.HeroOverlay($this$composable12, true, AppScreens.handleLUpper, $composer12, $changed12 & 14 | 432, 0);
                return m9.o_2.a;
            case 12:
                o.g_2 $this$composable13 = (o.g_2) obj;
                g5.l_2 it13 = (g5.l_2) obj2;
                Composer $composer13 = (Composer) obj3;
                int $changed13 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable13, "$this$composable", it13, "it");
                MainScreensKt.HeroOverlay($this$composable13, false, AppScreens.handleM0, $composer13, $changed13 & 14 | 384, 2);
                return m9.o_2.a;
            case 13:
                o.g_2 $this$composable14 = (o.g_2) obj;
                g5.l_2 it14 = (g5.l_2) obj2;
                Composer $composer14 = (Composer) obj3;
                int $changed14 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable14, "$this$composable", it14, "it");
                MainScreensKt.HeroOverlay($this$composable14, false, AppScreens.cachedFeedFourth, $composer14, $changed14 & 14 | 384, 2);
                return m9.o_2.a;
            case 14:
                o.g_2 $this$composable15 = (o.g_2) obj;
                g5.l_2 it15 = (g5.l_2) obj2;
                Composer $composer15 = (Composer) obj3;
                int $changed15 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable15, "$this$composable", it15, "it");
                MainScreensKt.HeroOverlay($this$composable15, false, x0.b_2.c(1154991315, new ArgumentRouteLambda(it15, 8), $composer15), $composer15, $changed15 & 14 | 384, 2);
                return m9.o_2.a;
            case 15:
                o.g_2 $this$composable16 = (o.g_2) obj;
                g5.l_2 it16 = (g5.l_2) obj2;
                Composer $composer16 = (Composer) obj3;
                int $changed16 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable16, "$this$composable", it16, "it");
                MainScreensKt.HeroOverlay($this$composable16, false, x0.b_2.c(-1714191148, new ArgumentRouteLambda(it16, 3), $composer16), $composer16, $changed16 & 14 | 384, 2);
                return m9.o_2.a;
            case 16:
                o.g_2 $this$composable17 = (o.g_2) obj;
                g5.l_2 it17 = (g5.l_2) obj2;
                Composer $composer17 = (Composer) obj3;
                int $changed17 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable17, "$this$composable", it17, "it");
                MainScreensKt.HeroOverlay($this$composable17, false, AppScreens.composableLambdaS0, $composer17, $changed17 & 14 | 384, 2);
                return m9.o_2.a;
            case 17:
                o.g_2 $this$composable18 = (o.g_2) obj;
                g5.l_2 it18 = (g5.l_2) obj2;
                Composer $composer18 = (Composer) obj3;
                int $changed18 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable18, "$this$composable", it18, "it");
                MainScreensKt.HeroOverlay($this$composable18, false, AppScreens.handleU0, $composer18, $changed18 & 14 | 384, 2);
                return m9.o_2.a;
            case 18:
                o.g_2 $this$composable19 = (o.g_2) obj;
                g5.l_2 it19 = (g5.l_2) obj2;
                Composer $composer19 = (Composer) obj3;
                int $changed19 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable19, "$this$composable", it19, "it");
                MainScreensKt.HeroOverlay($this$composable19, false, AppScreens.handleW0, $composer19, $changed19 & 14 | 384, 2);
                return m9.o_2.a;
            case 19:
                o.g_2 $this$composable20 = (o.g_2) obj;
                g5.l_2 it20 = (g5.l_2) obj2;
                Composer $composer20 = (Composer) obj3;
                int $changed20 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable20, "$this$composable", it20, "it");
                MainScreensKt.HeroOverlay($this$composable20, false, AppScreens.handleY0, $composer20, $changed20 & 14 | 384, 2);
                return m9.o_2.a;
            case 20:
                o.g_2 $this$composable21 = (o.g_2) obj;
                g5.l_2 it21 = (g5.l_2) obj2;
                Composer $composer21 = (Composer) obj3;
                int $changed21 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable21, "$this$composable", it21, "it");
                MainScreensKt.HeroOverlay($this$composable21, false, AppScreens.EmptyState, $composer21, $changed21 & 14 | 384, 2);
                return m9.o_2.a;
            case 21:
                o.g_2 $this$composable22 = (o.g_2) obj;
                g5.l_2 it22 = (g5.l_2) obj2;
                Composer $composer22 = (Composer) obj3;
                int $changed22 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable22, "$this$composable", it22, "it");
                MainScreensKt.HeroOverlay($this$composable22, false, AppScreens.handleA0Upper, $composer22, $changed22 & 14 | 384, 2);
                return m9.o_2.a;
            case 22:
                o.g_2 $this$composable23 = (o.g_2) obj;
                g5.l_2 it23 = (g5.l_2) obj2;
                Composer $composer23 = (Composer) obj3;
                int $changed23 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable23, "$this$composable", it23, "it");
                MainScreensKt.HeroOverlay($this$composable23, false, AppScreens.handleC0Upper, $composer23, $changed23 & 14 | 384, 2);
                return m9.o_2.a;
            case 23:
                o.g_2 $this$composable24 = (o.g_2) obj;
                g5.l_2 it24 = (g5.l_2) obj2;
                Composer $composer24 = (Composer) obj3;
                int $changed24 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable24, "$this$composable", it24, "it");
                MainScreensKt.HeroOverlay($this$composable24, false, AppScreens.handleNUpper, $composer24, $changed24 & 14 | 384, 2);
                return m9.o_2.a;
            case 24:
                o.g_2 $this$composable25 = (o.g_2) obj;
                g5.l_2 it25 = (g5.l_2) obj2;
                Composer $composer25 = (Composer) obj3;
                int $changed25 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable25, "$this$composable", it25, "it");
                MainScreensKt.HeroOverlay($this$composable25, false, x0.b_2.c(-446921488, new ArgumentRouteLambda(it25, 11), $composer25), $composer25, $changed25 & 14 | 384, 2);
                return m9.o_2.a;
            case 25:
                o.g_2 $this$composable26 = (o.g_2) obj;
                g5.l_2 it26 = (g5.l_2) obj2;
                Composer $composer26 = (Composer) obj3;
                int $changed26 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable26, "$this$composable", it26, "it");
                MainScreensKt.HeroOverlay($this$composable26, false, AppScreens.handleF0Upper, $composer26, $changed26 & 14 | 384, 2);
                return m9.o_2.a;
            case 26:
                o.g_2 $this$composable27 = (o.g_2) obj;
                g5.l_2 it27 = (g5.l_2) obj2;
                Composer $composer27 = (Composer) obj3;
                int $changed27 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable27, "$this$composable", it27, "it");
                MainScreensKt.HeroOverlay($this$composable27, false, AppScreens.handleH0Upper, $composer27, $changed27 & 14 | 384, 2);
                return m9.o_2.a;
            case 27:
                o.g_2 $this$composable28 = (o.g_2) obj;
                g5.l_2 it28 = (g5.l_2) obj2;
                Composer $composer28 = (Composer) obj3;
                int $changed28 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable28, "$this$composable", it28, "it");
                MainScreensKt.HeroOverlay($this$composable28, false, x0.b_2.c(-464534285, new ArgumentRouteLambda(it28, 12), $composer28), $composer28, $changed28 & 14 | 384, 2);
                return m9.o_2.a;
            case 28:
                o.g_2 $this$composable29 = (o.g_2) obj;
                g5.l_2 it29 = (g5.l_2) obj2;
                Composer $composer29 = (Composer) obj3;
                int $changed29 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable29, "$this$composable", it29, "it");
                MainScreensKt.HeroOverlay($this$composable29, false, AppScreens.handleK0Upper, $composer29, $changed29 & 14 | 384, 2);
                return m9.o_2.a;
            // Covers kind 29 and every value outside 0 to 28, so an unexpected kind still draws
            // this screen rather than failing.
            default:
                o.g_2 $this$composable30 = (o.g_2) obj;
                g5.l_2 it30 = (g5.l_2) obj2;
                Composer $composer30 = (Composer) obj3;
                int $changed30 = ParamChecks.checkAndUnbox((Integer) obj4, $this$composable30, "$this$composable", it30, "it");
                MainScreensKt.HeroOverlay($this$composable30, false, x0.b_2.c(-1907931915, new ArgumentRouteLambda(it30, 9), $composer30), $composer30, $changed30 & 14 | 384, 2);
                return m9.o_2.a;
        }
    }
}
