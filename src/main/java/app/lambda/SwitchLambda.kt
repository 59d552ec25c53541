/*
 * Runs one of 28 small zero-argument bodies, chosen by kind, for a single captured target. Every
 * body first casts target to the type it expects, so a kind paired with a target of another type
 * throws ClassCastException. The bodies cover layout placement and invalidation, text node
 * invalidation, input method setup, lazy and singleton creation, toggling, and a class-path scan
 * that builds file-system roots from directories and jar files. Kinds outside 0 to 27 fall through
 * to the ToggleState branch. Bodies with nothing to return give Unit, and the two text node kinds
 * give true.
 */
package app.lambda

import android.content.Context
import androidx.lifecycle.f1_2
import androidx.lifecycle.t0_2
import animation.AnimationState
import animation.IdleStatus
import appcontext.ContextSupport
import buffering.Sources
import cache.CacheEntry
import files.Path
import files.ZipFileSystem
import geometry.IntDimensions
import geometry.PackedSize
import gestures.Orientation
import graphics.LayerScope
import input.ImeHandle
import input.InputView
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Lambda
import layout.LayoutNode
import layout.LayoutNodeLayoutDelegate
import layout.MeasurePassDelegate
import layout.NodeCoordinator
import layout.NodeInvalidation
import meta.Property
import navigation.NavController
import navigation.NavInflater
import navigation.Route
import packing.Packing
import pathutil.PathSupport
import platform.InputSession
import platform.SessionOwner
import resource.Resource
import resourcefs.EocdRecord
import resourcefs.ResourceFileSystem
import resourcefs.ZipEntry
import resourcefs.ZipFiles
import scheduling.Task
import scope.Scopes
import textfield.FieldState
import textfield.ScrollerPosition
import textnode.SimpleTextNode
import textnode.TextNode
import toggle.ToggleState
import work.LazyHolder
import work.Repository
import work.RepositoryFactory
import wrap.Wrapped
import wrap.Wrapper

