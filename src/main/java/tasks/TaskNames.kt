// The made-up names TaskHandle and TaskSource (app.news.UiLambda kind 16: a completion lambda that cancels a job),
// joined to kotlinx.coroutines.
package tasks

typealias TaskHandle = kotlinx.coroutines.Job
typealias TaskSource = kotlinx.coroutines.CoroutineScope
