// activity-compose 1.9.3: the private DefaultActivityContentLayoutParams that ComponentActivity.setContent passes to
// setContentView, under the readable name the decompiled MainActivity uses.
package layout

import android.view.ViewGroup

object DefaultLayout {
    @JvmField
    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
