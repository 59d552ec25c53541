/*
 * Bundles two captured values and an integer kind into a no-argument function whose call runs the
 * branch selected by kind. Each branch casts first and second to the types that branch expects, so
 * a value of the wrong type raises ClassCastException when the function is invoked. Most branches
 * act on navigation, preferences, files or state holders and return Unit.
 */
package regex

import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService
import android.webkit.WebView
import androidx.lifecycle.l0_2
import g6.AccountState
import app.feed.AppNavigator
import app.feed.DownloadAllState
import app.feed.MorningTimeListener
import app.feed.ReportReason
import app.feed.StoryLoader
import app.feed.SyncResult
import app.feed.encodeUrlParam
import app.feed.getPrefsEditor
import app.feed.openProfile
import app.feed.scheduleDownloadAll
import app.news.Ad
import app.news.AdStats
import app.news.Article
import app.news.Author
import app.news.ItemModel
import app.news.Outcome
import app.news.Pick
import app.news.ProfileRef
import app.news.Story
import app.state.CounterState
import app.state.MutableState
import app.state.StateHolder
import com.norlator.app.tile.LatestTile
import kotlinx.coroutines.launch
import java.io.File

/** Runs one of several actions, chosen by [kind], on the two captured values. */
class DispatchAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Only kinds 0 and 6 return a computed value; the result of the fallback call is discarded
        // in favour of Unit.
        when (kind) {
            0 -> {
                return (first as LambdaHost).find(second as CharSequence)
            }
            1 -> {
                val service: TileService = first as LatestTile
                val intent = second as Intent
                // API 34+ takes a PendingIntent here
                if (Build.VERSION.SDK_INT >= 34) {
                    // The intent is wrapped with request code 0, and FLAG_UPDATE_CURRENT replaces
                    // the extras of any matching pending intent.
                    service.startActivityAndCollapse(
                        PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    )
                } else {
                    service.startActivityAndCollapse(intent)
                }
            }
            2 -> {
                val navigator = first as AppNavigator
                val codes = second as List<*>
                val cm = navigator.context.getSystemService(ClipboardManager::class.java)
                // The codes are joined one per line; the non-null assertion throws if the
                // clipboard service is unavailable.
                cm!!.setPrimaryClip(ClipData.newPlainText("Acme recovery codes", codes.joinToString("\n")))
                navigator.showMessage("Copied")
            }
            3 -> {
                val account = first as AccountState
                // The callback runs only while the flag is true, so invoking this with the flag
                // off does nothing.
                if ((second as MutableState<Boolean>).value) (account.callback as () -> Any?).invoke()
            }
            4 -> {
                val ad = first as Ad
                val navigator = second as AppNavigator
                AdStats.recordClick(ad.id)
                navigator.openLink(ad.link)
            }
            5 -> {
                val ctx = first as Context
                (second as MutableState<Boolean>).value = false
                // The dialog flag is cleared first and the preference write is applied
                // asynchronously.
                ctx.getPrefsEditor( "ctx", "roax_settings", Context.MODE_PRIVATE).putInt("whats_new_seen", 47).apply()
            }
            6 -> {
                val p1 = first as StateHolder
                val p2 = second as StateHolder
                // The summed offsets are converted with toInt, which drops any fraction or high
                // bits of the sum.
                return ( p1.getOffset() +  p2.getOffset()).toInt()
            }
            7 -> {
                val navigator = first as AppNavigator
                val sh = (second as Article).story
                navigator.shareStory(sh.title, sh.url)
            }
            8 -> {
                val counter = first as CounterState
                val webViewState = second as MutableState<WebView?>
                // The counter is reset even when no WebView is held; the safe call skips the
                // script in that case.
                counter.setOffset(0)
                val webView = webViewState.value
                webView?.evaluateJavascript("window.rxLiveShow&&rxLiveShow()", null)
            }
            9 -> {
                val navigator = first as AppNavigator
                openProfile((second as Author).id, navigator, "author/")
            }
            10 -> {
                val loader = first as StoryLoader
                val pw = second as MutableState<String>
                val value = pw.value
                val state = loader.state
                val pending = state.value
                if (pending != null) {
                    // The pending value is cleared before the launch, so a repeated invocation
                    // finds null and starts nothing. The password field is emptied either way.
                    state.value = null
                    loader.scope?.launch(block = l0_2(pending, value, loader, null, 22))
                }
                pw.value = ""
            }
            11 -> {
                val navigator = first as AppNavigator
                openProfile((second as ProfileRef).id, navigator, "people/")
            }
            12 -> {
                (first as AppNavigator).openStory((second as Outcome).story)
            }
            13 -> {
                (first as MutableList<File>).remove(second as File)
                // The file is removed from the list even if the delete fails, because the result
                // of delete is ignored.
                second.delete()
            }
            14 -> {
                val t = first as Pick
                val navigator = second as AppNavigator
                // Grouped picks open as sections; the others navigate to "tag/" plus the
                // URL-encoded slug.
                if (t.group) navigator.openSection(t.slug) else navigator.navigateTo("tag/" + encodeUrlParam(t.slug))
            }
            15 -> {
                (first as AppNavigator).openSection((second as ItemModel).section)
            }
            16 -> {
                // The offset is taken as minutes and split into hour and minute, so 450 opens at
                // 7:30. The false argument requests a 12-hour clock.
                val navigator = first as AppNavigator
                (second as CounterState ).run { TimePickerDialog(navigator.context, MorningTimeListener(navigator, this), offset / 60, offset % 60, false).show() }
            }
            17 -> {
                val downloads = first as DownloadAllState
                val navigator = second as AppNavigator
                // An active download sends the user to the offline screen instead of scheduling
                // another one.
                if (downloads.isActive()) navigator.navigateTo("offline") else scheduleDownloadAll(navigator)
            }
            18 -> {
                val r = first as ReportReason
                (second as MutableState<ReportReason?>).value = r
            }
            // The callback receives only the value wrapped inside the SyncResult.
            19 -> {
                (first as (Any?) -> Any?).invoke((second as SyncResult).value)
            }
            else -> (first as (Story) -> Any?).invoke(second as Story)
        }

        // Returned for every kind except 0 and 6.
        return Unit
    }
}
