/*
 * Builds a security settings screen from a JSONObject by emitting calls into a composer, top to
 * bottom: protection score, password row, passkeys, two-step verification, an optional Google row,
 * and the list of signed-in sessions. Passkeys come from the LoadState held by scope; every other
 * value comes from the JSON passed to invoke. Each click handler is read back through composer.K.
 * It is rebuilt and handed to f0 only when K returns the p0.m_2.a marker or when an h/f check on
 * one of its captured objects returns true. The call order matters: every conditional branch opens
 * with a V call and ends with a p(false), and each Z opening is closed by a p(true).
 */
package app.feed

import g6.AccountState
import app.news.JsonUtils
import app.work.DialogAction
import app.work.RequestAction
import na.ActionHandler
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import p0.a
import p0.c
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z
import androidx.compose.ui.text.font.FontWeight

/**
 * Keeps the objects the click handlers capture and is called as a three-argument function. invoke
 * casts its first argument to a JSONObject and its second to the composer.
 */
class SecuritySettingsScreen(
    val scope: AccountState,
    val navigator: ContextItem,
    val session: ActionHandler,
    val callbacks: (String) -> Unit,
    val controller: ScreenHost,
    val userScope: AccountState,
    val passwordState: p0.u0_2<Any?>,
    val totpState: p0.u0_2<Any?>,
    val codesState: p0.u0_2<Any?>,
    val sessionState: p0.u0_2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The casts of p1, p2 and scope.state are hard casts, so an argument of any other type throws
     * ClassCastException before anything is emitted. The method returns Unit once every section
     * has been emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = this.scope
        // The state is read once per pass. Only a Loaded state whose data is a JSONObject can
        // supply passkey rows.
        val state = scope.state as LoadState
        val json = p1 as JSONObject
        val composer = p2 as p0.q_2
        val verticalAlignment = b1.b_2.p
        val columnModifier = androidx.compose.foundation.layout.a_2.n(
            Components.screenPadding(
                a.a_2.e0(androidx.compose.foundation.layout.c_2.c, a.a_2.V(composer))
            ),
            0.0f, 0.0f, 0.0f, 30f, 7
        )
        val topArrangement = v.j_2.c
        val startAlignment = b1.b_2.r
        val columnPolicy = v.u_2.a(topArrangement, startAlignment, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnContent = b1.a_2.c(columnModifier, composer)
        val columnConstructor = a2.k_2.b
        // Opens the outer column that holds every section. The last p(true) before the return
        // closes it.
        composer.Z()
        // When O is true, the constructor goes to l; otherwise i0 is called. Every row and column
        // opened below repeats this shape.
        if (composer.O) {
            composer.l(columnConstructor)
        } else {
            composer.i0()
        }
        p0.d_2.Z(columnPolicy, composer, a2.k_2.f)
        p0.d_2.Z(columnLocals, composer, a2.k_2.e)
        val setColumnKeyHash = a2.k_2.g
        // updateKeyHash runs only when O is true or when K returns something other than the key
        // hash read just before.
        if (composer.O || composer.K() != columnKeyHash) {
            ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
        }
        p0.d_2.Z(columnContent, composer, a2.k_2.d)
        Components.SectionHeader("Security", null, composer, 6, 2)
        // The score line appears only when the key exists. optInt returns 0 for a value that is
        // not a number, so a present but unreadable score still renders.
        if (json.has("score")) {
            composer.V(1450899877)
            Components.InfoText(
                ComposeHelpers.numberText(
                    json.optInt("score"), "Account protection: ",
                    "/100. Add a passkey and two-step verification for the strongest protection."
                ),
                0L, 0L, composer, 0, 6
            )
        } else {
            // 1991319992 is passed to V in several otherwise-empty else branches. Each one is
            // still followed by p(false), like its non-empty partner.
            composer.V(1991319992)
        }
        // This runs after both branches, so the V from either branch gets exactly one p(false).
        composer.p(false)
        // The same 10f value serves as the spacer after the score, the spacing passed to j_2.g in
        // the two-step button row, and the vertical padding of each session row.
        val gap = 10f
        val modifier = b1.n_2.f
        v.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, gap), composer)
        Components.ListDivider(null, 0L, composer, 0, 3)
        // A missing key counts as true, so the password row is hidden only when the JSON
        // explicitly sets password_login to false.
        val passwordLogin = json.optBoolean("password_login", true)
        val empty = p0.m_2.a
        if (passwordLogin) {
            composer.V(1450907967)
            // A missing or false password flag gives the Add subtitle. Only an explicit true gives
            // "Change your password".
            val subtitle = if (json.optBoolean("password")) "Change your password"
            else "Add a password (email links always work)"
            val icon = AppIcons.key
            // There are no h/f checks here. The handler is built only when K returns the marker,
            // and it captures nothing but passwordState.
            var onPassword = composer.K()
            if (onPassword === empty) {
                onPassword = StateAction(passwordState, 6)
                composer.f0(onPassword)
            }
            Components.SettingRow(3462, 16, "Password", subtitle, null, icon, composer, onPassword as () -> Unit)
        } else {
            composer.V(1991319992)
        }
        composer.p(false)
        Components.ListDivider(null, 0L, composer, 0, 3)
        val passkeysStyle = AppTheme.headingStyle()
        // 14f is the top padding shared by the Passkeys, Two-step verification and sessions
        // headings.
        val sectionGap = 14f
        l0.k5_2.b(
            "Passkeys", androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, sectionGap, 0.0f, 0.0f, 13), 0L, 0L, 0L, null,
            0L, 0, false, 0, 0, passkeysStyle, composer, 54, 0, 65532
        )
        // Passkeys may be listed under either key
        val passkeys = ((state as? Loaded)?.data as JSONObject?)?.optJSONArray("items")
            ?: ((state as? Loaded)?.data as JSONObject?)?.optJSONArray("passkeys")
        // When the state is not Loaded or neither array key exists, passkeyList is null. That
        // branch emits only its V/p pair, so the section shows just the heading and the add
        // button.
        val passkeyList = passkeys?.let { JsonUtils.arrayObjects(it) }
        val rowScope = v.m1_2.a
        if (passkeyList == null) {
            composer.V(2028897757)
            composer.p(false)
        } else {
            composer.V(2028897758)
            val size = passkeyList.size
            var index = 0
            while (index < size) {
                val passkey = passkeyList[index] as JSONObject
                index++
                val rowModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 8f, 1
                )
                val rowPolicy = v.j1_2.b(v.j_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val rowContent = b1.a_2.c(rowModifier, composer)
                val rowConstructor = a2.k_2.b
                // Opens one passkey row. The second p(true) in this loop iteration closes it.
                composer.Z()
                if (composer.O) {
                    composer.l(rowConstructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = a2.k_2.f
                p0.d_2.Z(rowPolicy, composer, setMeasurePolicy)
                val setLocals = a2.k_2.e
                p0.d_2.Z(rowLocals, composer, setLocals)
                val setKeyHash = a2.k_2.g
                if (composer.O || composer.K() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = a2.k_2.d
                p0.d_2.Z(rowContent, composer, setModifier)
                // The text column's modifier comes from rowScope.a with true. The two-step buttons
                // and the session text use the same call.
                val textModifier = rowScope.a(modifier, true)
                val textPolicy = v.u_2.a(v.j_2.c, startAlignment, composer, 0)
                val textKeyHash = composer.P
                val textLocals = composer.m()
                val textContent = b1.a_2.c(textModifier, composer)
                composer.Z()
                if (composer.O) {
                    composer.l(rowConstructor)
                } else {
                    composer.i0()
                }
                p0.d_2.Z(textPolicy, composer, setMeasurePolicy)
                p0.d_2.Z(textLocals, composer, setLocals)
                if (composer.O || composer.K() != textKeyHash) {
                    ComposeHelpers.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                p0.d_2.Z(textContent, composer, setModifier)
                // A blank name is replaced with "Passkey", so a row never shows an empty title.
                var name = JsonUtils.text(passkey, "name")
                if (name.isBlank()) {
                    name = "Passkey"
                }
                l0.k5_2.b(
                    name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    j2.i0.b(AppTheme.bodyStyle(), AppTheme.textColor().value.toLong(), 0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777210),
                    composer, 0, 0, 65534
                )
                // The caption prefers the provider and falls back to the creation value. When both
                // are blank the caption line is still emitted, empty.
                var detail = JsonUtils.text(passkey, "provider")
                if (detail.isBlank()) {
                    detail = JsonUtils.text(passkey, "created")
                }
                l0.k5_2.b(detail, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, AppTheme.captionStyle(), composer, 0, 0, 65534)
                // Matches the inner Z for the name and caption column. The Remove text below is
                // therefore emitted inside the row but after that column.
                composer.p(true)
                val removeStyle = j2.i0.b(AppTheme.bodyStyle(), AppTheme.accentColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                // The checks are joined with `or`, not `||`, so every h/f call runs on each pass
                // even after one returns true.
                val removeChanged = composer.h(navigator) or composer.h(session) or composer.f(callbacks) or
                    composer.h(passkey) or composer.h(scope) or composer.h(userScope) or composer.h(controller)
                var onRemove = composer.K()
                if (removeChanged || onRemove === empty) {
                    // The handler captures this passkey's JSONObject along with both scopes and
                    // the controller. A changed passkey object therefore gives a new handler.
                    onRemove = PasskeyAction(navigator, session, callbacks, passkey, scope, userScope, controller)
                    composer.f0(onRemove)
                }
                l0.k5_2.b(
                    "Remove",
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.f(modifier, false, null, null, onRemove as () -> Unit, 7), 6f
                    ),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, removeStyle, composer, 6, 0, 65532
                )
                // Closes the passkey row opened at the top of this iteration.
                composer.p(true)
            }
            // Pairs with the V(2028897758) that began the non-null branch.
            composer.p(false)
        }
        val addIcon = AppIcons.key
        val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
        val buttonGap = 8f
        val addModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, 0.0f, buttonGap, 1)
        // The add button is emitted whether or not any passkeys were listed. Its handler is
        // rebuilt only on the same kind of h/f check as the Remove handler.
        val addChanged = composer.h(navigator) or composer.h(session) or composer.f(callbacks) or
            composer.h(controller) or composer.h(scope) or composer.h(userScope)
        var onAdd = composer.K()
        if (addChanged || onAdd === empty) {
            onAdd = AccountAction(navigator, session, callbacks, controller, scope, userScope)
            composer.f0(onAdd)
        }
        Components.ActionButton(
            "Add a passkey on this phone", onAdd as () -> Unit, addModifier, true, false, false, false, addIcon, null,
            composer, 12586374, 368
        )
        Components.ListDivider(null, 0L, composer, 0, 3)
        val twoStepStyle = AppTheme.headingStyle()
        l0.k5_2.b(
            "Two-step verification", androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, sectionGap, 0.0f, 0.0f, 13), 0L,
            0L, 0L, null, 0L, 0, false, 0, 0, twoStepStyle, composer, 54, 0, 65532
        )
        // With totp on, numberText receives recovery_left, which optInt reads as 0 when the key is
        // missing. With totp off or missing, the fixed explanation is shown.
        val totpText = if (json.optBoolean("totp"))
            ComposeHelpers.numberText(json.optInt("recovery_left"), "On. ", " recovery codes left.")
        else "Ask for a code from an authenticator app when signing in with a password or link."
        val totpStyle = AppTheme.secondaryStyle()
        l0.k5_2.b(
            totpText, androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 4f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
            totpStyle, composer, 48, 0, 65532
        )
        // Exactly one of two blocks follows: a single enable button when totp is false or missing,
        // or a row of recovery-code buttons when it is true.
        if (!json.optBoolean("totp")) {
            composer.V(2030388951)
            val enableModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, buttonGap, 1
            )
            val enableChanged = composer.h(navigator) or composer.h(session) or composer.f(callbacks)
            var onEnable = composer.K()
            if (enableChanged || onEnable === empty) {
                // The handler captures totpState. Only navigator, session and callbacks are
                // checked for changes.
                onEnable = RequestAction(navigator, session, callbacks, totpState, 5)
                composer.f0(onEnable)
            }
            Components.ActionButton(
                "Turn on two-step", onEnable as () -> Unit, enableModifier, false, true, false, false, null, null,
                composer, 24966, 488
            )
            composer.p(false)
        } else {
            // This branch lays out a horizontal row, spaced by gap, holding one button or two.
            composer.V(1450978365)
            val rowModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, buttonGap, 1)
            val rowPolicy = v.j1_2.b(v.j_2.g(gap), b1.b_2.o, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowContent = b1.a_2.c(rowModifier, composer)
            val rowConstructor = a2.k_2.b
            composer.Z()
            if (composer.O) {
                composer.l(rowConstructor)
            } else {
                composer.i0()
            }
            p0.d_2.Z(rowPolicy, composer, a2.k_2.f)
            p0.d_2.Z(rowLocals, composer, a2.k_2.e)
            val setKeyHash = a2.k_2.g
            if (composer.O || composer.K() != rowKeyHash) {
                ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            p0.d_2.Z(rowContent, composer, a2.k_2.d)
            val codesModifier = rowScope.a(modifier, true)
            val controllerChanged = composer.h(controller)
            var onCodes = composer.K()
            // The handler also captures codesState and sessionState, but only a change reported
            // for controller, or the marker, causes a rebuild.
            if (controllerChanged || onCodes === empty) {
                onCodes = DialogAction(controller, codesState, sessionState, 2)
                composer.f0(onCodes)
            }
            Components.ActionButton(
                "New recovery codes", onCodes as () -> Unit, codesModifier, false, true, false, false, null, null,
                composer, 24582, 488
            )
            // When totp_required is true, the Turn off button is not emitted, so the row holds
            // only the recovery-code button.
            if (!json.optBoolean("totp_required")) {
                composer.V(937004380)
                val offModifier = rowScope.a(modifier, true)
                var onTurnOff = composer.K()
                if (onTurnOff === empty) {
                    // It uses the same codesState holder that the recovery-code handler captures,
                    // with the argument 7.
                    onTurnOff = StateAction(codesState, 7)
                    composer.f0(onTurnOff)
                }
                Components.ActionButton(
                    "Turn off", onTurnOff as () -> Unit, offModifier, false, true, false, false, null, null,
                    composer, 24630, 488
                )
            } else {
                composer.V(897325496)
            }
            // Three closings in a row: p(false) for the totp_required V, p(true) for the row's Z,
            // and p(false) for the branch's own V.
            composer.p(false)
            composer.p(true)
            composer.p(false)
        }
        Components.ListDivider(null, 0L, composer, 0, 3)
        // The Google section is skipped only when google_enabled is false or missing and the
        // google text is blank. A nonblank google value shows the row even when google_enabled is
        // false.
        if (!json.optBoolean("google_enabled") && JsonUtils.text(json, "google").isBlank()) {
            composer.V(1991319992)
            composer.p(false)
        } else {
            composer.V(2031228958)
            // A nonblank google value is shown after "Connected: ". Otherwise the text explains
            // how to connect.
            val googleText = if (!JsonUtils.text(json, "google").isBlank()) "Connected: " + JsonUtils.text(json, "google")
            else "Not connected. Sign in with Google from the sign-in screen to connect."
            val googleChanged = composer.h(json) or composer.h(navigator) or composer.h(session) or
                composer.f(callbacks) or composer.h(userScope) or composer.h(controller)
            var onGoogle = composer.K()
            if (googleChanged || onGoogle === empty) {
                // This AccountAction takes the whole JSON object first, which is why json is among
                // the checked inputs.
                onGoogle = AccountAction(json, navigator, session, callbacks, userScope, controller)
                composer.f0(onGoogle)
            }
            // The trailing "Disconnect" label is passed only when an account is connected;
            // otherwise null is passed.
            Components.SettingRow(
                390, 0, "Google", googleText,
                if (!JsonUtils.text(json, "google").isBlank()) "Disconnect" else null, null, composer,
                onGoogle as () -> Unit
            )
            // The divider sits inside the branch, so a skipped Google section adds no extra
            // divider before the sessions heading.
            Components.ListDivider(null, 0L, composer, 0, 3)
            composer.p(false)
        }
        val sessionsStyle = AppTheme.headingStyle()
        l0.k5_2.b(
            "Where you\u2019re signed in", androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, sectionGap, 0.0f, 0.0f, 13),
            0L, 0L, 0L, null, 0L, 0, false, 0, 0, sessionsStyle, composer, 54, 0, 65532
        )
        composer.V(1451018960)
        // Every object under "sessions" becomes one row: a text column on the left and an optional
        // Sign out link on the right.
        for (device in JsonUtils.objectsAt(json, "sessions")) {
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, gap, 1
            )
            val rowPolicy = v.j1_2.b(v.j_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowContent = b1.a_2.c(rowModifier, composer)
            val rowConstructor = a2.k_2.b
            composer.Z()
            if (composer.O) {
                composer.l(rowConstructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = a2.k_2.f
            p0.d_2.Z(rowPolicy, composer, setMeasurePolicy)
            val setLocals = a2.k_2.e
            p0.d_2.Z(rowLocals, composer, setLocals)
            val setKeyHash = a2.k_2.g
            if (composer.O || composer.K() != rowKeyHash) {
                ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = a2.k_2.d
            p0.d_2.Z(rowContent, composer, setModifier)
            val textModifier = rowScope.a(modifier, true)
            val textPolicy = v.u_2.a(v.j_2.c, startAlignment, composer, 0)
            val textKeyHash = composer.P
            val textLocals = composer.m()
            val textContent = b1.a_2.c(textModifier, composer)
            composer.Z()
            if (composer.O) {
                composer.l(rowConstructor)
            } else {
                composer.i0()
            }
            p0.d_2.Z(textPolicy, composer, setMeasurePolicy)
            p0.d_2.Z(textLocals, composer, setLocals)
            if (composer.O || composer.K() != textKeyHash) {
                ComposeHelpers.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            p0.d_2.Z(textContent, composer, setModifier)
            val label = JsonUtils.text(device, "label")
            // The current flag adds the "This device" suffix to the label here. Further down, the
            // same flag also removes the Sign out link.
            val current = device.optBoolean("current")
            l0.k5_2.b(
                label + (if (current) "  \u00b7  This device" else ""), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                j2.i0.b(AppTheme.bodyStyle(), AppTheme.textColor().value.toLong(), 0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777210),
                composer, 0, 0, 65534
            )
            // optLong returns 0 for a missing login, so that row shows the epoch start rather than
            // an empty date. The instant is written as a UTC string, parsed back, moved to the
            // device's zone, and formatted with US month names and a 12-hour clock.
            val loginText = Instant.ofEpochSecond(device.optLong("login")).atOffset(ZoneOffset.UTC).toString()
            // An unparsable login time leaves the date empty
            val signedIn = try {
                OffsetDateTime.parse(loginText)
            } catch (e: Exception) {
                null
            }?.atZoneSameInstant(ZoneId.systemDefault())
                ?.format(DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm a", Locale.US)) ?: ""
            // The caption always joins the date and the ip with " · ", even when either one is
            // blank.
            val ip = JsonUtils.text(device, "ip")
            l0.k5_2.b(
                "Signed in " + signedIn + " \u00b7 " + ip, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                AppTheme.captionStyle(), composer, 0, 0, 65534
            )
            // Closes the session's text column, so the Sign out link lands beside it inside the
            // row.
            composer.p(true)
            // Only sessions whose current flag is false or missing get a Sign out link. The device
            // marked current never offers one.
            if (!device.optBoolean("current")) {
                composer.V(744090317)
                val signOutStyle = j2.i0.b(AppTheme.bodyStyle(), AppTheme.accentColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                val signOutChanged = composer.h(session) or composer.h(device) or composer.h(userScope) or
                    composer.h(controller)
                var onSignOut = composer.K()
                if (signOutChanged || onSignOut === empty) {
                    // This RequestAction captures the device object. Each session row therefore
                    // gets its own handler, rebuilt when that object is reported changed.
                    onSignOut = RequestAction(session, device, userScope, controller, 6)
                    composer.f0(onSignOut)
                }
                l0.k5_2.b(
                    "Sign out",
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.f(modifier, false, null, null, onSignOut as () -> Unit, 7), 6f
                    ),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, signOutStyle, composer, 6, 0, 65532
                )
            } else {
                composer.V(702861526)
            }
            composer.p(false)
            // Closes the session row; the p(false) just above ends the per-row V branch.
            composer.p(true)
        }
        // Pairs with the V(1451018960) emitted before the session loop.
        composer.p(false)
        // The sessions array is read again here. With one session the button is hidden; with two
        // or more it appears.
        if (JsonUtils.objectsAt(json, "sessions").size > 1) {
            composer.V(2032933772)
            val signOutAllModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, buttonGap, 1
            )
            val signOutAllChanged = composer.h(session) or composer.h(userScope) or composer.h(controller)
            var onSignOutOthers = composer.K()
            if (signOutAllChanged || onSignOutOthers === empty) {
                // The handler captures userScope, controller and session with a leading 0. Those
                // three are the only checked inputs.
                onSignOutOthers = SessionAction(0, userScope, controller, session)
                composer.f0(onSignOutOthers)
            }
            Components.ActionButton(
                "Sign out everywhere else", onSignOutOthers as () -> Unit, signOutAllModifier, false, true, false,
                false, null, null, composer, 24966, 488
            )
        } else {
            composer.V(1991319992)
        }
        composer.p(false)
        // Closes the outer column opened before the Security header.
        composer.p(true)
        return Unit
    }
}
