/*
 * Holds six captured values for a no-argument callback and, when invoked, runs one of seven
 * actions picked by the variant that the chosen constructor sets. Five of the seven actions launch
 * a coroutine in the captured scope with the empty context and default start, passing the
 * navigator and Compose state holders into it. The other two call StoryLoader.load. Three actions
 * write to a state holder before launching. Each constructor fills the same Object slots with
 * different types, so what a field means depends on which constructor built the object, and invoke
 * casts the fields back to match. Every action returns Unit.
 */
package app.feed;

import app.news.AppData;
import g6.AccountState;
import app.work.DispatchingRunnable;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {

    /**
     * Chooses the branch in invoke. Each constructor hard-codes its own value from 0 to 6, and
     * that value must match the argument layout the constructor stored.
     */
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * These generic slots hold different types per variant, so read them only through the casts in
     * the matching case of invoke.
     */
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;

    /**
     * Variant 5: third is the flag set to true before the coroutine starts, and the navigator and
     * the other three state holders are handed to the launched task.
     */
    public ActionLambda(kotlinx.coroutines.CoroutineScope scope, MutableState third, AppNavigator first, MutableState fourth, MutableState fifth, MutableState second) {
        this.variant = 5;
        this.scope = scope;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * Variant 4: second is read as the Boolean sign-in state, third is the flag set before launch,
     * and fifth is the JSON item passed to the launched work.
     */
    public ActionLambda(AppNavigator first, kotlinx.coroutines.CoroutineScope scope, MutableState second, MutableState third, JSONObject fifth, MutableState fourth) {
        this.variant = 4;
        this.first = first;
        this.scope = scope;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * Variant 1: third is the loader, which is asked to load with the scope and the fourth
     * callback.
     */
    public ActionLambda(StoryLoader third, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 fourth, AppNavigator first, AccountState second, AccountState fifth) {
        this.variant = 1;
        this.third = third;
        this.scope = scope;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Variant 0: every value except the scope is forwarded to a new SecurityActionCoroutine.
     */
    public ActionLambda(kotlinx.coroutines.CoroutineScope scope, AccountState second, AppNavigator first, MutableState third, MutableState fourth, MutableState fifth) {
        this.variant = 0;
        this.scope = scope;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Variant 3: second is the token string later passed to
     * ProfileCoroutine.Companion.linkToken$roax_app.
     */
    public ActionLambda(kotlinx.coroutines.CoroutineScope scope, MutableState third, MutableState fourth, String second, AppNavigator first, MutableState fifth) {
        this.variant = 3;
        this.scope = scope;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
    }

    /**
     * Variant 2: third is checked for a non-blank "google" entry before any loading starts.
     */
    public ActionLambda(JSONObject third, StoryLoader fourth, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 fifth, AccountState second, AppNavigator first) {
        this.variant = 2;
        this.third = third;
        this.fourth = fourth;
        this.scope = scope;
        this.fifth = fifth;
        this.second = second;
        this.first = first;
    }

    /**
     * Variant 6: the two strings and the two-argument callback are not called directly. They are
     * wrapped and run only after the sheet coroutine finishes.
     */
    public ActionLambda(kotlin.jvm.functions.Function2 second, String first, String third, kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SheetState fourth, kotlin.jvm.functions.Function0 fifth) {
        this.variant = 6;
        this.second = second;
        this.first = first;
        this.third = third;
        this.scope = scope;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The Job that launch returns is dropped, so this callback returns before the work
                // finishes, and nothing here keeps a handle to cancel it.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecurityActionCoroutine((AccountState) this.second, (AppNavigator) this.first, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((StoryLoader) this.third).load((kotlinx.coroutines.CoroutineScope) this.scope, (kotlin.jvm.functions.Function1) this.fourth, new androidx.lifecycle.i0((AppNavigator) this.first, (AccountState) this.second, (AccountState) this.fifth, null, 15));
                return kotlin.Unit.INSTANCE;
            case 2:
                JSONObject jSONObject = (JSONObject) this.third;
                // When AppData.optString yields a blank string for "google", nothing is loaded.
                // For example, a value of "  " counts as blank under isBlank, so the action does
                // nothing.
                if (!kotlin.text.StringsKt.isBlank(AppData.optString(jSONObject, "google"))) {
                    ((StoryLoader) this.fourth).load((kotlinx.coroutines.CoroutineScope) this.scope, (kotlin.jvm.functions.Function1) this.fifth, new androidx.lifecycle.l0_2((AccountState) this.second, (AppNavigator) this.first, null, 12));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // The flag in third is set to true and fourth is cleared before the launch, so
                // both are already updated when the coroutine body first runs. The same two
                // holders are then handed to the token call.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
                ((MutableState) this.third).setValue(Boolean.TRUE);
                ((MutableState) this.fourth).setValue(null);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ProfileCoroutine.Companion.linkToken$roax_app((String) this.second, (AppNavigator) this.first, (MutableState) this.fifth, (MutableState) this.fourth, (MutableState) this.third, c));
                return kotlin.Unit.INSTANCE;
            case 4:
                AppNavigator host = (AppNavigator) this.first;
                State signedIn = (State) this.second;
                // Unboxing needs a non-null Boolean in this state. When signed out, the user gets
                // a message and is sent to sign-in, and no state changes. When signed in, the flag
                // in third is set before the coroutine launches.
                if (!(Boolean) signedIn.getValue()) {
                    host.showMessage("Sign in to follow topics.");
                    host.openSignIn();
                } else {
                    ((MutableState) this.third).setValue(Boolean.TRUE);
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new androidx.lifecycle.i0((JSONObject) this.fifth, host, (MutableState) this.fourth, (MutableState) this.third, null, 21));
                }
                return kotlin.Unit.INSTANCE;
            // The flag is set before the task object is even built, so it already reads true when
            // launch is called.
            case 5:
                ((MutableState) this.third).setValue(Boolean.TRUE);
                androidx.lifecycle.k0_2 lifecycleTask = new androidx.lifecycle.k0_2((AppNavigator) this.first, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.second, (MutableState) this.third, null, 12);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, lifecycleTask);
                return kotlin.Unit.INSTANCE;
            // The string callback is only wrapped here. It and onDone are attached through
            // invokeOnCompletion, which fires when the sheet job ends, whether it completes
            // normally, fails or is cancelled.
            default:
                kotlin.jvm.functions.Function2 lambda = (kotlin.jvm.functions.Function2) this.second;
                String str = (String) this.first;
                String str2 = (String) this.third;
                kotlinx.coroutines.CoroutineScope scope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
                androidx.compose.material3.SheetState sheetState = (androidx.compose.material3.SheetState) this.fourth;
                kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.fifth;
                DispatchingRunnable stringArgsLambda = new DispatchingRunnable(lambda, str, str2, 18);
                SheetExpandCoroutine sheetExpandCoroutine = new SheetExpandCoroutine(sheetState, null, 3);
                kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetExpandCoroutine).invokeOnCompletion(new PairedCallback(onDone, stringArgsLambda, 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
