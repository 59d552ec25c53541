// The name under which ApiActionLambda takes the screen's data holder (LoadAction passes a g6.AccountState; callback = its reload).
package state

typealias CallbackHolder = g6.AccountState
