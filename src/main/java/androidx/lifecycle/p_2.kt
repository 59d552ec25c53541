/*
 * Bundles eighteen coroutine bodies into one two-argument suspend lambda class, and caseIndex
 * picks the body. Callers invoke it with a value and a continuation. invoke builds a fresh
 * instance through create and runs invokeSuspend on it at once. Depending on the case, create
 * either binds the invoked value as receiver or keeps the receiver captured at construction, while
 * argument is always carried over. None of the bodies suspends, so each runs to completion in one
 * invokeSuspend call and returns its result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import a4.a
import a4.b
import a4.c
import a5.v
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.res.ResourcesCompat
import androidx.glance.session.SessionWorker

import com.norlator.app.R

import app.news.ContentException
import app.news.ImageDownscaleListener
import content.LocalStore
import content.PhotoDecoder
import content.Section
import content.Story

import app.feed.AppNavigator
import screens.DownloadStatus
import screens.LoadState
import screens.LoadedState
import screens.ScreenTaskLambda
import screens.TextJoiner

import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * receiver holds either the first invoke argument or a value captured at construction, and
 * argument is shared by every copy create makes. caseIndex should be 0 to 17; any other value
 * behaves as 17 in all three methods.
 */
class p_2(
    var receiver: Any?,
    val argument: Any?,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null; create fills it right after construction for the cases that take the
     * invoked value.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(null, argument, continuation, caseIndex)

    /**
     * Cases 6 to 9 and 11 to 15 copy this instance's receiver and ignore value, so for them the
     * first invoke argument has no effect. All other cases store value as receiver. completion
     * becomes the new instance's parent continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> p_2(argument, completion, 0).also { it.receiver = value }
            1 -> p_2(argument, completion, 1).also { it.receiver = value }
            2 -> p_2(argument, completion, 2).also { it.receiver = value }
            3 -> p_2(argument, completion, 3).also { it.receiver = value }
            4 -> p_2(argument, completion, 4).also { it.receiver = value }
            5 -> p_2(argument, completion, 5).also { it.receiver = value }
            6 -> p_2(receiver, argument, completion, 6)
            7 -> p_2(receiver, argument, completion, 7)
            8 -> p_2(receiver, argument, completion, 8)
            9 -> p_2(receiver, argument, completion, 9)
            10 -> p_2(argument, completion, 10).also { it.receiver = value }
            11 -> p_2(receiver, argument, completion, 11)
            12 -> p_2(receiver, argument, completion, 12)
            13 -> p_2(receiver, argument, completion, 13)
            14 -> p_2(receiver, argument, completion, 14)
            15 -> p_2(receiver, argument, completion, 15)
            16 -> p_2(argument, completion, 16).also { it.receiver = value }
            else -> p_2(argument, completion, 17).also { it.receiver = value }
        } as Continuation<Unit>
    }

    /**
     * Always runs a fresh copy made by create rather than this instance, passing
     * Result.success(Unit) because no body reads the result. Cases 0, 6, 7, 9, 11, 13 and 15
     * discard the body's value and return Unit. The rest return what invokeSuspend produced, such
     * as a Job, Boolean or File.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            4 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            5 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            6 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            7 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            8 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            9 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            10 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            11 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            12 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            13 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            14 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            15 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            16 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The result parameter is never read. Each case casts receiver and argument to the types it
     * needs, so a mismatched pair throws ClassCastException before any work is done.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {

            0 -> {
                val scope = receiver as CoroutineScope
                val lifecycleScope = argument as q_2
                val lifecycle = lifecycleScope.f
                // Calls d with the object when its f's v() compares at or above o_2.INITIALIZED.
                // Otherwise it cancels the scope's own context, which cancels the running
                // coroutine's job.
                if (lifecycle.v().compareTo(o_2.INITIALIZED) >= 0) {
                    lifecycle.d(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }

            2 -> {
                val context = (receiver as CoroutineScope).coroutineContext
                val block = argument as () -> Any?
                try {
                    // Builds a w1_2, puts the result of d0_2.s for the context's job into its k,
                    // then polls its state through updater l.
                    val threadState = ia.w1_2()
                    threadState.k = ia.d0_2.s(context.job, true, threadState)
                    val stateUpdater = ia.w1_2.l
                    while (true) {
                        // State 0 is taken by a compareAndSet from 0 to 0, which is retried if it
                        // fails. States 2 and 3 go straight to the block. Any other value is
                        // passed to w1_2.n and ends in a thrown exception.
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ia.w1_2.n(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // The block's result is returned directly, and m() runs on the thread
                        // state whether the block returns or throws.
                        try {
                            return block()
                        } finally {
                            threadState.m()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the call is reported as cancellation, with the
                    // InterruptedException kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            4 -> {
                var preferences = receiver as a4.b_2
                // If no set of names is stored, the receiver is returned unchanged.
                val storedNames = preferences.a(j4.o0_2.g) as Set<*>?
                if (storedNames != null) {
                    val currentNames = argument as Set<*>
                    // Example: stored {A, B, C} with current {A, C} gives stale [B]. The set is
                    // rewritten as {A, C} and B's provider key is removed.
                    val staleNames = ArrayList<Any?>()
                    for (name in storedNames) {
                        if (!currentNames.contains(name as String)) {
                            staleNames.add(name)
                        }
                    }
                    if (staleNames.isNotEmpty()) {
                        val preferencesMap = LinkedHashMap<Any?, Any?>(Collections.unmodifiableMap(preferences.a))
                        // Never set here, so the frozen checks below always pass.
                        val frozen = AtomicBoolean(false)
                        val providersKey = j4.o0_2.g
                        // Subtracting the stale list keeps only names that are also in the current
                        // set.
                        val remainingNames = (storedNames as Set<Any?>) - staleNames
                        if (frozen.get()) {
                            throw IllegalStateException("Do mutate preferences once returned to DataStore.")
                        }
                        preferencesMap[providersKey] = Collections.unmodifiableSet(remainingNames.toSet())
                        for (name in staleNames) {
                            val providerKey = j4.k0_2.b(j4.o0_2.d, name as String)
                            if (frozen.get()) {
                                throw IllegalStateException("Do mutate preferences once returned to DataStore.")
                            }
                            preferencesMap.remove(providerKey)
                        }
                        // The rebuilt b_2 gets true as its flag, unlike the copy made in case 3.
                        // With no stale names, the original receiver is returned.
                        preferences = a4.b_2(LinkedHashMap(Collections.unmodifiableMap(preferencesMap)), true)
                    }
                }
                preferences
            }

            6 -> {
                val signOutCount = argument as State<*>
                // The message appears only when the count is positive; zero or negative values do
                // nothing.
                if ((signOutCount.value as Number).toInt() > 0) {
                    (receiver as AppNavigator).showMessage("You were signed out. Please sign in again.")
                }
                Unit
            }

            7 -> {
                val state = argument as State<*>
                // The value is cast to Boolean and not used further. A non-Boolean value throws
                // ClassCastException; otherwise the case just returns Unit.
                state.value as Boolean
                Unit
            }

            8 -> {
                val context = (receiver as AppNavigator).context
                val uri = argument as Uri
                val contentResolver = context.contentResolver
                // -1 marks an unknown size. Like a descriptor that reports no length, it passes
                // the limit check below.
                var size = -1L
                try {
                    val descriptor = contentResolver.openAssetFileDescriptor(uri, "r")
                    if (descriptor != null) {
                        size = descriptor.use { it.length }
                    }
                } catch (e: Exception) {
                    // The size stays unknown when the descriptor can't be read.
                }

                // The limit is 40 × 1024 × 1024 = 41,943,040 bytes. A 42,000,000-byte file is
                // rejected, while one of unknown size goes on to decoding.
                if (size > 40L * 1024L * 1024L) {
                    throw ContentException("That photo is too large. Choose one under 40 MB.")
                }
                // A null or empty MIME type is accepted; only a known non-image type is rejected.
                // The prefix check is case-sensitive.
                val type = contentResolver.getType(uri) ?: ""
                if (type.isNotEmpty() && !type.startsWith("image/", false)) {
                    throw ContentException("Choose a photo (JPG, PNG, WebP or HEIC).")
                }
                val bitmap: Bitmap = try {
                    var decoded: Bitmap? = null
                    // From API 28, ImageDecoder is used with a downscale listener. Any failure
                    // there, or an older device, leaves decoded null, so PhotoDecoder reads the
                    // uri instead.
                    if (Build.VERSION.SDK_INT >= 28) {
                        try {
                            decoded = ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(contentResolver, uri),
                                ImageDownscaleListener()
                            )
                        } catch (e: Exception) {
                            // Falls back to the decoder below.
                        }
                    }
                    decoded ?: PhotoDecoder.decodeBitmap(context, uri)
                } catch (e: ContentException) {
                    throw e
                } catch (e: Exception) {
                    throw ContentException("That photo couldn\u2019t be read. Try another one.")
                }

                // Files go in the cache's send folder with a nanoTime name, so repeated picks get
                // distinct files. Write errors are not caught and reach the caller.
                val dir = File(context.cacheDir, "send")
                dir.mkdirs()
                val file = File(dir, "photo-" + System.nanoTime() + ".jpg")
                // Every photo is re-encoded as JPEG at quality 86, whatever its source format.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 86, out)
                }
                // Recycling runs only after compress has finished, and the bitmap must not be used
                // after this point.
                bitmap.recycle()
                file
            }

            9 -> {
                // Only a LoadedState whose data is a non-null Pair updates the timestamp; any
                // other state leaves it as it is.
                val state = (receiver as g6.i_2).f as LoadState
                var loaded: LoadedState? = null
                if (state is LoadedState) {
                    loaded = state
                }
                if (loaded != null) {
                    val pair = loaded.data as Pair<*, *>?
                    if (pair != null) {
                        val timestamp = argument as MutableState<Any?>
                        // A null second element falls back to the current wall-clock time in
                        // milliseconds.
                        val second = pair.second as Long?
                        timestamp.value = second ?: System.currentTimeMillis()
                    }
                }
                Unit
            }

            10 -> {
                val scope = receiver as CoroutineScope
                val target = argument as p.b_2
                // The launched Job is the case's result. ScreenTaskLambda receives target with 2
                // as its last argument.
                scope.launch(block = ScreenTaskLambda(target, null, 2) as suspend CoroutineScope.() -> Unit)
            }

            11 -> {
                val navigator = receiver as AppNavigator
                LocalStore.put(navigator.context, argument as Section)
                // Writes the section and then calls flush on the same context. The case returns
                // Unit rather than either call's result.
                LocalStore.flush(navigator.context)
                Unit
            }

            12 -> {
                // Returns whatever LocalStore.fromJson gives for the navigator's context and this
                // JSON object.
                LocalStore.fromJson((receiver as AppNavigator).context, argument as JSONObject)
            }

            13 -> {
                // Only ever sets the flag to true. An inactive status leaves it as it was, so this
                // case never hides the dialog.
                if ((receiver as DownloadStatus).isActive) {
                    val showDownloadDialog = argument as MutableState<Boolean>
                    showDownloadDialog.value = true
                }
                Unit
            }

            14 -> {
                val story = argument as Story
                val context = receiver as Context
                // Share images get their own cache folder, and mkdirs does no harm when the folder
                // already exists.
                val dir = File(context.cacheDir, "share")
                dir.mkdirs()
                // listFiles returns null when the folder can't be listed, which skips the cleanup.
                val oldFiles = dir.listFiles()
                if (oldFiles != null) {
                    for (oldFile in oldFiles) {
                        // Removes share images older than an hour.
                        if (System.currentTimeMillis() - oldFile.lastModified() > 3600000L) {
                            oldFile.delete()
                        }
                    }
                }
                // The name comes from story.id, so sharing the same story again overwrites its
                // earlier image.
                val file = File(dir, TextJoiner.surround(story.id, "newsdesk-story-", ".png"))
                val title = story.title
                val category = story.category
                // The card is 1080 × 1350 pixels and starts filled with opaque white (-1).
                val bitmap = Bitmap.createBitmap(1080, 1350, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(-1)

                // Both fonts load from resources. A null result or any exception falls back to the
                // system default bold or regular face.
                var headlineTypeface: Typeface? = null
                try {
                    headlineTypeface = ResourcesCompat.getFont(context, R.font.roax_grotesk_700)
                } catch (e: Exception) {
                    // Falls back to the default bold face.
                }
                if (headlineTypeface == null) {
                    headlineTypeface = Typeface.DEFAULT_BOLD
                }
                var bodyTypeface: Typeface? = null
                try {
                    bodyTypeface = ResourcesCompat.getFont(context, R.font.inter_tight)
                } catch (e: Exception) {
                    // Falls back to the default face.
                }
                if (bodyTypeface == null) {
                    bodyTypeface = Typeface.DEFAULT
                }

                val drawable = context.getDrawable(R.drawable.roax_wordmark)
                if (drawable != null) {
                    // The logo sits at (88, 88), is 420 pixels wide and keeps its aspect ratio. A
                    // 200 × 50 drawable gives 420 × 50 / 200 = 105, so its bottom edge is at 193.
                    // Widths below 1, such as -1 for drawables with no intrinsic size, count as 1.
                    val scaledHeight = 420f * drawable.intrinsicHeight
                    val intrinsicWidth = drawable.intrinsicWidth
                    drawable.setBounds(
                        88, 88, 508,
                        (scaledHeight / (if (intrinsicWidth < 1) 1 else intrinsicWidth)).toInt() + 88
                    )
                    drawable.draw(canvas)
                }

                val textTop: Float
                // A blank category skips the kicker and its marker, which moves the headline up
                // from 390 to 330.
                if (!category.isBlank()) {
                    val kickerPaint = TextPaint(1)
                    kickerPaint.color = -2228224
                    // Below API 28 the kicker uses the body face in bold style. From API 28 it
                    // uses e_2.f applied to that face.
                    kickerPaint.typeface = if (Build.VERSION.SDK_INT >= 28)
                        androidx.credentials.playservices.controllers.CreatePublicKeyCredential.e_2.f(bodyTypeface)
                    else
                        Typeface.create(bodyTypeface, 1)
                    kickerPaint.textSize = 34f
                    kickerPaint.letterSpacing = 0.08f
                    // The marker is a slanted four-point shape, 20 pixels wide and 34 tall, drawn
                    // left of the kicker text, which starts at 124.
                    val path = Path()
                    path.moveTo(98f, 300f)
                    path.lineTo(108f, 300f)
                    path.lineTo(98f, 334f)
                    path.lineTo(88f, 334f)
                    path.close()
                    val markerPaint = Paint(1)
                    markerPaint.color = -2228224
                    canvas.drawPath(path, markerPaint)
                    // Locale.ROOT keeps the uppercased text the same on every device locale. The
                    // text is then cut with an ellipsis to 864 pixels.
                    val upperCategory = category.uppercase(Locale.ROOT)
                    canvas.drawText(
                        TextUtils.ellipsize(upperCategory, kickerPaint, 864f, TextUtils.TruncateAt.END).toString(),
                        124f, 330f, kickerPaint
                    )
                    textTop = 390f
                } else {
                    textTop = 330f
                }

                val headlinePaint = TextPaint(1)
                headlinePaint.color = -15658735
                headlinePaint.typeface = headlineTypeface
                headlinePaint.letterSpacing = -0.02f
                // Space for the headline is 1350 − 390 − 260 = 700 pixels with a category and 760
                // without. The bottom 260 pixels are left for the divider and footer.
                val maxHeight = 1350 - textTop - 260f
                // Sizes run 104, 100, 96 and so on down to 52, so at most 14 layouts are built.
                // 904 is the card width minus an 88-pixel margin on each side.
                var textSize = 104f
                var layout: StaticLayout
                // Shrinks the headline until it fits above the footer or reaches the minimum size.
                do {
                    headlinePaint.textSize = textSize
                    layout = StaticLayout.Builder.obtain(title, 0, title.length, headlinePaint, 904)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1.04f)
                        .setMaxLines(8).setEllipsize(TextUtils.TruncateAt.END).setIncludePad(false).build()
                    // At size 52 the layout is accepted even if it is too tall; maxLines 8 with an
                    // end ellipsis then limits it.
                    val fits = layout.height <= maxHeight || textSize <= 52f
                    if (!fits) {
                        textSize -= 4f
                    }
                } while (!fits)

                // Translating to (88, textTop) puts the layout's top-left corner there, and
                // restore undoes the move before the divider is drawn.
                canvas.save()
                canvas.translate(88f, textTop)
                layout.draw(canvas)
                canvas.restore()

                val dividerPaint = Paint(1)
                dividerPaint.color = -4868683
                dividerPaint.strokeWidth = 3f
                // Dashes 3 pixels long with 7-pixel gaps run across the full text width at y 1180.
                dividerPaint.pathEffect = DashPathEffect(floatArrayOf(3f, 7f), 0f)
                canvas.drawLine(88f, 1180f, 992f, 1180f, dividerPaint)

                val footerPaint: Paint = TextPaint(1)
                footerPaint.color = -9737365
                footerPaint.typeface = bodyTypeface
                footerPaint.textSize = 32f
                // The footer text's baseline is at 1240, below the divider.
                canvas.drawText("newsdesk.example", 88f, 1240f, footerPaint)

                // The card is saved as a lossless PNG. The bitmap is recycled only after the file
                // is written, and the File is the case's result.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                bitmap.recycle()
                file
            }

            15 -> {
                val counter = argument as MutableIntState
                // The counter goes up by one on each run while the navigator's count is positive.
                // A count of zero stops the increments but never resets the counter.
                if (((receiver as AppNavigator).countState.value as Number).toInt() > 0) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }

            else -> {
                // 1, 3, 5, 16 and 17 were copies of library bodies (text input, Glance, DataStore) that nothing here builds.
                throw IllegalStateException("p_2 case " + caseIndex)
            }
        }
    }
}
