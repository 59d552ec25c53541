package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.datastore.preferences.protobuf.d1_2
import app.news.Newsletter
import app.decode.DecodeDefaults
import app.decode.DecodeRequest
import app.decode.DecodeResult
import app.decode.DensityScaled
import app.decode.ErrorCapture
import app.decode.ExifOrientation
import app.decode.ExifStream
import app.decode.SupportedMimeTypes
import app.exif.ExifReader
import app.images.TopicInfo
import app.io.PeekSource
import app.io.SourceInputStream
import app.jobs.JobUtils
import app.jobs.SchedulerAccess
import app.layout.ViewModelScope
import app.requests.ImageTarget
import app.feed.ItemsResult
import app.feed.SweepHighlight
import app.size.Dimension
import app.sizing.BitmapConfigs
import app.state.ComposerUtils
import app.state.EmptyMarker2
import app.state.StateHolder
import app.util.ChannelFactory
import app.ui.lambda.Subscription
import app.work.WorkHelper
import app.workmanager.WorkCleanup
import app.workmanager.WorkManager
import app.workmanager.WorkRecord
import com.norlator.app.MainActivity
import kotlin.math.roundToInt

/**
 * Runs one of several actions picked by kind; each kind casts input to its own type, so a
 * mismatched input throws ClassCastException, and any kind above 11 takes the WorkManager branch.
 */
