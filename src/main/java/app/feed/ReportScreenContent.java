/*
 * Composes a screen body that publishes two composition locals and hands its remaining captured
 * state to SettingsScreenContent2. Each run reads the current values of stateA and stateB, so
 * changes to those State objects reach the OfflineViewState provided to descendants. The navigator
 * is provided through MainScreensKt.LocalNewsViewModel and also passed into
 * SettingsScreenContent2. The context, text, flag, haptic feedback, snackbar host and navigation
 * controller are only forwarded.
 */
package app.feed;

import android.content.Context;
import java.util.Set;
import androidx.compose.material3.SnackbarHostState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import x0.b_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;

public final class ReportScreenContent implements Function2 {
    public final AppNavigator viewModel;
    public final State stateA;
    public final State stateB;
    public final Context context;
    public final MutableState stateC;
    public final String text;
    public final boolean enabled;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback session;
    public final SnackbarHostState settings;
    public final NavHostController state;

    public ReportScreenContent(AppNavigator viewModel, State stateA, State stateB, Context context, MutableState stateC, String text, boolean enabled, androidx.compose.ui.hapticfeedback.HapticFeedback session, SnackbarHostState settings, NavHostController state) {
        this.viewModel = viewModel;
        this.stateA = stateA;
        this.stateB = stateB;
        this.context = context;
        this.stateC = stateC;
        this.text = text;
        this.enabled = enabled;
        this.session = session;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // The body is skipped when the low two bits of changed are exactly binary 10 and the
        // composer reports it may skip. A skipped run does not re-provide the locals. For example,
        // changed 6 qualifies, while changed 3 always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
                // Slot 0 gets the navigator local and slot 1 the row-style local. Both must be
                // filled before the array is passed on.
                ProvidedValue[] providedValues = new ProvidedValue[2];

        ProvidableCompositionLocal newsViewModelLocal = MainScreensKt.LocalNewsViewModel;
        AppNavigator viewModel = this.viewModel;
        providedValues[0] = newsViewModelLocal.provides(viewModel);

        ProvidableCompositionLocal rowStyle = SettingsRowsKt.LocalRowStyle;
        // stateA must hold a Boolean and stateB a Set. A null in stateA throws
        // NullPointerException on unboxing.
        boolean online = ((Boolean) this.stateA.getValue()).booleanValue();
        Set ids = (Set) this.stateB.getValue();
        OfflineViewState offlineViewState = new OfflineViewState(ids, online);
        providedValues[1] = rowStyle.provides(offlineViewState);

        Context context = this.context;
        MutableState stateC = this.stateC;
        String text = this.text;
        boolean enabled = this.enabled;
        androidx.compose.ui.hapticfeedback.HapticFeedback session = this.session;
        SnackbarHostState settings = this.settings;
        NavHostController state = this.state;
        SettingsScreenContent2 settingsScreenContent2 = new SettingsScreenContent2(viewModel, context, stateC, text, enabled, session, settings, state);
        ComposableLambda composableLambda = b_2.c(-196588749, settingsScreenContent2, composer);
        // The whole providedValues array, the lambda and the fixed value 56 go to p0.d_2.b
        // together, so the locals and the content are handed over in one call.
        p0.d_2.b(providedValues, composableLambda, composer, 56);
        }
        return Unit.INSTANCE;
    }
}
