// R8 names of androidx.compose.material3 under package app.ui.lambda, joined to the real library (as l0.d4_2 is).
package app.ui.lambda

typealias d4_2 = androidx.compose.material3.SheetState
