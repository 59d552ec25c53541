// The app's R8-merged ActivityResultContract; MainActivity registers kind 6, the runtime-permission request.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Every method delegates to one RequestPermission contract: the input is a permission name and the
 * result is whether it was granted.
 */
class SwitchContract(val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = permission.createIntent(context, input)

    /**
     * When the permission is already held, this returns a non-null result and the launcher answers
     * at once without the system dialog.
     */
    override fun getSynchronousResult(context: Context, input: String) = permission.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = permission.parseResult(resultCode, intent)
}
