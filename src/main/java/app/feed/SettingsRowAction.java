/*
 * Composable content for settings hub sections and icon buttons, with kind picking what is drawn.
 * Each branch casts its arguments to a Composer and a boxed int. It skips the whole body when the
 * int's low two bits equal 2 and the composer reports skipping. Otherwise it remembers one click
 * action per row, keyed on the navigator. Rows are drawn with SettingsScreensKt.SettingsRow, each
 * given a RouteNavigation over the navigator with a fixed index. Kinds 7, 8 and all others draw
 * g1_2.e with an ActionHandler and a FeedContent icon.
 */
package app.feed;

import l0.g1_2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Settings hub rows and icon buttons whose click actions go through the navigator
public final class SettingsRowAction implements Function2 {
    /**
     * Fixed at construction. Values 0 to 6 select a section of settings rows, 7 and 8 select icon
     * buttons, and any other value selects a third icon button.
     */
    public final int kind;
    /**
     * The only state the rows use. It is both the remember key and the target that every
     * RouteNavigation and ActionHandler receives.
     */
    public final AppNavigator navigator;

    public SettingsRowAction(AppNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    /**
     * obj is the Composer and obj2 the boxed change flags; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            // Single-row section: a newsletters row routed with index 3. The newsletters row in
            // kind 3 uses index 19 instead.
            case 0: {
                Composer composer = (Composer) obj;
                // Skip test: with obj2 equal to 2, the masked value is 2, and if the composer is
                // skipping the branch jumps to the group end. With obj2 equal to 3 the masked
                // value is 3, so the row is drawn even while skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ImageVector mail = IconSet.mail;
                    AppNavigator navigator = this.navigator;
                    // A new navigator, or an empty slot on first composition, forces a fresh
                    // RouteNavigation. Otherwise the remembered one is reused, so the row keeps
                    // the same click lambda across recompositions.
                    boolean changed = composer.changed(navigator);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Only navigator is checked for changes, because the index 3 is a constant
                        // and cannot differ between compositions.
                        rememberedValue = new RouteNavigation(navigator, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Every SettingsRow call in this class passes 438, 8 and null as its first,
                    // second and fifth arguments, differing only in text, icon and action.
                    SettingsScreensKt.SettingsRow(438, 8, "Newsletters", "Free briefings by email", null, mail, composer, (Function0) rememberedValue);
                } else {
                    // Taken only when the flag bits say nothing changed and the composer allows
                    // skipping, leaving the rows from the last composition in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Support section with a tip row and a contact row. Kind 5 shows the same titles with
            // route indices 15 and 17 instead of 0 and 1.
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ImageVector tip = IconSet.tip;
                    AppNavigator navigator2 = this.navigator;
                    boolean changed2 = composer2.changed(navigator2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Looked up once and compared against each remembered slot in this branch.
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed2 || rememberedValue2 == emptyMarker2) {
                        rememberedValue2 = new RouteNavigation(navigator2, 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    SettingsScreensKt.SettingsRow(438, 8, "Send a tip", "Tell us what you know, with photos", null, tip, composer2, (Function0) rememberedValue2);
                    ImageVector mail2 = IconSet.mail;
                    // Remembered values are read in slot order, so this second read must stay
                    // after the first row's. Swapping or inserting rows shifts which slot each one
                    // reads.
                    boolean changed3 = composer2.changed(navigator2);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker2) {
                        rememberedValue3 = new RouteNavigation(navigator2, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // Contact row with index 1, stored in the second remembered slot of this
                    // branch.
                    SettingsScreensKt.SettingsRow(438, 8, "Contact us", "Newsroom, corrections, support", null, mail2, composer2, (Function0) rememberedValue3);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // App settings section using indices 4 and 5. Kind 6 repeats both rows with 13 and 14.
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector settings = IconSet.settings;
                    AppNavigator navigator3 = this.navigator;
                    boolean changed4 = composer3.changed(navigator3);
                    Object rememberedValue4 = composer3.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed4 || rememberedValue4 == emptyMarker2) {
                        rememberedValue4 = new RouteNavigation(navigator3, 4);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    // Index 4, first slot. The same title in kind 6 routes with 13.
                    SettingsScreensKt.SettingsRow(438, 8, "App settings", "Text size, dark mode, alerts", null, settings, composer3, (Function0) rememberedValue4);
                    ImageVector info = IconSet.info;
                    boolean changed5 = composer3.changed(navigator3);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker2) {
                        rememberedValue5 = new RouteNavigation(navigator3, 5);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    // The about row. It shares emptyMarker2 with the app settings row but keeps
                    // its own remembered slot.
                    SettingsScreensKt.SettingsRow(438, 8, "About Roax News", "Who we are and our standards", null, info, composer3, (Function0) rememberedValue5);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Topics and newsletters section: the topics row uses index 18 and the newsletters row
            // 19.
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ImageVector topics = IconSet.topics;
                    AppNavigator navigator4 = this.navigator;
                    boolean changed6 = composer4.changed(navigator4);
                    Object rememberedValue6 = composer4.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed6 || rememberedValue6 == emptyMarker2) {
                        rememberedValue6 = new RouteNavigation(navigator4, 18);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    // Index 18, read from the first slot of this branch.
                    SettingsScreensKt.SettingsRow(438, 8, "Your topics", "For you, and topics you hid", null, topics, composer4, (Function0) rememberedValue6);
                    ImageVector mail3 = IconSet.mail;
                    boolean changed7 = composer4.changed(navigator4);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker2) {
                        rememberedValue7 = new RouteNavigation(navigator4, 19);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    // Same title as the kind 0 row but a different subtitle and index 19, so edits
                    // to one do not carry over to the other.
                    SettingsScreensKt.SettingsRow(438, 8, "Newsletters", "Choose what lands in your inbox", null, mail3, composer4, (Function0) rememberedValue7);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Account section with three rows, indices 9, 10 and 11, each remembered in its own
            // slot in that order.
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    ImageVector profile = IconSet.profile;
                    AppNavigator navigator5 = this.navigator;
                    boolean changed8 = composer5.changed(navigator5);
                    Object rememberedValue8 = composer5.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed8 || rememberedValue8 == emptyMarker2) {
                        rememberedValue8 = new RouteNavigation(navigator5, 9);
                        composer5.updateRememberedValue(rememberedValue8);
                    }
                    SettingsScreensKt.SettingsRow(438, 8, "Profile", "Name, photo, username and bio", null, profile, composer5, (Function0) rememberedValue8);
                    ImageVector security = IconSet.security;
                    boolean changed9 = composer5.changed(navigator5);
                    Object rememberedValue9 = composer5.rememberedValue();
                    if (changed9 || rememberedValue9 == emptyMarker2) {
                        rememberedValue9 = new RouteNavigation(navigator5, 10);
                        composer5.updateRememberedValue(rememberedValue9);
                    }
                    // Security row with index 10, read from the second remember slot of this
                    // branch.
                    SettingsScreensKt.SettingsRow(438, 8, "Security", "Password, two-step, passkeys, devices", null, security, composer5, (Function0) rememberedValue9);
                    ImageVector privacy = IconSet.privacy;
                    boolean changed10 = composer5.changed(navigator5);
                    Object rememberedValue10 = composer5.rememberedValue();
                    if (changed10 || rememberedValue10 == emptyMarker2) {
                        rememberedValue10 = new RouteNavigation(navigator5, 11);
                        composer5.updateRememberedValue(rememberedValue10);
                    }
                    // Third slot with index 11. A fourth row would follow the same
                    // changed-then-remember pattern after this one.
                    SettingsScreensKt.SettingsRow(438, 8, "Privacy & data", "Your data, delete account", null, privacy, composer5, (Function0) rememberedValue10);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Help section with three rows: tip with index 15, error reports with 16, and contact
            // with 17.
            case 5: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    ImageVector tip2 = IconSet.tip;
                    AppNavigator navigator6 = this.navigator;
                    boolean changed11 = composer6.changed(navigator6);
                    Object rememberedValue11 = composer6.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed11 || rememberedValue11 == emptyMarker2) {
                        rememberedValue11 = new RouteNavigation(navigator6, 15);
                        composer6.updateRememberedValue(rememberedValue11);
                    }
                    // Reuses the tip icon, title and subtitle of kind 1 but routes with 15.
                    SettingsScreensKt.SettingsRow(438, 8, "Send a tip", "Tell us what you know, with photos", null, tip2, composer6, (Function0) rememberedValue11);
                    ImageVector report = IconSet.report;
                    boolean changed12 = composer6.changed(navigator6);
                    Object rememberedValue12 = composer6.rememberedValue();
                    if (changed12 || rememberedValue12 == emptyMarker2) {
                        rememberedValue12 = new RouteNavigation(navigator6, 16);
                        composer6.updateRememberedValue(rememberedValue12);
                    }
                    // Error reports appears only in this section.
                    SettingsScreensKt.SettingsRow(438, 8, "Error reports", "What you reported, and what we did", null, report, composer6, (Function0) rememberedValue12);
                    ImageVector mail4 = IconSet.mail;
                    boolean changed13 = composer6.changed(navigator6);
                    Object rememberedValue13 = composer6.rememberedValue();
                    if (changed13 || rememberedValue13 == emptyMarker2) {
                        rememberedValue13 = new RouteNavigation(navigator6, 17);
                        composer6.updateRememberedValue(rememberedValue13);
                    }
                    SettingsScreensKt.SettingsRow(438, 8, "Contact us", "Newsroom, corrections, support", null, mail4, composer6, (Function0) rememberedValue13);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Second app settings section with indices 13 and 14. Compared with kind 2, only the
            // indices differ.
            case 6: {
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    ImageVector settings2 = IconSet.settings;
                    AppNavigator navigator7 = this.navigator;
                    boolean changed14 = composer7.changed(navigator7);
                    Object rememberedValue14 = composer7.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (changed14 || rememberedValue14 == emptyMarker2) {
                        rememberedValue14 = new RouteNavigation(navigator7, 13);
                        composer7.updateRememberedValue(rememberedValue14);
                    }
                    SettingsScreensKt.SettingsRow(438, 8, "App settings", "Text size, dark mode, alerts", null, settings2, composer7, (Function0) rememberedValue14);
                    ImageVector info2 = IconSet.info;
                    boolean changed15 = composer7.changed(navigator7);
                    Object rememberedValue15 = composer7.rememberedValue();
                    if (changed15 || rememberedValue15 == emptyMarker2) {
                        rememberedValue15 = new RouteNavigation(navigator7, 14);
                        composer7.updateRememberedValue(rememberedValue15);
                    }
                    SettingsScreensKt.SettingsRow(438, 8, "About Roax News", "Who we are and our standards", null, info2, composer7, (Function0) rememberedValue15);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Icon button branches remember an ActionHandler rather than a RouteNavigation. They
            // pass it to g1_2.e with 196608 and 30 as the last two arguments.
            case 7: {
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    AppNavigator navigator8 = this.navigator;
                    boolean changed16 = composer8.changed(navigator8);
                    Object rememberedValue16 = composer8.rememberedValue();
                    if (changed16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                        // Handler index 5 pairs with FeedContent.actionFiveIconContent. Kind 8
                        // uses 6 with actionSixIconContent, and the default uses 4 with
                        // actionFourIconContent.
                        rememberedValue16 = new ActionHandler(navigator8, 5);
                        composer8.updateRememberedValue(rememberedValue16);
                    }
                    // Apart from the handler and the icon content, the second to fourth arguments
                    // are null, false and null.
                    g1_2.e((Function0) rememberedValue16, null, false, null, FeedContent.actionFiveIconContent, composer8, 196608, 30);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same shape as kind 7, with handler index 6.
            case 8: {
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    AppNavigator navigator9 = this.navigator;
                    boolean changed17 = composer9.changed(navigator9);
                    Object rememberedValue17 = composer9.rememberedValue();
                    if (changed17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                        rememberedValue17 = new ActionHandler(navigator9, 6);
                        composer9.updateRememberedValue(rememberedValue17);
                    }
                    g1_2.e((Function0) rememberedValue17, null, false, null, FeedContent.actionSixIconContent, composer9, 196608, 30);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 8, negatives included, draws this button with handler index
            // 4.
            default: {
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    AppNavigator navigator10 = this.navigator;
                    boolean changed18 = composer10.changed(navigator10);
                    Object rememberedValue18 = composer10.rememberedValue();
                    if (changed18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                        rememberedValue18 = new ActionHandler(navigator10, 4);
                        composer10.updateRememberedValue(rememberedValue18);
                    }
                    g1_2.e((Function0) rememberedValue18, null, false, null, FeedContent.actionFourIconContent, composer10, 196608, 30);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
