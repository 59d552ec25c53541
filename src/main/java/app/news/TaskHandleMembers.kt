// TaskHandle's member under the name app.news.UiLambda uses: finish(cause) is Job.cancel(cause) (R8 inlined cancel()'s default).
package app.news

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

internal fun Job.finish(cause: CancellationException?) = cancel(cause)