/**
 * Merged lambda whose body is selected by [kind]; [target] is the captured value.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Function0<Any?>, Lambda<Any?>(0) {
    /**
     * kind is a val set at construction, so an instance runs the same branch on every call.
     */
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val v = target as ToggleableNode
                // Passes the negated current value to the callback rather than changing value
                // here.
                v.onValueChange.invoke(!v.value)
                return Unit
            }
            1 -> {
                val v = target as LayoutNode
                val layoutDelegate = v.layoutDelegate
                val measurePassDelegate = layoutDelegate.measurePassDelegate
                measurePassDelegate.childDelegatesDirty = true
                val lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate
                // A layout node may have no lookahead delegate, and then only the measure pass
                // delegate is marked dirty.
                lookaheadPassDelegate?.childDelegatesDirty = true
                return Unit
            }
            2 -> {
                val v = target as MeasurePassDelegate
                val layoutDelegate = v.layoutDelegate
                val layoutNode = layoutDelegate.layoutNode
                // The counter is reset to 0 before children are placed, so this pass numbers
                // placements afresh.
                layoutDelegate.nextChildPlaceOrder = 0
                // Remember each child's place order and mark it as not placed yet.
                val children1 = layoutDelegate.layoutNode.children()
                val size1 = children1.size
                if (size1 > 0) {
                    val content1 = children1.content
                    var i = 0
                    do {
                        val measurePassDelegate = (content1[i] as LayoutNode).layoutDelegate.measurePassDelegate
                        measurePassDelegate.previousPlaceOrder = measurePassDelegate.placeOrder
                        // Integer.MAX_VALUE means not placed yet. Any child still holding it after
                        // placeChildren was skipped in this pass, and the third loop relies on
                        // that.
                        measurePassDelegate.placeOrder = Integer.MAX_VALUE
                        measurePassDelegate.isPlaced = false
                        // A usage state of 2 is moved to 3. Other states are left as they are.
                        if (measurePassDelegate.usageState == 2) {
                            measurePassDelegate.usageState = 3
                        }
                        i++
                    } while (i < size1)
                }
                val children2 = layoutNode.children()
                val size2 = children2.size
                if (size2 > 0) {
                    val content2 = children2.content
                    var i = 0
                    do {
                        (content2[i] as LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines.usedDuringParentLayout = false
                        i++
                    } while (i < size2)
                }
                // Placement has to run between the snapshot loops above and the comparison below,
                // or the old and new place orders could not be compared.
                v.innerCoordinator().measureResult().placeChildren()
                // Children whose place order changed need the parent to be redrawn.
                val children3 = layoutNode.children()
                val size3 = children3.size
                if (size3 > 0) {
                    val content3 = children3.content
                    var i = 0
                    do {
                        val child = content3[i] as LayoutNode
                        // Example: a child placed second last time (previous 1) and first now (0)
                        // differs, so the parent's z-sorted children and layer are invalidated. A
                        // child left at Integer.MAX_VALUE also has its whole subtree marked not
                        // placed.
                        if (child.layoutDelegate.measurePassDelegate.previousPlaceOrder != child.placeOrder()) {
                            layoutNode.onZSortedChildrenInvalidated()
                            layoutNode.invalidateLayer()
                            if (child.placeOrder() == Integer.MAX_VALUE) {
                                child.layoutDelegate.measurePassDelegate.markSubtreeAsNotPlaced()
                            }
                        }
                        i++
                    } while (i < size3)
                }
                val children4 = layoutNode.children()
                val size4 = children4.size
                if (size4 > 0) {
                    val content4 = children4.content
                    var i = 0
                    do {
                        val alignmentLines = (content4[i] as LayoutNode).layoutDelegate.measurePassDelegate.alignmentLines
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                        i++
                    } while (i < size4)
                }
                return Unit
            }
            3 -> {
                val v = target as LayoutNodeLayoutDelegate
                // Measures with the constraints already stored on the delegate. No new constraints
                // are supplied here.
                v.outerCoordinator().measure(v.measureConstraints)
                return Unit
            }
            4 -> {
                (target as NodeCoordinator).wrappedBy?.invalidateLayer()
                return Unit
            }
            5 -> {
                val v = target as Function1<LayerScope, Unit>
                val scope = NodeCoordinator.layerScope
                // The block runs against the single shared layer scope, and the outline is
                // computed only afterwards, so it reflects the shape, size, direction and density
                // the block set.
                v.invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }
            6 -> {
                return Wrapper(target as Wrapped)
            }
            7 -> {
                return t0_2.h(target as f1_2)
            }
            8 -> {
                // Cancels the session's coroutine scope with no cause.
                Scopes.cancel((target as InputSession).coroutineScope, null)
                return Unit
            }
            9 -> {
                (target as SessionOwner).session = null
                return Unit
            }
            10 -> {
                return target as Resource
            }
            11 -> {
                target as AnimationState
                // Resets the animation to idle by writing the shared status holder.
                target.status.value = IdleStatus
                return Unit
            }
            12 -> {
                return (target as FieldState).current()
            }
            13 -> {
                // A new scroller position for the given orientation, starting at offset 0.
                return ScrollerPosition(target as Orientation, 0.0f)
            }
            14 -> {
                target as IntDimensions
                val packed = Packing.pack(target.width, target.height)
                return PackedSize(packed)
            }
            15 -> {
                // The result is an all-null array with one slot per property, e.g. 3 properties
                // give 3 null entries.
                return arrayOfNulls<CacheEntry>((target as Array<Property>).size)
            }
            16 -> {
                // Looks up the input method manager through the context of the handle's view.
                return ((target as ImeHandle).view as android.view.View)
                    .context
                    .getSystemService("input_method") as android.view.inputmethod.InputMethodManager
            }
            17 -> {
                // false is the fullEditor flag of BaseInputConnection, so the connection is not a
                // full editor.
                return android.view.inputmethod.BaseInputConnection(
                    (target as InputView).view, false
                )
            }
            18 -> {
                (target as TextNode).layoutResult = null
                NodeInvalidation.invalidateSemantics(target)
                NodeInvalidation.invalidateMeasurement(target)
                NodeInvalidation.invalidateDraw(target)
                return true
            }
            19 -> {
                (target as SimpleTextNode).layoutResult = null
                NodeInvalidation.invalidateSemantics(target)
                NodeInvalidation.invalidateMeasurement(target)
                NodeInvalidation.invalidateDraw(target)
                return true
            }
            20 -> {
                target as NavController
                return NavInflater(target.context, target.navigatorProvider)
            }
            21 -> {
                return Route(target as String)
            }
            22 -> {
                val v = target as ResourceFileSystem
                val classLoader = v.classLoader
                val systemFileSystem = v.systemFileSystem
                // Class path roots that are plain directories.
                val directoryRoots = ArrayList<Pair<*, *>>()
                // An empty resource name lists the class path roots. Only file URLs become
                // directory roots; others map to null and are dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol == "file") {
                        Pair(systemFileSystem, PathSupport.toPath(File(url.toURI())))
                    } else {
                        null
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Class path roots that are jar files, found through their manifests.
                val jarRoots = ArrayList<Pair<*, *>>()
                // Each jar on the class path is found through its manifest URL, so a jar without a
                // manifest is not found this way.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<*, *>? = null
                    // Only URLs starting with jar:file: are opened. Any other URL, or one without
                    // a '!', adds no root.
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Example: "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF" is cut from
                            // index 4 up to the '!', which gives "file:/lib/a.jar", the jar's own
                            // file.
                            val zipPath: Path = PathSupport.toPath(File(URI.create(urlString.substring(4, suffixStart))))
                            // The handle must be closed on both paths: the catch below closes it
                            // on failure, and the code after the try closes it on success.
                            val fileHandle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // The fixed end record is 22 bytes, so the last place it can start
                                // is size minus 22. A file of 1000 bytes starts the scan at 978.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan goes back at most 65536 bytes, which covers the largest
                                // comment a 16-bit length allows. For the 1000-byte file, max(978
                                // - 65536, 0) = 0, so offsets 978 down to 0 are tried.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var entriesRead = 0L
                                var result: ZipFileSystem? = null
                                // Scan backwards for the end of central directory record.
                                do {
                                    val eocdSource = Sources.buffer(fileHandle.source(scanOffset))
                                    var record: EocdRecord? = null
                                    var commentByteCount = 0
                                    try {
                                        // If the signature does not match, record stays null and
                                        // the loop steps back one byte.
                                        if (eocdSource.readIntLe() == 101010256) {
                                            val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                            val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            // An archive counts as spanned, and is rejected, when
                                            // the entries on this disk differ from the total or
                                            // either disk number is nonzero.
                                            if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong() ||
                                                diskNumber != 0 || diskWithCentralDir != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte field before the central directory
                                            // offset, which is not needed here.
                                            eocdSource.skip(4L)
                                            // The mask reads the offset as an unsigned 32-bit
                                            // value, so offsets above 2^31 stay positive.
                                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment is read only to consume it. Its text is
                                            // discarded.
                                            eocdSource.readUtf8(commentByteCount)
                                        }
                                    } finally {
                                        eocdSource.close()
                                    }
                                    if (record != null) {
                                        var eocdRecord: EocdRecord = record
                                        // A zip64 locator, if present, points at the real record.
                                        val zip64LocatorOffset = scanOffset - 20
                                        if (zip64LocatorOffset > 0L) {
                                            Sources.buffer(fileHandle.source(zip64LocatorOffset)).use { locatorSource ->
                                                if (locatorSource.readIntLe() == 117853008) {
                                                    val diskWithCentralDir = locatorSource.readIntLe()
                                                    val zip64EocdOffset = locatorSource.readLongLe()
                                                    // The locator must name exactly 1 disk with the
                                                    // central directory on disk 0, or the archive is
                                                    // rejected as spanned.
                                                    if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    Sources.buffer(fileHandle.source(zip64EocdOffset)).use { zip64Source ->
                                                        val signature = zip64Source.readIntLe()
                                                        if (signature != 101075792) {
                                                            throw IOException(
                                                                "bad zip: expected " + ZipFiles.hex(101075792) +
                                                                    " but was " + ZipFiles.hex(signature)
                                                            )
                                                        }
                                                        // Skips 12 bytes to reach the disk numbers.
                                                        zip64Source.skip(12L)
                                                        val diskNumber = zip64Source.readIntLe()
                                                        val diskWithCentralDirStart = zip64Source.readIntLe()
                                                        val entryCount = zip64Source.readLongLe()
                                                        if (entryCount != zip64Source.readLongLe() ||
                                                            diskNumber != 0 || diskWithCentralDirStart != 0
                                                        ) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        // Skips 8 bytes to reach the 64-bit central
                                                        // directory offset.
                                                        zip64Source.skip(8L)
                                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                                        // The 64-bit count and offset replace those of the
                                                        // 32-bit record, but the comment length read earlier
                                                        // is kept.
                                                        eocdRecord = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                                    }
                                                }
                                            }
                                        }
                                        val entries = ArrayList<ZipEntry>()
                                        Sources.buffer(fileHandle.source(eocdRecord.centralDirectoryOffset)).use { directorySource ->
                                            val entryCount = eocdRecord.entryCount
                                            while (entriesRead < entryCount) {
                                                val entry = ZipFiles.readEntry(directorySource)
                                                // Each local header must lie before the central
                                                // directory. Otherwise the whole archive is
                                                // rejected.
                                                if (entry.offset >= eocdRecord.centralDirectoryOffset) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                // Entries whose path keepPath rejects are left out,
                                                // but they still count toward entriesRead, so the
                                                // loop stops after exactly entryCount entries.
                                                if (PathSupport.keepPath(entry.canonicalPath)) {
                                                    entries.add(entry)
                                                }
                                                entriesRead += 1L
                                            }
                                        }
                                        result = ZipFileSystem(zipPath, systemFileSystem, ZipFiles.buildIndex(entries))
                                        // The first valid record found from the end wins, and the
                                        // scan stops there.
                                        break
                                    }
                                    scanOffset += -1L
                                } while (scanOffset >= stopOffset)
                                // Reaching stopOffset without a record makes the whole jar fail
                                // with this exception.
                                result ?: throw IOException("not a zip: end of central directory signature not found")
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // Errors while closing after a successful read are ignored.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar is mounted at the resource file system's ROOT, paired with
                            // its own zip file system.
                            root = Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                return directoryRoots + jarRoots
            }
            23 -> {
                return (target as Function0<*>).invoke()
            }
            24 -> {
                return ContextSupport.resolve(target as Context)
            }
            25 -> {
                target as LazyHolder
                // Reading the value forces the lazy to initialize. The value itself is discarded.
                target.lazyValue.value
                return Unit
            }
            26 -> {
                val v = target as Repository
                val lock = Repository.factory
                // Holding the shared factory lock makes the null check and creation one step, so
                // concurrent callers get a single instance. The same lock object is passed to
                // create.
                synchronized(lock) {
                    var instance = Repository.instance
                    if (instance == null) {
                        instance = RepositoryFactory.create(lock, v.context)
                        Repository.instance = instance
                    }
                    return instance
                }
            }
            27 -> {
                return (target as Task).compute()
            }
            else -> {
                val v = target as ToggleState
                // The stored value is cast to Boolean and negated, so a null or non-Boolean value
                // would throw here.
                v.checked.value = !(v.checked.value as Boolean)
                return Unit
            }
        }
    }

    /**
     * Wraps any zero-argument function as kind 23, which just invokes it and returns its result.
     */
    constructor(funKt: Function0<*>) : this(23, funKt)
}
