/*
 * Supplies the composable body for each navigation route that takes arguments. Compose invokes it
 * with a Composer and a change mask; it reads the arguments from the captured back-stack entry and
 * calls the matching screen. The variant set at construction picks the route. Missing arguments
 * are replaced rather than rejected: a null bundle or an absent string becomes "", and an absent
 * integer becomes 0, so each screen receives these defaults.
 */
package app.feed;

import android.os.BaseBundle;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

public final class ArgumentRouteLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Route selector fixed at construction. Values 0 to 11 each have a case, and any other value
     * shows the item screen.
     */
    public final int variant;
    /**
     * The entry's argument bundle is read again on every composition that is not skipped, never
     * cached in this object.
     */
    public final NavBackStackEntry entry;

    public ArgumentRouteLambda(NavBackStackEntry entry, int i) {
        this.variant = i;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each route skips recomposition when its inputs are unchanged.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the mask equal 2 when no input changed, and together with
                // getSkipping this lets Compose reuse the previous output. For example, mask 6
                // gives 6 & 3 = 2 and may skip, while 7 gives 3 and always recomposes.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // getString returns null for an absent key, and the bundle itself may be null,
                    // so both cases collapse into an empty slug below.
                    String string = bundle != null ? bundle.getString("slug") : null;
                    if (string == null) {
                        string = "";
                    }
                    // The same StoryFeed screen serves sections here and tags in variant 5; only
                    // the first argument differs.
                    AppScreens.StoryFeed("section", string, composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // getInt yields 0 for a missing "id", and a null bundle also gives 0, so the
                    // screen cannot tell a missing id from an id of 0.
                    AppScreens.showPeopleSection(bundle != null ? bundle.getInt("id") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    AppScreens.settingsSection(bundle != null ? bundle.getInt("id") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    String string = bundle != null ? bundle.getString("slug") : null;
                    if (string == null) {
                        string = "";
                    }
                    TopicScreens.TopicScreen(string, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // The sign-in route reads a "token" string, and a missing token reaches
                    // SignInContent as "".
                    String string = bundle != null ? bundle.getString("token") : null;
                    if (string == null) {
                        string = "";
                    }
                    AppScreens.SignInContent(string, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    String string = bundle != null ? bundle.getString("slug") : null;
                    if (string == null) {
                        string = "";
                    }
                    AppScreens.StoryFeed("tag", string, composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NavBackStackEntry entry = this.entry;
                    BaseBundle bundle = entry.getArguments();
                    // Two integers, "id" and "at", default to 0 independently. For example, a
                    // bundle holding only id 42 opens StoryBar with 42 and at = 0.
                    int id = bundle != null ? bundle.getInt("id") : 0;
                    BaseBundle bundle2 = entry.getArguments();
                    AppScreens.StoryBar(id, bundle2 != null ? bundle2.getInt("at") : 0, composer, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // Only the id comes from the route; the three nulls and the trailing 14 are
                    // passed as constants.
                    AppScreens.CommentSection(bundle != null ? bundle.getInt("id") : 0, null, null, null, composer, 0, 14);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // This route names its integer "post" rather than "id", so a link must use
                    // that key.
                    TopicScreens.PostScreen(bundle != null ? bundle.getInt("post") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    AppScreens.ChangesSection(bundle != null ? bundle.getInt("id") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    // A missing query "q" is passed to SearchScreen as an empty string.
                    String string = bundle != null ? bundle.getString("q") : null;
                    SearchScreens.SearchScreen(string == null ? "" : string, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    AppScreens.EntrySection(bundle != null ? bundle.getInt("id") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any variant not matched above, including negatives and values over 11, opens
            // ItemScreen with the "id" argument.
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BaseBundle bundle = this.entry.getArguments();
                    ItemScreens.ItemScreen(bundle != null ? bundle.getInt("id") : 0, 0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
