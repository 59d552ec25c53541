// The screen's coroutine scope under the name the decompiled list and sheet contents use (ListScreenContent,
// ScreenContentLambda: the What's new sheet is built as ScreenContentLambda(scope, sheetState, close)).
package app.actions

typealias ActionHandler = kotlinx.coroutines.CoroutineScope
