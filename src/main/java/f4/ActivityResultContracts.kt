// R8's horizontally merged androidx.activity.result.contract classes (constructor kind = merged class id) as the
// profile form builds one: kind 2 is the system photo picker (ActivityResultContracts.PickVisualMedia).
package f4

import androidx.activity.result.contract.ActivityResultContracts

@Suppress("FunctionName")
fun w_2(kind: Int): ActivityResultContracts.PickVisualMedia = ActivityResultContracts.PickVisualMedia()
