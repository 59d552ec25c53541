/*
 * Packs five captured values and a kind code into one two-argument function object whose invoke
 * builds Compose content for that kind. Each secondary constructor fills the slots in the exact
 * order its branch later casts them back, so slot order is the contract between building and
 * invoking. Branches 0 to 3 share a guard on the low bits of p2 and a reuse-or-rebuild step for
 * their callback, then pass it to a layout call. Any other kind hands its captures to
 * SplashComposables.infoCard.
 */
package app.feed

import androidx.compose.foundation.layout.FillElement
import kotlinx.coroutines.CoroutineScope as Home
import g6.AccountState
import h6.l_2 as HomeAction
import app.feed.LaunchCoroutineAction as AccountAction
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import p0.B
import p0.c
import p0.e
import p0.f
import p0.f0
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

/**
 * A value stored in the wrong slot fails only when invoke casts it, with ClassCastException. Kinds
 * 0 and 3 can be built only through this primary constructor.
 */
class ContentScreenLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 1: the scope goes to capture0 and the account to capture4, which are the slots
     * branch 1 reads them from.
     */
    constructor(
        account: AccountState,
        controller: ScreenController,
        home: Home,
        firstState: p0.u0_2<*>,
        secondState: p0.u0_2<*>
    ) : this(
        capture0 = home,
        capture1 = controller,
        capture2 = firstState,
        capture3 = secondState,
        capture4 = account,
        kind = 1
    )

    /**
     * Builds kind 2: items go to capture0 and the scope to capture3, matching the casts in branch
     * 2.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        json: JSONObject,
        controller: ScreenController,
        selection: p0.u0_2<*>
    ) : this(
        capture0 = items,
        capture1 = controller,
        capture2 = selection,
        capture3 = scope,
        capture4 = json,
        kind = 2
    )

    /**
     * Builds kind 4, which the else branch of invoke handles by passing these values to
     * SplashComposables.infoCard.
     */
    constructor(
        icon: o1.g_2,
        text: j2.f_2,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        changed: Int
    ) : this(
        capture0 = icon,
        capture1 = text,
        capture2 = title,
        capture3 = subtitle,
        capture4 = onClick,
        kind = 4
    )

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = capture0 as Home
                val controller = capture1 as ScreenController
                val confirmText = capture2 as p0.u0_2<*>
                val firstState = capture3 as p0.u0_2<*>
                val secondState = capture4 as p0.u0_2<*>
                val c = p1 as p0.q_2
                // Only the low two bits of p2 count: p2 = 6 gives 2, so the guard is tested, while
                // p2 = 5 gives 1 and skips it.
                val flags = (p2 as Int) and 3
                // When the guard holds, c.O() is called and the branch returns before building its
                // callback or layout.
                if (flags == 2 && c.B()) { c.O(); return Unit }
                // The button is only enabled once the user has typed the confirmation word
                val enabled = (confirmText.value as String?) == "DELETE"
                val k = c.h(ctx) or c.h(controller)
                var cb = c.K()
                // A new callback is built and stored through c.f0 when any check above returned
                // true or c.K() returned the p0.m_2.a marker; otherwise the object from c.K() is
                // reused. Using or instead of || makes every check run.
                if (k || cb === p0.m_2.a) {
                    cb = HomeAction(ctx, controller, firstState, secondState, 3)
                    c.f0(cb)
                }
                // The computed enabled flag goes in the third position.
                l0.g1_2.h(
                    cb as () -> Unit,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    ComposableSingletons.deleteButtonContent,
                    c,
                    805306368,
                    506
                )
            }
            1 -> {
                val ctx = capture0 as Home
                val controller = capture1 as ScreenController
                val firstState = capture2 as p0.u0_2<*>
                val secondState = capture3 as p0.u0_2<*>
                val profile = capture4 as AccountState
                val c = p1 as p0.q_2
                val flags = (p2 as Int) and 3
                if (flags == 2 && c.B()) { c.O(); return Unit }
                // Unlike branch 0, the account is also passed to c.h, so its result can also force
                // a new AccountAction.
                val k = c.h(ctx) or c.h(profile) or c.h(controller)
                var cb = c.K()
                if (k || cb === p0.m_2.a) {
                    cb = AccountAction(ctx, profile, controller, firstState, secondState, 0)
                    c.f0(cb)
                }
                // The literal false sits where branch 0 passes its computed enabled flag.
                l0.g1_2.h(
                    cb as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposableSingletons.accountButtonContent,
                    c,
                    805306368,
                    510
                )
            }
            2 -> {
                // Each pair's first element is the key given to ItemClickAction; its second is the
                // text shown for that row.
                val attachments = capture0 as List<Pair<String, String>>
                val controller = capture1 as ScreenController
                val selection = capture2 as p0.u0_2<*>
                val scope = capture3 as CoroutineScope
                val account = capture4 as JSONObject
                val c = p1 as p0.q_2
                val flags = (p2 as Int) and 3
                if (flags == 2 && c.B()) { c.O(); return Unit }
                // Emit a column layout node holding one clickable row per item
                val measurePolicy = v.u_2.a(v.j_2.c, b1.b_2.r, c, 0)
                val keyHash = c.P
                val localMap = c.m()
                val modifier = b1.n_2.f
                val materialized = b1.a_2.c(modifier, c)
                val factory = a2.k_2.b
                c.Z()
                // c.l gets the factory only when c.O is true; otherwise c.i0() runs instead.
                if (c.O) c.l(factory) else c.i0()
                p0.d_2.Z(measurePolicy, c, a2.k_2.f)
                p0.d_2.Z(localMap, c, a2.k_2.e)
                val setKeyHash = a2.k_2.g
                // setCompositeKeyHash runs when c.O is true or c.K() differs from the hash read
                // from c.P; otherwise it is skipped.
                if (c.O || c.K() != keyHash) {
                    NodeUpdater.setCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                p0.d_2.Z(materialized, c, a2.k_2.d)
                c.V(-562659790)
                for (item in attachments) {
                    val title = item.first
                    val value = item.second
                    val fg = TextStyles.listItem()
                    // Text colour follows the chosen theme, falling back to the system setting
                    val isDarkTheme = when (DarkThemeSettings.themeMode.value as String?) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    // Picks one of two fixed colour constants; a themeMode of null or anything
                    // other than dark or light reads systemDark, which must hold a non-null
                    // Boolean or the cast throws.
                    val color = i1.n0_2.d(if (isDarkTheme) 4293782503L else 4279308561L)
                    val style = j2.i0.b(fg, color, 0L, null, null, 0L, null, 0L, null, 16777214)
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    // The title is checked with c.f rather than c.h, and these four results decide
                    // whether this row gets a new ItemClickAction.
                    val k = c.h(scope) or c.h(account) or c.f(title) or c.h(controller)
                    var cb = c.K()
                    if (k || cb === p0.m_2.a) {
                        cb = ItemClickAction(scope, account, title, controller, selection)
                        c.f0(cb)
                    }
                    // cb becomes the click callback on the full-width modifier built from
                    // fillWidth.
                    l0.k5_2.b(
                        value,
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.f(fillWidth, false, null, null, cb as () -> Unit, 7),
                            0f, 10f, 1
                        ),
                        0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, style, c,
                        0, 0, 65532
                    )
                }
                c.p(false)
                c.p(true)
            }
            3 -> {
                // A var, so a null capture can be replaced by a new state from w.u_2.a(c).
                var listState = capture0 as w.r_2?
                val feedState = capture1 as FeedState
                val onItem = capture2 as (Any?) -> Any?
                val selected = capture3 as Pair<*, *>
                val entries = capture4 as List<*>
                val c = p1 as p0.q_2
                val flags = (p2 as Int) and 3
                if (flags == 2 && c.B()) { c.O(); return Unit }
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                // Each branch passes its own constant to c.V, and the one c.p(false) after the
                // if/else follows whichever ran.
                if (listState == null) {
                    c.V(-1546143213)
                    listState = w.u_2.a(c)
                } else {
                    c.V(-1546143461)
                }
                c.p(false)
                // onItem goes through c.f and the other captures through c.h.
                val k = c.h(feedState) or c.f(onItem) or c.h(selected) or c.h(entries)
                var contentLambda = c.K()
                if (k || contentLambda === p0.m_2.a) {
                    contentLambda = ListContentLambda(feedState, selected, entries, onItem, 3)
                    c.f0(contentLambda)
                }
                o7.a_2.a(
                    fill, listState, null, null, null, null, false,
                    contentLambda as (Any?) -> Any?,
                    c, 6, 252
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here, not only 4, so its captures must have the
                // kind 4 types or these casts throw.
                val content = capture0 as o1.g_2
                val text = capture1 as j2.f_2
                SplashComposables.infoCard(
                    content,
                    text,
                    capture2 as String,
                    capture3 as String,
                    capture4 as () -> Unit,
                    (p1 as p0.q_2),
                    p0.d_2.d0(1)
                )
            }
        }
        return Unit
    }
}
