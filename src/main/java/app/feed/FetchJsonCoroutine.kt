package app.feed

import p0.u0_2

/** Runs the passkey sign-in and hands the response to
 *  [FeedContent.handleSignInResponse] together with the given states. */
internal suspend fun signInWithPasskeyThenHandle(
    source: ScreenHost,
    successState: u0_2<*>,
    failureState: u0_2<*>
) {
    // Sign-in finishes before the handler is called; if it throws, the handler never runs.
    FeedContent.handleSignInResponse(
        source,
        successState,
        failureState,
        CredentialAuth.instance.signInWithPasskey(source.context),
    )
}

/** Runs the Google sign-in and hands the response to
 *  [FeedContent.handleSignInResponse] together with the given states. */
internal suspend fun signInWithGoogleThenHandle(
    source: ScreenHost,
    successState: u0_2<*>,
    failureState: u0_2<*>
) {
    // Same order as above: the response is complete before it is handled.
    FeedContent.handleSignInResponse(
        source,
        successState,
        failureState,
        CredentialAuth.instance.signInWithGoogle(source.context),
    )
}
