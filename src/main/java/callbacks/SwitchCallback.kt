// The app's R8-merged ActivityResultCallback; kind 23 takes MainActivity's permission answer, which needs no action.
package callbacks

import androidx.activity.result.ActivityResultCallback

class SwitchCallback(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {}
}
