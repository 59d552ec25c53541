/*
 * Builds one of two behaviours chosen by `kind` when constructed. Kind 0 fills the list scope
 * passed to `invoke`: a header item, an empty-state item when needed, one item per story that
 * passes the snooze filter, and a trailing item tied to `submitting`. Kind 1 handles edits of the
 * code text. It strips the text to at most six digits, writes it back into `errorCode`, and calls
 * `ConfessApiOperations.verifyCode` once six digits are present.
 */
package app.feed

import app.news.SnoozeStore
import app.news.Story
import p0.u0_2
import p0.c
import p0.k
import z0.k
import z0.c

internal class LazyFormContent : (Any?) -> Any {
    /**
     * The first constructor sets this to 0 and the second to 1. Fields the other kind does not set
     * are null, and `invoke` reads them with `!!`, so each kind must only reach its own fields.
     */
    private val kind: Int
    private val busy: u0_2<Boolean>
    private val errorCode: u0_2<p2.y_2>
    private val errors: u0_2<String?>
    private val submitting: u0_2<Boolean>
    private val stories: z0.q_2<Story>?
    private val host: ScreenHost?
    private val feedShowOnboarding: u0_2<*>?
    private val composeContext: u0_2<*>?
    private val currentErrorState: na.c_2?
    private val feedHandleSignInSuccess: Function1<Any?, Any>?
    private val signInError: String?
    private val feedActivity: g1.o_2?

    /** Builds the feed list: header, empty state, story items and footer. */
    constructor(
        forms: z0.q_2<Story>,
        viewModel: ScreenHost,
        busy: u0_2<Boolean>,
        errorCode: u0_2<p2.y_2>,
        errors: u0_2<String?>,
        sending: u0_2<Boolean>,
        selection: u0_2<*>,
        contact: u0_2<*>,
    ) {
        kind = 0
        stories = forms
        host = viewModel
        this.busy = busy
        this.errorCode = errorCode
        this.errors = errors
        submitting = sending
        feedShowOnboarding = selection
        composeContext = contact
        currentErrorState = null
        feedHandleSignInSuccess = null
        signInError = null
        feedActivity = null
    }

    /** Handles edits of the code field: keeps up to six digits and verifies
     *  the code once six digits were entered. */
    constructor(
        busy: u0_2<Boolean>,
        errorCode: u0_2<p2.y_2>,
        errors: u0_2<String?>,
        currentErrorState: na.c_2,
        feedHandleSignInSuccess: Function1<Any?, Any>,
        signInError: String,
        feedActivity: g1.o_2,
        submitting: u0_2<Boolean>,
    ) {
        kind = 1
        this.busy = busy
        this.errorCode = errorCode
        this.errors = errors
        this.currentErrorState = currentErrorState
        this.feedHandleSignInSuccess = feedHandleSignInSuccess
        this.signInError = signInError
        this.feedActivity = feedActivity
        this.submitting = submitting
        stories = null
        host = null
        feedShowOnboarding = null
        composeContext = null
    }

    /**
     * The argument must be a `w.f_2` for kind 0 and a `p2.y_2` for kind 1; any other type fails
     * the cast.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val xe = p1 as w.f_2
            val stories = stories!!
            val host = host!!
            w.T(xe, null, x0.a_2(-329457631, FeedHeaderItem(host, busy, errorCode, errors), true), 3)
            // The empty-state item is added only when there are no stories and `submitting` is
            // false. An empty list while submitting shows no empty-state item.
            val xr: Boolean = stories.isEmpty() && !submitting.value
            if (xr) {
                w.T(xe, null, x0.a_2(2104770726, HostContent(host, 5), true), 3)
            }
            // When the map held in `feedShowOnboarding` is non-empty, snoozed stories are dropped.
            // Otherwise the list from `stories.k().c` is used unfiltered.
            val filtered: List<Story> = if ((feedShowOnboarding!!.value as Map<*, *>).isNotEmpty()) {
                ArrayList<Story>().also { acc ->
                    for (xi in stories) {
                        if (!SnoozeStore.isSnoozed(xi)) acc.add(xi)
                    }
                }
            } else stories.k().c as List<Story>
            // The ids are taken from the filtered list, so they line up with the count and items
            // passed to `xe.U`.
            val storyIds = filtered.map { it.id }
            xe.U(
                filtered.size,
                ListKeyFunction(ItemKeySelector(27), 1, filtered),
                ListContentType(3, filtered),
                x0.a_2(-1091073711, StoryItemContent(filtered, host, storyIds, composeContext!!), true),
            )
            w.T(xe, null, x0.a_2(1952864330, StateItemContent(submitting, 1), true), 3)
            Unit
        }
        else -> {
            val error = p1 as p2.y_2
            // While `busy` is true, the edit is ignored and `errorCode` keeps its previous value.
            if (!busy.value) {
                // Non-digits are removed before the cut to six. For example, "12a34567" becomes
                // "123456".
                val newDigits = error.a.f.filter { it in '0'..'9' }.take(6)
                errorCode.value = p2.y_2(4, g6.f_2.e(newDigits.length, newDigits.length), newDigits)
                if (newDigits.isNotEmpty()) errors.value = null
                // Verification starts only at exactly six digits. Shorter input is stored without
                // being checked.
                if (newDigits.length == 6) ConfessApiOperations.verifyCode(currentErrorState!!, busy, errors, feedHandleSignInSuccess!!, signInError!!, feedActivity!!, submitting, errorCode, newDigits)
            }
            Unit
        }
    }
}
