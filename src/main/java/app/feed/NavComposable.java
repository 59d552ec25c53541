/*
 * Content lambdas for navigation destinations, each wrapping its screen in
 * MainScreensKt.HeroOverlay. Each is invoked with an animated content scope, the back stack entry,
 * a Composer and boxed flags, and kind picks the screen. Most kinds build content from b_2.c with
 * a fixed integer key and an ArgumentRouteLambda over the current entry, so that screen gets the
 * entry. Kinds 2 and 3 pass static content from FeedContent instead. Every branch first runs
 * CommonUtils.unboxWithChecks on the flags, passing the scope and the entry with their parameter
 * names.
 */
package app.feed;

import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentScope;
import x0.b_2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

// Navigation route content lambdas, each shown through HeroOverlay
public final class NavComposable implements Function4 {
    /**
     * Maps kinds to ArgumentRouteLambda indices: 0 to 0, 1 to 1, 4 to 5, 5 to 10, 6 to 6, and any
     * other value to 7. Kinds 2 and 3 use FeedContent content.
     */
    public final int kind;

    public NavComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object backStackEntry, Object composer, Object flags) {
        switch (kind) {
            case 0: {
                AnimatedContentScope scopeReceiver = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder = (NavBackStackEntry) backStackEntry;
                Composer composer0 = (Composer) composer;
                // The unboxed flags are masked with 14 and ORed with a constant for HeroOverlay.
                // For example, 6 gives 6 & 14 = 6, then 6 | 384 = 390.
                int unboxWithChecks = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver, "$this$composable", argumentsHolder, "it");
                // Passes false as HeroOverlay's boolean argument and 2 as its last argument, as
                // every branch except kind 3 does.
                MainScreensKt.HeroOverlay(scopeReceiver, false, b_2.c(-1519804866, new ArgumentRouteLambda(argumentsHolder, 0), composer0), composer0, unboxWithChecks & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scopeReceiver2 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder2 = (NavBackStackEntry) backStackEntry;
                Composer composer2 = (Composer) composer;
                int unboxWithChecks2 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver2, "$this$composable", argumentsHolder2, "it");
                // The b_2.c key and the ArgumentRouteLambda index differ in every dynamic branch.
                // Here they are -482147082 and 1.
                MainScreensKt.HeroOverlay(scopeReceiver2, false, b_2.c(-482147082, new ArgumentRouteLambda(argumentsHolder2, 1), composer2), composer2, unboxWithChecks2 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope scopeReceiver3 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder3 = (NavBackStackEntry) backStackEntry;
                Composer composer3 = (Composer) composer;
                int unboxWithChecks3 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver3, "$this$composable", argumentsHolder3, "it");
                // This route uses the back stack entry only in the flag check and always shows the
                // same FeedContent.staticRouteContent.
                MainScreensKt.HeroOverlay(scopeReceiver3, false, FeedContent.staticRouteContent, composer3, unboxWithChecks3 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope scopeReceiver4 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder4 = (NavBackStackEntry) backStackEntry;
                Composer composer4 = (Composer) composer;
                int unboxWithChecks4 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver4, "$this$composable", argumentsHolder4, "it");
                // The only branch that passes true as HeroOverlay's boolean, 432 instead of 384 as
                // the OR constant, and 0 instead of 2 as the last argument. For example, flags 6
                // gives 6 | 432 = 438.
                MainScreensKt.HeroOverlay(scopeReceiver4, true, FeedContent.enabledStaticRouteContent, composer4, unboxWithChecks4 & 14 | 432, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope scopeReceiver5 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder5 = (NavBackStackEntry) backStackEntry;
                Composer composer5 = (Composer) composer;
                int unboxWithChecks5 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver5, "$this$composable", argumentsHolder5, "it");
                // Kind 4 pairs with ArgumentRouteLambda index 5, not 4, so kinds and lambda
                // indices do not line up one to one.
                MainScreensKt.HeroOverlay(scopeReceiver5, false, b_2.c(-94020033, new ArgumentRouteLambda(argumentsHolder5, 5), composer5), composer5, unboxWithChecks5 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope scopeReceiver6 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder6 = (NavBackStackEntry) backStackEntry;
                Composer composer6 = (Composer) composer;
                int unboxWithChecks6 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver6, "$this$composable", argumentsHolder6, "it");
                // Kind 5 pairs with lambda index 10, the highest index used here.
                MainScreensKt.HeroOverlay(scopeReceiver6, false, b_2.c(1331764800, new ArgumentRouteLambda(argumentsHolder6, 10), composer6), composer6, unboxWithChecks6 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            case 6: {
                AnimatedContentScope scopeReceiver7 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder7 = (NavBackStackEntry) backStackEntry;
                Composer composer7 = (Composer) composer;
                int unboxWithChecks7 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver7, "$this$composable", argumentsHolder7, "it");
                MainScreensKt.HeroOverlay(scopeReceiver7, false, b_2.c(-1537417663, new ArgumentRouteLambda(argumentsHolder7, 6), composer7), composer7, unboxWithChecks7 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
            // Any kind not listed above, negatives included, draws the route built on lambda index
            // 7.
            default: {
                AnimatedContentScope scopeReceiver8 = (AnimatedContentScope) scope;
                NavBackStackEntry argumentsHolder8 = (NavBackStackEntry) backStackEntry;
                Composer composer8 = (Composer) composer;
                int unboxWithChecks8 = CommonUtils.unboxWithChecks((Integer) flags, scopeReceiver8, "$this$composable", argumentsHolder8, "it");
                MainScreensKt.HeroOverlay(scopeReceiver8, false, b_2.c(-111632830, new ArgumentRouteLambda(argumentsHolder8, 7), composer8), composer8, unboxWithChecks8 & 14 | 384, 2);
                return Unit.INSTANCE;
            }
        }
    }
}
