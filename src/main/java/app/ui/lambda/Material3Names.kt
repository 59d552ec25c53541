// R8 names of androidx.compose.material3 under package app.ui.lambda, joined to the real library (as l0.d4_2 is).
package app.ui.lambda

typealias d4_2 = androidx.compose.material3.SheetState

/** SnackbarData under the made-up name SwitchTask kind 5 casts to (the app snackbar's action); cancel() is dismiss(). */
typealias Subscription = androidx.compose.material3.SnackbarData