class SwitchTask(val kind: Int, val input: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (input as MainActivity).urlState.value = null
                Unit
            }

            1 -> input
            2 -> ComposerUtils.stateOf((input as Newsletter).current, EmptyMarker2.policy)
            3 -> {
                (input as StateHolder).update(0f)
                Unit
            }

            // True only while the state's index is below 8.
            4 -> (input as ViewModelScope).state.index() < 8
            5 -> {
                (input as Subscription).cancel()
                Unit
            }

            6 -> (input as ItemsResult).items.size
            7 -> {
                val highlight = input as SweepHighlight
                highlight.offsetFraction.current() to highlight.alpha.current()
            }

            8 -> (input as TopicInfo).target.value as ImageTarget
            9 -> {
                val request = input as DecodeRequest
                val options = BitmapFactory.Options()
                val decodeOptions = request.options
                val source = request.source
                // BitmapFactory reports a failed decode only as a null or partial bitmap, so read
                // failures are recorded here and rethrown after each decode.
                val capture = ErrorCapture(source.source())
                val buffered = ChannelFactory.buffer(capture)
                // Read only the bounds first, from a peeked copy of the source.
                options.inJustDecodeBounds = true
                // Peeking leaves buffered at its start, so the full decode below still reads the
                // whole image.
                val peeked = ChannelFactory.buffer(PeekSource(buffered))
                BitmapFactory.decodeStream(SourceInputStream(peeked, 1), null, options)
                (capture.exception as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val policy = request.orientationPolicy
                // The first policy ignores EXIF data, the second reads it only for supported MIME types.
                val exif = when (policy.ordinal) {
                    0 -> ExifOrientation.NONE
                    // Ordinal 2 reads EXIF whatever the MIME type.
                    1, 2 -> if (policy.ordinal == 1 && (mimeType == null || mimeType !in SupportedMimeTypes.types)) {
                        ExifOrientation.NONE
                    } else {
                        // Also read through a peek, so the later decode is not moved past the EXIF
                        // bytes.
                        val exifReader = ExifReader(
                            ExifStream(SourceInputStream(ChannelFactory.buffer(PeekSource(buffered)), 1))
                        )
                        val tag = exifReader.findTag("Orientation")
                        val orientation = if (tag != null) {
                            try {
                                tag.intValue(exifReader.byteOrder)
                            } catch (e: NumberFormatException) {
                                // An unparsable tag is treated as 1, the normal orientation.
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        ExifOrientation(exifReader.rotationDegrees(), flipped)
                    }

                    else -> throw d1_2(0)
                }
                val rotationDegrees = exif.rotationDegrees
                val isFlipped = exif.isFlipped
                (capture.exception as Exception?)?.let { throw it }
                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                var config = decodeOptions.config
                // A HARDWARE bitmap cannot be drawn with the software Canvas used for rotating
                // below, so ARGB_8888 is used instead.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha, so RGB_565 holds the same image in half the memory.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A 16-bit float source keeps its depth unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = source.metadata()
                // At original size, a density-scaled source is scaled by BitmapFactory from its
                // own density to the display's, with no sampling.
                if (metadata is DensityScaled && size == Dimension.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degrees the stored width is the displayed height, so the sides
                    // are swapped before comparing with the target.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = decodeOptions.scale
                    val dstWidth = if (size == Dimension.ORIGINAL) srcWidth else BitmapConfigs.toPx(size.width, scale)
                    val dstHeight = if (size == Dimension.ORIGINAL) srcHeight else BitmapConfigs.toPx(size.height, scale)
                    // If the source side is smaller than the target, this is highestOneBit(0) = 0,
                    // and the clamp below raises it to 1.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 keeps both sides at least the target size (smaller sample, larger
                    // multiplier), and ordinal 1 fits both within it. For a 4000x3000 source and a
                    // 1000x1000 target, the samples are 4 and 2. Ordinal 0 picks 2, giving
                    // 2000x1500, and then a multiplier of max(0.5, 0.667) = 0.667.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw d1_2(0)
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    val widthPercent = dstWidth / (srcWidth / sample)
                    val heightPercent = dstHeight / (srcHeight / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw d1_2(0)
                    }
                    if (decodeOptions.limitToSourceSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val isOriginalScale = multiplier == 1.0
                    options.inScaled = !isOriginalScale
                    // BitmapFactory scales by inTargetDensity / inDensity. Using Int.MAX_VALUE on
                    // one side keeps the ratio precise, e.g. a multiplier of 2.0 gives inDensity =
                    // MAX / 2.
                    if (!isOriginalScale) {
                        // The density pair encodes the remaining scale factor.
                        if (multiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // With unknown bounds the image is decoded at full size and unscaled.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                var bitmap: Bitmap? = buffered.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                (capture.exception as Exception?)?.let { throw it }
                if (bitmap == null) {
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the display density stops BitmapDrawable from rescaling the bitmap
                // again.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f
                    // The flip comes before the rotation, both about the centre. The mapped bounds
                    // then show how far the result left the origin, and the translate moves it
                    // back.
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // A quarter turn swaps the output's width and height.
                    val output = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(output).drawBitmap(bitmap, matrix, DecodeDefaults.paint)
                    // The unrotated bitmap is no longer needed once copied.
                    bitmap.recycle()
                    bitmap = output
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the image was downsampled or scaled in any way.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }

            10 -> (input as Iterable<*>).iterator()
            11 -> {
                WorkHelper.handle(input as WorkRecord)
                Unit
            }

            else -> {
                val workManager = input as WorkManager
                val database = workManager.database
                val context = workManager.context
                // From API 34 all jobs are cancelled through SchedulerAccess as well as one by one
                // below.
                if (Build.VERSION.SDK_INT >= 34) {
                    SchedulerAccess.jobScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = JobUtils.pendingJobs(context, jobScheduler)
                if (jobs != null && !jobs.isEmpty()) {
                    for (job in jobs) {
                        JobUtils.cancelJob(jobScheduler, (job as JobInfo).id)
                    }
                }
                val dao = database.u()
                val db = dao.database
                // Room rejects this blocking transaction when the thread is already inside a
                // suspending one.
                db.assertNotSuspendingTransaction()
                val statement = dao.statement
                // The statement is released even if the update throws. endTransaction rolls back
                // unless setTransactionSuccessful was reached.
                val compiled = statement.acquire()
                try {
                    db.beginTransaction()
                    try {
                        compiled.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(compiled)
                }
                // Scheduling only starts after jobs are cancelled and the update has committed.
                WorkCleanup.schedule(workManager.configuration, database, workManager.schedulers)
                Unit
            }
        }
    }
}
