/*
 * Bundles four click handlers behind one Function0, and each constructor fixes which one runs
 * through caseIndex. Case 0 runs a callback, saves the current date under "carry_on" and opens an
 * article. Case 1 sets a budget state and saves the value. Case 2 moves one end of a lower/upper
 * state pair. Case 3 dismisses the continue entry and navigates to a story. The host and target
 * fields are typed Object and cast per case, so each constructor must stay paired with its case.
 */
package app.feed;

import app.news.Budget;
import app.news.Story;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class BudgetActions implements Function0 {
    public final int caseIndex;
    public final Object host;
    public final Object target;
    public final int value;

    @Override
    public final Object invoke() {
        // caseIndex is final and set only by the constructors, so one instance always runs the
        // same branch.
        switch (caseIndex) {
            case 0:
                ((Function0) target).invoke();
                List steps = Budget.INSTANCE.getBUDGET_STEPS();
                // The date comes from invoking the clock function that Budget exposes, and is
                // stored as LocalDate.toString text before openArticle is called with value.
                CommonUtils.getPrefsEditor(((AppNavigator) host).context, "ctx", "roax_wellbeing", 0)
                        .putString("carry_on", ((LocalDate) Budget.INSTANCE.getClock().invoke()).toString()).apply();
                ((AppNavigator) host).openArticle(value);
                break;
            case 1:
                AppNavigator screenHost = (AppNavigator) host;
                ((MutableState) target).setValue(Integer.valueOf(value));
                List budgetSteps = Budget.INSTANCE.getBUDGET_STEPS();
                // Only the stored copy is clamped, while the state keeps the raw value. For
                // example, 70 shows as 70 but saves as 50, and -3 saves as 0.
                CommonUtils.getPrefsEditor(screenHost.context, "ctx", "roax_wellbeing", 0)
                        .putInt("budget", kotlin.ranges.RangesKt.coerceIn(value, 0, 50)).apply();
                break;
            case 2:
                MutableState lowerState = (MutableState) target;
                // In this case target holds the lower-bound state and host holds the upper-bound
                // state.
                MutableState upperState = (MutableState) host;
                // A value below the lower bound moves it, any other new value moves the upper bound
                if (!(value == ((Number) lowerState.getValue()).intValue() || value == ((Number) upperState.getValue()).intValue())) {
                    // Worked example with lower 10 and upper 20: 5 sets lower to 5, 15 sets upper
                    // to 15 even though it lies inside the range, and 10 or 20 changes nothing.
                    if (value < ((Number) lowerState.getValue()).intValue()) {
                        lowerState.setValue(Integer.valueOf(value));
                        break;
                    }
                    upperState.setValue(Integer.valueOf(value));
                    break;
                }
                break;
            default:
                // The default branch serves caseIndex 3. A story with id 42 and value 3 gives the
                // route "article/42?at=3".
                ContinueStore.INSTANCE.dismiss(((AppNavigator) host).context);
                ((AppNavigator) host).navigateTo("article/" + ((Story) target).getId() + "?at=" + value);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 0: target holds the callback, which is invoked before the date is saved.
     */
    public BudgetActions(Function0 callback, AppNavigator screenHost, int value) {
        this.caseIndex = 0;
        this.target = callback;
        this.host = screenHost;
        this.value = value;
    }

    public BudgetActions(int value, AppNavigator screenHost, MutableState budgetState) {
        this.caseIndex = 1;
        this.value = value;
        this.host = screenHost;
        this.target = budgetState;
    }

    /**
     * Case 2: target takes the lower state and host takes the upper state.
     */
    public BudgetActions(int value, MutableState lowerState, MutableState upperState) {
        this.caseIndex = 2;
        this.value = value;
        this.target = lowerState;
        this.host = upperState;
    }

    public BudgetActions(int value, Story story, AppNavigator screenHost) {
        this.caseIndex = 3;
        this.host = screenHost;
        this.target = story;
        this.value = value;
    }
}
