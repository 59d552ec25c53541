// androidx.activity.ComponentActivity under the readable name the decompiled MainActivity uses, plus the members
// of its inlined registerForActivityResult() (activity 1.9.3), joined to the real library. nextLocalRequestCode is
// private in the library, so it is reached by reflection.
package activity

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicInteger

typealias HostActivity = ComponentActivity

/** ComponentActivity.getActivityResultRegistry(). */
val ComponentActivity.resultRegistry: ActivityResultRegistry
    get() = activityResultRegistry

/** ComponentActivity's private `nextLocalRequestCode` (the "activity_rq#" counter of registerForActivityResult). */
val ComponentActivity.nextRequestCode: AtomicInteger
    get() = NextRequestCode.field.get(this) as AtomicInteger

/** The activity's LifecycleRegistry (androidx.core.app.ComponentActivity.getLifecycle()). */
val ComponentActivity.lifecycleRegistry: LifecycleRegistry
    get() = lifecycle as LifecycleRegistry

private object NextRequestCode {
    val field: java.lang.reflect.Field = ComponentActivity::class.java
        .getDeclaredField("nextLocalRequestCode").apply { isAccessible = true }
}
