// R8's name ga.f_2 of the app's merged click action: regex.DispatchAction (its kinds 2, 5, 7, 10, 19 and else match
// every ga.f_2 caller). Every caller uses it as an onClick, so it is typed () -> Unit (the kinds it gets return Unit).
package ga

@Suppress("UNCHECKED_CAST", "FunctionName")
fun f_2(first: Any?, kind: Int, second: Any?): () -> Unit = regex.DispatchAction(first, kind, second) as () -> Unit
