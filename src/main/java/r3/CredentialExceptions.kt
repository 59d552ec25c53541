// R8 names of androidx.credentials.exceptions (credentials 1.3.0) that the decompiled code uses, joined to the real
// library. R8 merged the exception subclasses, so the merged constructor takes the type string the subclass passes
// to its base class.
package r3

import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException

/** The CreateCredentialException subclass for [type] (CreateCredentialUnsupportedException for the unsupported type). */
fun c_2(errorMessage: CharSequence?, type: String): CreateCredentialException =
    if (type == "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION") {
        CreateCredentialUnsupportedException(errorMessage)
    } else {
        CreateCredentialCustomException(type, errorMessage)
    }

/** GetCredentialUnsupportedException(errorMessage). */
fun i_2(errorMessage: CharSequence?): GetCredentialUnsupportedException = GetCredentialUnsupportedException(errorMessage)
