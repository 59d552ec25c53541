/*
 * Runs one sheet action with no arguments, chosen by kind and using the coroutine scope,
 * SheetState and callback captured at construction. Kinds 0 and default launch a
 * SheetExpandCoroutine on the scope with the default start and an empty extra context, register a
 * completion handler built around onDone, and return without waiting for the job. Kinds 1 to 3
 * hand all three values to CommunityComposablesKt.runLazySection, and kinds 4 to 6 hand them to
 * ActionComposablesKt.launchWithDefaultCallback.
 */
package app.feed;

import app.tasks.ConstantProvider;

public final class StartupAction2 implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material3.SheetState store;
    public final kotlin.jvm.functions.Function0 onDone;

    public /* synthetic */ StartupAction2(kotlinx.coroutines.CoroutineScope actionHandler, androidx.compose.material3.SheetState sheet, kotlin.jvm.functions.Function0 callback, int i) {
        this.kind = i;
        this.scope = actionHandler;
        this.store = sheet;
        this.onDone = callback;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConstantProvider constantProvider = new ConstantProvider(28);
                // The invokeOnCompletion handler fires once the launched job ends, whether it
                // finished, was cancelled or failed. Here that handler is a PairedCallback
                // combining onDone with ConstantProvider(28).
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetExpandCoroutine(this.store, null, 0)).invokeOnCompletion(new PairedCallback(this.onDone, constantProvider, 0));
                break;
            case 1:
                CommunityComposablesKt.runLazySection(this.scope, this.store, this.onDone);
                break;
            case 2:
                CommunityComposablesKt.runLazySection(this.scope, this.store, this.onDone);
                break;
            case 3:
                CommunityComposablesKt.runLazySection(this.scope, this.store, this.onDone);
                break;
            case 4:
                ActionComposablesKt.launchWithDefaultCallback(this.scope, this.store, this.onDone);
                break;
            case 5:
                ActionComposablesKt.launchWithDefaultCallback(this.scope, this.store, this.onDone);
                break;
            case 6:
                ActionComposablesKt.launchWithDefaultCallback(this.scope, this.store, this.onDone);
                break;
            default:
                // The default branch uses SheetExpandCoroutine variant 5 and a CallbackLambda of
                // variant 6 over onDone, with no ConstantProvider.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetExpandCoroutine(this.store, null, 5)).invokeOnCompletion((kotlin.jvm.functions.Function1) new CallbackLambda(6, this.onDone));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
