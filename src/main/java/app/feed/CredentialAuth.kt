/*
 * Runs three sign-in and enrollment flows that all follow the same shape. Each asks the server for
 * a challenge, passes it to Credential Manager to get or create a credential on the device, and
 * posts the result back to the server. Where the challenge response includes a token, that token
 * is sent back too, so the server can match the answer to its request. Cancelling a system dialog
 * becomes SignInCancelledException, so callers can tell it apart from a failure. A missing
 * credential becomes an ApiException carrying a message for the user. Server replies are returned
 * untyped.
 */
package app.feed

import android.content.Context
import android.os.Build
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import app.news.ApiClient
import app.news.ApiException
import app.news.optStringOrEmpty
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

// Google and passkey sign-in through the Credential Manager.
internal object CredentialAuth {
    // Exchanges a fresh Google ID token for a session. Throws
    // ApiException when no Google account is set up on the phone and
    // SignInCancelledException when the user cancels.
    suspend fun signInWithGoogle(context: Context): Any? {
        // The nonce is fetched first so the Google ID token is issued for this server request; the
        // same reply supplies the server client ID the token is requested for.
        val nonceResp = ApiClient.postJson("roax/v1/app/google/nonce") as JSONObject
        // Turning off the authorized-accounts filter and auto-select means every Google account on
        // the device is offered and the user always picks one.
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(nonceResp.optStringOrEmpty("client_id"))
            .setNonce(nonceResp.optStringOrEmpty("nonce"))
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(false)
            .build()
        // Only cancellation and the no-credential case are translated; any other Credential
        // Manager exception reaches the caller unchanged.
        val result = try {
            val request = GetCredentialRequest(listOf(option))
            CredentialManager.create(context)
                .getCredential(context, request)
        } catch (e: GetCredentialCancellationException) {
            throw SignInCancelledException()
        } catch (e: NoCredentialException) {
            throw ApiException(404, "", "No Google account is set up on this phone.", null)
        }
        // The ID token is read out of the credential's data bundle.
        val idToken = GoogleIdTokenCredential
            .createFrom(result.credential.data)
            .idToken
        return ApiClient.postForm(
            "roax/v1/app/google",
            mapOf(Pair("id_token", idToken)),
        )
    }

    // Creates a passkey and registers it with the server under the
    // token the options request returned. Returns null when the
    // server says to skip enrollment.
    suspend fun createPasskeyForToken(context: Context, password: String): Any? {
        // The reply carries skip, the WebAuthn creation options under publicKey and a token that
        // ties the later registration to this request.
        val opt = ApiClient.postForm(
            "roax/v1/passkeys/options",
            mapOf("password" to password, "auto" to 0),
        ) as JSONObject
        // Skipping returns before any system dialog appears.
        if (opt.optBoolean("skip")) return null
        val publicKey = opt.optJSONObject("publicKey")
            ?: throw ApiException(400, "", "Passkeys aren’t available right now.", null)
        val result = try {
            // Credential Manager takes the creation options as a JSON string, so the parsed object
            // is turned back into text.
            val request = CreatePublicKeyCredentialRequest(publicKey.toString())
            CredentialManager.create(context)
                .createCredential(context, request) as CreatePublicKeyCredentialResponse
        } catch (e: CreateCredentialCancellationException) {
            throw SignInCancelledException()
        }
        // The registration JSON is parsed again so it nests as an object rather than an escaped
        // string, and the device model is sent as the passkey's name.
        return ApiClient.postJsonObject(
            "roax/v1/passkeys",
            JSONObject()
                .put("token", opt.optStringOrEmpty("token"))
                .put("credential", JSONObject(result.registrationResponseJson))
                .put("name", Build.MODEL),
        )
    }

    // Signs in with a passkey stored on the phone.
    suspend fun signInWithPasskey(context: Context): Any? {
        // This options request has no body; the reply holds the assertion options and the token
        // that must come back with the answer.
        val opt = ApiClient.postJson("roax/v1/auth/passkey/options") as JSONObject
        val publicKey = opt.optJSONObject("publicKey")
            ?: throw ApiException(400, "", "Passkeys aren’t available right now.", null)
        val result = try {
            val option = GetPublicKeyCredentialOption(publicKey.toString())
            val request = GetCredentialRequest(listOf(option))
            CredentialManager.create(context)
                .getCredential(context, request)
        } catch (e: GetCredentialCancellationException) {
            throw SignInCancelledException()
        } catch (e: NoCredentialException) {
            throw ApiException(
                404,
                "",
                "No passkey for Harbor Post on this phone. Sign in another way, then add one in Security.",
                null,
            )
        }
        // getCredential can return other credential types; only a PublicKeyCredential carries an
        // authentication response.
        val credential = result.credential as? PublicKeyCredential
            ?: throw ApiException(400, "", "That sign-in method isn’t supported.", null)
        val body = JSONObject()
            .put("token", opt.optStringOrEmpty("token"))
            .put("credential", JSONObject(credential.authenticationResponseJson))
            .put("redirect", "")
        return ApiClient.postJsonObject("roax/v1/auth/passkey", body)
    }
}
