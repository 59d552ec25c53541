/*
 * Builds the app's font families once, when the class loads, and applies the theme through
 * AppTheme. The static block turns weight lists into font entries: InterTight and Newsreader get
 * one variable-font entry per weight, and the grotesk family gets one static resource per weight.
 * It also creates fontLocal, a static composition local whose default comes from
 * LocalDefaultLambda. AppTheme picks a dark or light color scheme, remembers a system-bars effect
 * outside edit mode and derives text styles from interTightFamily. It then provides fontScale
 * through fontLocal and runs content inside ComposeLambda with the scheme and styles.
 */
package app.feed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.norlator.app.R;
import app.theme.CommunityComposables;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class Typography {
    public static final androidx.compose.ui.text.font.FontFamily interTightFamily;
    public static final androidx.compose.ui.text.font.FontFamily newsreaderFamily;
    public static final androidx.compose.ui.text.font.FontWeight semiBoldWeight;
    /**
     * Pairs of weight and resource for the grotesk family, kept public alongside the family built
     * from them.
     */
    public static final List groteskWeightPairs;
    public static final androidx.compose.ui.text.font.FontFamily groteskFamily;
    /**
     * Because it is created with staticCompositionLocalOf, changing the provided value recomposes
     * everything under the provider, not only the readers.
     */
    public static final ProvidableCompositionLocal fontLocal;

    static {
        // Eight weights from 300 to 900, including 650; the boxed values 400 to 800 are kept in
        // locals and reused by the Newsreader and grotesk lists.
        Integer[] fontWeights = new Integer[8];
        fontWeights[0] = 300;
        Integer weight400 = 400;
        fontWeights[1] = weight400;
        Integer weight500 = 500;
        fontWeights[2] = weight500;
        Integer weight600 = 600;
        fontWeights[3] = weight600;
        fontWeights[4] = 650;
        Integer weight700 = 700;
        fontWeights[5] = weight700;
        Integer weight800 = fontWeights[6] = 800;
        fontWeights[7] = 900;
        // Each weight is also set as the variable font's 'wght' axis value.
        Iterable interTightWeights = kotlin.collections.CollectionsKt.listOf(fontWeights);
        // The capacity comes from the list size, and 10 is used only when the input is not a
        // Collection.
        ArrayList interTightFonts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(interTightWeights, 10));
        for (Number number : (Iterable<Number>) interTightWeights) {
            int weightValue = number.intValue();
            androidx.compose.ui.text.font.FontWeight targetWeight = new androidx.compose.ui.text.font.FontWeight(weightValue);
            // An out-of-range weight throws before any font entry is built; every listed value
            // lies between 1 and 1000, so for these lists the check always passes.
            if (1 > weightValue || weightValue >= 1001) {
                String message = TextUtil.concat("'wght' value must be in [1, 1000]. Actual: ", weightValue);
                throw new IllegalArgumentException(message.toString());
            }
            interTightFonts.add(aa.a_2.d(R.font.inter_tight, 12, new androidx.compose.ui.text.font.FontVariation.Settings(androidx.compose.ui.text.font.FontVariation.INSTANCE.weight(weightValue)), targetWeight));
        }
        // The family holds eight entries, one per weight, all from the same inter_tight resource.
        interTightFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(interTightFonts);
        // Upright Newsreader covers only 400 to 700, so its family has no entries below 400 or
        // above 700.
        Iterable newsreaderWeightsArr = kotlin.collections.CollectionsKt.listOf(new Integer[]{weight400, weight500, weight600, weight700});
        ArrayList newsreaderWeights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newsreaderWeightsArr, 10));
        for (Number number : (Iterable<Number>) newsreaderWeightsArr) {
            int wMetric = number.intValue();
            androidx.compose.ui.text.font.FontWeight targetWeight = new androidx.compose.ui.text.font.FontWeight(wMetric);
            if (1 > wMetric || wMetric >= 1001) {
                String message = TextUtil.concat("'wght' value must be in [1, 1000]. Actual: ", wMetric);
                throw new IllegalArgumentException(message.toString());
            }
            newsreaderWeights.add(aa.a_2.d(R.font.newsreader, 12, new androidx.compose.ui.text.font.FontVariation.Settings(androidx.compose.ui.text.font.FontVariation.INSTANCE.weight(wMetric)), targetWeight));
        }
        // Italic entries come from a separate newsreader_italic resource at 400 and 500 only, and
        // pass 8 where the upright entries pass 12.
        Iterable newsreaderItalicWeightsArr = kotlin.collections.CollectionsKt.listOf(new Integer[]{weight400, weight500});
        ArrayList newsreaderItalicWeights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newsreaderItalicWeightsArr, 10));
        for (Number number : (Iterable<Number>) newsreaderItalicWeightsArr) {
            int wMetric = number.intValue();
            androidx.compose.ui.text.font.FontWeight targetWeight = new androidx.compose.ui.text.font.FontWeight(wMetric);
            if (1 > wMetric || wMetric >= 1001) {
                String message = TextUtil.concat("'wght' value must be in [1, 1000]. Actual: ", wMetric);
                throw new IllegalArgumentException(message.toString());
            }
            newsreaderItalicWeights.add(aa.a_2.d(R.font.newsreader_italic, 8, new androidx.compose.ui.text.font.FontVariation.Settings(androidx.compose.ui.text.font.FontVariation.INSTANCE.weight(wMetric)), targetWeight));
        }
        // The combined list has the four upright entries followed by the two italic ones, six in
        // all.
        ArrayList newsreaderFonts = (ArrayList) kotlin.collections.CollectionsKt.plus(newsreaderWeights, newsreaderItalicWeights);
        newsreaderFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(newsreaderFonts);
        // 650 matches the extra InterTight weight, so a style using this weight has an exact entry
        // in interTightFamily.
        semiBoldWeight = new androidx.compose.ui.text.font.FontWeight(650);
        // The grotesk family uses separate files instead of variation settings: six pairs of
        // weight and resource, including 550, which the other lists lack, and none at 300 or 900.
        kotlin.Pair[] weightPairs = new kotlin.Pair[6];
        Integer grotesk400 = R.font.roax_grotesk_400;
        weightPairs[0] = new kotlin.Pair(weight400, grotesk400);
        Integer grotesk500 = R.font.roax_grotesk_500;
        weightPairs[1] = new kotlin.Pair(weight500, grotesk500);
        Integer weight550 = 550;
        Integer grotesk550 = R.font.roax_grotesk_550;
        weightPairs[2] = new kotlin.Pair(weight550, grotesk550);
        Integer grotesk600 = R.font.roax_grotesk_600;
        weightPairs[3] = new kotlin.Pair(weight600, grotesk600);
        Integer grotesk700 = R.font.roax_grotesk_700;
        weightPairs[4] = new kotlin.Pair(weight700, grotesk700);
        Integer grotesk800 = R.font.roax_grotesk_800;
        weightPairs[5] = new kotlin.Pair(weight800, grotesk800);
        groteskWeightPairs = kotlin.collections.CollectionsKt.listOf(weightPairs);
        ArrayList groteskWeights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groteskWeightPairs, 10));
        for (kotlin.Pair pair : (List<kotlin.Pair>) groteskWeightPairs) {
            int weightValue = ((Number) pair.getFirst()).intValue();
            groteskWeights.add(aa.a_2.e(((Number) pair.getSecond()).intValue(), new androidx.compose.ui.text.font.FontWeight(weightValue)));
        }
        groteskFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(groteskWeights);
        // fontLocal's default comes from LocalDefaultLambda; AppTheme provides fontScale in its
        // place for its content.
        LocalDefaultLambda defaultFactory = new LocalDefaultLambda(3);
        fontLocal = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /**
     * Theme root: fontScale is offered to descendants through fontLocal, and content is shown
     * inside the app's color scheme and typography. i is the caller's changed mask and is kept for
     * the restart block.
     */
    public static final void AppTheme(float fontScale, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(1028828718);
        // fontScale contributes 4 when it has changed and 2 when it has not, and masking with 0x13
        // keeps bits 0, 1 and 4. With fontScale unchanged and i = 16, the value is (2|16)&19 = 18,
        // so a skipping composer skips the body. A changed fontScale gives 16, and an i with bit 0
        // set gives 19; both make the body run.
        if ((((composer.changed(fontScale) ? 4 : 2) | i) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The dark flag is read once and used both for the scheme and as a key for the
            // system-bars effect.
            boolean useDarkTheme = CommunityComposables.isDarkTheme();
            androidx.compose.material3.ColorScheme colorSet;
            // The dark scheme mixes many CommunityComposables colors, two literal values passed
            // through i1.n0_2.d, and o0.b_2 constants; several getters are called more than once,
            // and each result fills a separate slot.
            if (useDarkTheme) {
                long secondaryColor = CommunityComposables.getSecondaryColor();
                long contentColor = i1.Colors.c;
                long backgroundColor = CommunityComposables.getBackgroundColor();
                long cardColor = CommunityComposables.getCardColor();
                long cardColor2 = CommunityComposables.getCardColor();
                long backgroundColor2 = CommunityComposables.getBackgroundColor();
                long cardColor3 = CommunityComposables.getCardColor();
                long backgroundColor3 = CommunityComposables.getBackgroundColor();
                long labelColor = CommunityComposables.getLabelColor();
                long accentColor = CommunityComposables.getAccentColor();
                long mutedColor = CommunityComposables.getMutedColor2();
                long secondaryColor2 = CommunityComposables.getSecondaryColor();
                long accentColor2 = CommunityComposables.getAccentColor2();
                long accentColor3 = CommunityComposables.getAccentColor2();
                long cardColor4 = CommunityComposables.getCardColor();
                long labelColor2 = CommunityComposables.getLabelColor();
                long lightColor = i1.n0_2.d(4293782503L);
                long darkColor = i1.n0_2.d(4279505940L);
                ProvidableCompositionLocal schemeLocal = l0.f0_2.a;
                colorSet = l0.Material3R8.d0_2(secondaryColor, contentColor, o0.b_2.j, o0.b_2.e, o0.b_2.b, backgroundColor,
                        cardColor, o0.b_2.l, o0.b_2.f, o0.b_2.p, o0.b_2.g, o0.b_2.q, o0.b_2.h, cardColor2,
                        backgroundColor2, cardColor3, backgroundColor3, labelColor, accentColor, secondaryColor,
                        lightColor, darkColor, secondaryColor2, o0.b_2.c, o0.b_2.a, o0.b_2.d, mutedColor, o0.b_2.i,
                        o0.b_2.k, o0.b_2.m, o0.b_2.o, accentColor2, accentColor3, labelColor2, cardColor4, o0.b_2.n);
            } else {
                // The light scheme uses only CommunityComposables colors, and contentColor fills
                // two argument slots.
                long secondaryColor = CommunityComposables.getSecondaryColor();
                long contentColor = i1.Colors.c;
                long backgroundColor = CommunityComposables.getBackgroundColor();
                long cardColor = CommunityComposables.getCardColor();
                long backgroundColor2 = CommunityComposables.getBackgroundColor();
                long cardColor2 = CommunityComposables.getCardColor();
                long backgroundColor3 = CommunityComposables.getBackgroundColor();
                long labelColor = CommunityComposables.getLabelColor();
                long accentColor = CommunityComposables.getAccentColor();
                long mutedColor = CommunityComposables.getMutedColor2();
                colorSet = l0.f0_2.e(secondaryColor, contentColor, backgroundColor, contentColor, cardColor,
                        backgroundColor2, cardColor2, backgroundColor3, labelColor, accentColor,
                        CommunityComposables.getSecondaryColor(), mutedColor, CommunityComposables.getCardColor(),
                        CommunityComposables.getCardColor(), CommunityComposables.getCardColor(), 1001922460, 13);
            }
            View localView = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // isInEditMode is true in layout preview tools, and there no system-bars effect is
            // created.
            if (!localView.isInEditMode()) {
                // Each branch opens its own replace group with a distinct key, and the shared
                // endReplaceGroup closes whichever one was opened, so the group structure stays
                // balanced.
                composer.startReplaceGroup(861961229);
                // The bitwise or runs both checks, so the composer records the current view and
                // dark flag every time. A change to either, or an empty slot on first composition,
                // creates a new SystemBarsEffect.
                boolean changed = composer.changedInstance(localView) | composer.changed(useDarkTheme);
                Object systemBarsEffect = composer.rememberedValue();
                if (changed || systemBarsEffect == Composer.Companion.getEmpty()) {
                    systemBarsEffect = new SystemBarsEffect(localView, useDarkTheme);
                    composer.updateRememberedValue(systemBarsEffect);
                }
                // The remembered effect is handed to p0.d_2.j on every composition, even when it
                // was reused.
                p0.d_2.j((kotlin.jvm.functions.Function0) systemBarsEffect, composer);
            } else {
                composer.startReplaceGroup(939079444);
            }
            composer.endReplaceGroup();
            // Every text style starts from baseStyle, which uses interTightFamily and the color
            // from getBackgroundColor.
            long textColor = CommunityComposables.getBackgroundColor();
            androidx.compose.ui.text.TextStyle baseStyle;
            baseStyle = j2.TextStyleR8.i0(textColor, 0L, null, interTightFamily, 0L, 0, 0L, 16777182);
            // The 16, 14 and 12 body styles keep baseStyle's weight. The 22 style uses extra bold,
            // mediumStyle16 and mediumStyle14 use bold, and normalStyle12 and normalStyle11 use
            // semibold.
            androidx.compose.ui.text.TextStyle bodyStyle16 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(16), null, null, 0L,
                    null, 0L, null, 16777213);
            androidx.compose.ui.text.TextStyle bodyStyle14 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(14), null, null, 0L,
                    null, 0L, null, 16777213);
            androidx.compose.ui.text.TextStyle bodyStyle12 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(12), null, null, 0L,
                    null, 0L, null, 16777213);
            androidx.compose.ui.text.TextStyle titleStyle22 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(22), androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold(), null,
                    0L, null, 0L, null, 16777209);
            long size16 = android.support.v4.media.session.b_2.D(16);
            androidx.compose.ui.text.font.FontWeight mediumWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            androidx.compose.ui.text.TextStyle mediumStyle16 = j2.TextStyleR8.b(baseStyle, 0L, size16, mediumWeight, null, 0L, null, 0L, null, 16777209);
            androidx.compose.ui.text.TextStyle mediumStyle14 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(14), mediumWeight,
                    null, 0L, null, 0L, null, 16777209);
            long size12 = android.support.v4.media.session.b_2.D(12);
            androidx.compose.ui.text.font.FontWeight normalWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            androidx.compose.ui.text.TextStyle normalStyle12 = j2.TextStyleR8.b(baseStyle, 0L, size12, normalWeight, null, 0L, null, 0L, null, 16777209);
            androidx.compose.ui.text.TextStyle normalStyle11 = j2.TextStyleR8.b(baseStyle, 0L, android.support.v4.media.session.b_2.D(11), normalWeight,
                    null, 0L, null, 0L, null, 16777209);
            // The eight styles are combined into the Material3 Typography that ComposeLambda
            // receives below.
            androidx.compose.material3.Typography textStyleSet = l0.Material3R8.n5_2(titleStyle22, mediumStyle16, bodyStyle16, bodyStyle14, bodyStyle12,
                    mediumStyle14, normalStyle12, normalStyle11, 319);
            // fontScale is provided through fontLocal, and text selection colors are derived from
            // the secondary color; the wrapped ComposeLambda then receives colorSet, textStyleSet
            // and the caller's content.
            p0.d_2.b(new ProvidedValue[]{fontLocal.provides(fontScale), g0.q0_2.a.provides(g0.TextSelectionR8.p0_2(CommunityComposables.getSecondaryColor(),
                    i1.Colors.b(0.2F, CommunityComposables.getSecondaryColor())))},
                    x0.b_2.c(756322670, new ComposeLambda(colorSet, textStyleSet, content, 6), composer), composer, 56);
        }
        // endRestartGroup returns null when nothing in the body can invalidate this scope;
        // otherwise a ScaleThunk built from the same fontScale, content and i is registered as the
        // scope's update block.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScaleThunk(fontScale, content, i));
        }
    }
}
