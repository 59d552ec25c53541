/*
 * Handles a string result from a script. A non-negative number starts a scroll animation to that
 * position; any other result selects the claim at a fixed index. The scroll path hands the scope,
 * scroll state, density and size state to launchScrollAnimation, and the fallback writes into the
 * selected MutableState.
 */
package app.feed;

import android.webkit.ValueCallback;

import app.news.Claim;

import java.util.List;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class FloatValueCallback implements ValueCallback {

    public final List values;
    public final int selectedIndex;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.ScrollState controller;
    public final androidx.compose.ui.unit.Density settings;
    public final MutableFloatState sizes;
    public final MutableState selected;
    public FloatValueCallback(List claims, int selectedIndex, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.foundation.ScrollState scrollViewController, androidx.compose.ui.unit.Density settings, MutableFloatState scrollViewSizeProvider, MutableState claimAgeState) {
        this.values = claims;
        this.selectedIndex = selectedIndex;
        this.scope = coroutineScope;
        this.controller = scrollViewController;
        this.settings = settings;
        this.sizes = scrollViewSizeProvider;
        this.selected = claimAgeState;
    }

    @Override
    public final void onReceiveValue(Object jsReturnValue) {
        String result = (String) jsReturnValue;
        // A missing or non-numeric script result falls back to selecting the item.
        float position = -1.0f;

        if (result != null) {
            Float parsedFloat = null;
            try {
                // toFloatOrNull screens the text so parseFloat normally succeeds, and the catch
                // still turns any NumberFormatException into no value. For example, "12.5" gives
                // 12.5, while "abc" gives null and leaves -1.
                if (kotlin.text.StringsKt.toFloatOrNull(result) != null) {
                    parsedFloat = Float.parseFloat(result);
                }
            } catch (NumberFormatException e) {
                parsedFloat = null;
            }
            if (parsedFloat != null) {
                position = parsedFloat.floatValue();
            }
        }

        // Zero counts as a position, so "0" scrolls, while "-3" falls through to selection.
        if (position >= 0.0f) {

            ScrollAnimationKt.launchScrollAnimation(scope, controller, settings, sizes, position);
            return;
        }
        // getOrNull returns null when selectedIndex is outside the list, so the state is set to
        // null instead of throwing.
        Object selectedClaim = kotlin.collections.CollectionsKt.getOrNull(this.values, this.selectedIndex);
        this.selected.setValue((Claim) selectedClaim);
    }

}
