/*
 * Dispatches one two-argument callback class on an integer kind, so a single type can serve as
 * many composable content blocks, measure blocks and input callbacks. Each instance holds a
 * subject and an action, and invoke casts them and its two arguments to whatever the chosen branch
 * expects, so a type mismatch fails with ClassCastException. Most branches take a ComposerImpl and
 * a changed-flags int, skip when the composer allows it, and otherwise call into layout,
 * navigation, list or overlay code or emit a layout node directly. Kind 20 builds a kind-19
 * instance of this class to carry its content into subcomposition.
 */
package app.actions

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animated.AnimationOwner
import animation.AnimatedContentScope
import changelist.Operations
import collections.CollectionHelpers
import composable.ComposableLambdaImpl
import composable.ComposableLambdas
import drawing.AlphaModifiers
import effects.DisposeLambda
import geometry.Offset
import gestures.DragDelta
import gestures.DragGestureNode
import items.LazyItems
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.HostContentLambda
import lambdas.WindowInsetsLambda
import layout.Arrangement
import layout.BoxLayout
import layout.BoxWithConstraintsScopeImpl
import layout.PaddingValues
import layout.RowMeasure
import layout.RowScopeInstance
import layout.WindowInsets
import lazylayout.CachedItemContent
import lazylayout.LazyLayoutItemContentFactory
import lazylayout.LazyLayoutItemProvider
import lazylayout.LazyLayoutMeasureScopeImpl
import lazylayout.LazySaveableStateHolder
import listing.ListingScope
import lists.ListSection
import material.ButtonSizes
import material.ContentLambda
import material.NavigationBarDimens
import material.NavigationBarItemColors
import material.ShapeTokens
import material.SlotHolder
import material.SlotRenderer
import material.SlotScope
import material.TitlePadding
import measure.MeasurePolicy
import measure.MeasureResult
import measure.NodeState
import measure.SubcomposeMeasureScope
import navcompose.ComposeNavigatorDestination
import navcompose.EntryDestination
import navcompose.content
import navigation.NavBackStackEntry
import node.ComposeUiNodeCompanion
import node.ItemContentLambda
import node.LayerBlock
import overlay.OverlayContent
import overlay.OverlayLayout
import overlay.OverlayState
import panes.PaneState
import pointer.PointerInputChange
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupLayoutLambda
import popup.SimpleStackPolicy
import routing.RouteState
import runtime.Composer
import runtime.ComposerHelpers
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import saveable.StateRegistry
import scaffold.PaneScaffold
import selection.SemanticsBlocks
import semantics.SemanticsModifiers
import support.RuntimeSupport
import tracker.VelocityTracker
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import unit.Constraints
import util.NodeHashes
import velocity.VelocityTracking
import runtime.end
import unit.value
import geometry.packedValue

/**
 * Two-argument lambda body. The kind selects which composable content,
 * measure block or callback runs.
 */
class ComposeContentLambda(
    @JvmField val subject: Any?,
    @JvmField val kind: Int,
    @JvmField val action: Any?,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Argument order differs from the primary constructor: action comes before kind here, and the
     * third parameter is dropped, so both call shapes build the same object.
     */
    constructor(subject: Any?, action: Any?, unused: Int, kind: Int) : this(subject, kind, action)
    /**
     * Builds the kind-17 overlay host, with the overlay state as subject and the host content as
     * action.
     */
    constructor(state: OverlayState, content: HostContent) : this(state, 17, content)
    /**
     * Builds the kind-8 title box. The content becomes subject and the optional leading slot
     * becomes action; kind 8 only checks whether leading is null, to decide the start padding.
     */
    constructor(
        leading: ((Any?, Any?) -> Any?)?,
        content: ((Any?, Any?) -> Any?)?,
    ) : this(content, 8, leading)

    /**
     * Each kind reads p1 and p2 differently. Most kinds take a ComposerImpl and a changed-flags
     * Number. Kind 14 takes two Numbers, kind 18 takes a pointer change and an Offset, and kinds
     * 20 and 22 take a SubcomposeMeasureScope and Constraints. Kinds 20 and 22 return a
     * MeasureResult and every other branch returns Unit. Any kind above 24 falls into the popup
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Shared by kinds 6 and 9, which hand it to their row content as the receiver scope.
        val rowScope = RowScopeInstance.INSTANCE
        // Only used by the popup branch, as the alpha while the popup position is still unknown.
        val hiddenAlpha = 0.0f
        // Sentinel that rememberedValue returns when nothing is stored yet. The remember steps
        // compare against it by identity to decide whether to build a new value.
        val empty = Composer.Empty
        val modifier = ModifierCompanion.INSTANCE
        val second = action
        val first = subject
        when (kind) {
            0 -> {
                // The changed flags are read only for the cast. Both inputs are forwarded
                // unconditionally, and there is no skip check on this path.
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                AndroidCompositionLocals_androidKt.a(
                    first as AndroidHostView,
                    second as (Any?, Any?) -> Any?,
                    composer,
                    ComposerHelpers.updateChangedFlags(1),
                )
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // The content is forwarded as a ComposableLambdaImpl, not a plain function type,
                // so the caller must have built it through the composable-lambda helpers.
                PaneScaffold.render(first as PaneState, second as ComposableLambdaImpl, composer, 49)
                return Unit
            }
            2 -> {
                val composer = p1 as ComposerImpl
                // The low two bits of the changed flags equal 2 when the caller reports its inputs
                // as unchanged. For example, flags 6 give 6 and 3 = 2, so the group is skipped if
                // the composer permits skipping, while flags 1 give 1 and the body runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as EntryDestination).content.invoke(second as NavBackStackEntry, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // subject is the list and action is the collection handed to the section renderer.
                // Neither is checked for emptiness here.
                ListSection.render(
                    first as List<*>,
                    second as Collection<*>,
                    composer,
                    ComposerHelpers.updateChangedFlags(1),
                )
                return Unit
            }
            4 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders the content under the given state registry, but only when the skip
                    // check above does not apply.
                    android.support.v4.media.session.b_2.g(
                        first as StateRegistry,
                        second as ComposableLambdaImpl,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // The back stack entry is the subject here, and the animated scope arrives as the
                // action.
                val entry = first as NavBackStackEntry
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The destination must be a ComposeNavigatorDestination. Any other destination
                    // type fails the cast below.
                    val destination = entry.destination
                    (destination as ComposeNavigatorDestination).content.invoke(
                        second as AnimatedContentScope,
                        entry,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            6 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier applies the minimum button size first and then the padding from
                    // subject, so the padding lies inside the minimum-size bounds.
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.a(
                                modifier,
                                ButtonSizes.MIN_WIDTH,
                                ButtonSizes.MIN_HEIGHT,
                            ),
                            first as PaddingValues,
                        )
                    val arrangement = Arrangement.Center
                    val alignment = Alignments.CenterVertically
                    val content = second as (Any?, Any?, Any?) -> Any?
                    val measurePolicy = RowMeasure.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(rowModifier, composer)
                    val factory = ComposeUiNodeCompanion.Constructor
                    // Node emission order: start a reusable node, then create a new node when
                    // inserting or reuse the existing one. Then apply the measure policy, the
                    // composition locals, the key hash and the modifier, run the content, and
                    // close with end(true). Content must run after these setters so it sees a
                    // fully configured parent.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(measurePolicy, composer, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key-hash setter runs only on insert or when the remembered hash differs,
                    // which avoids re-applying an unchanged value on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHashes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(materialized, composer, ComposeUiNodeCompanion.SetModifier)
                    // The rowScope receiver is passed with flags 6, the same value that the skip
                    // check above treats as unchanged.
                    content.invoke(rowScope, composer, 6)
                    composer.end(true)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The slot is read from the holder at call time, so a new slot on the holder
                    // takes effect on the next recomposition.
                    SlotRenderer.render((first as SlotHolder).slot, second as ComposableLambdaImpl, composer, 0)
                }
                return Unit
            }
            8 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill=true makes the box take the remaining width. The start
                    // padding is TitlePadding.START only when a leading slot exists, and 0
                    // otherwise.
                    val boxModifier =
                        androidx.compose.foundation.layout.a_2.n(
                            LayoutWeightElement(1.0f, true),
                            if ((second as ((Any?, Any?) -> Any?)?) != null) TitlePadding.START else 0f,
                            0.0f,
                            0f,
                            0.0f,
                            10,
                        )
                    // The title content is invoked with no receiver scope and flags 0, inside a
                    // top-start box.
                    val content = first as (Any?, Any?) -> Any?
                    val measurePolicy = BoxLayout.maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(boxModifier, composer)
                    val factory = ComposeUiNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(measurePolicy, composer, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHashes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(materialized, composer, ComposeUiNodeCompanion.SetModifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fills the full width, adds the window insets through a composed modifier,
                    // and sets the height from NavigationBarDimens.HEIGHT. The semantics mark the
                    // row as a selectable group.
                    val filled = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val insets = first as WindowInsets
                    val rowModifier =
                        SemanticsModifiers.semantics(
                            androidx.compose.foundation.layout.c_2.b(
                                ComposedModifiers.composed(filled, WindowInsetsLambda(9, insets)),
                                0.0f,
                                NavigationBarDimens.HEIGHT,
                                1,
                            ),
                            false,
                            SemanticsBlocks.SELECTABLE_GROUP,
                        )
                    // Items are spaced by the horizontal item padding and centred vertically.
                    val arrangement = Arrangement.spacedBy(NavigationBarDimens.ITEM_HORIZONTAL_PADDING)
                    val alignment = Alignments.CenterVertically
                    val content = second as ComposableLambdaImpl
                    val measurePolicy = RowMeasure.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(rowModifier, composer)
                    val factory = ComposeUiNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(measurePolicy, composer, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHashes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(materialized, composer, ComposeUiNodeCompanion.SetModifier)
                    content.invoke(rowScope, composer, 6)
                    composer.end(true)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                val progress = first as State
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tags the modifier with the layout id "indicator", so a parent layout can
                    // find this box among its measurables.
                    val indicatorModifier = androidx.compose.ui.layout.a_2.c(modifier, "indicator")
                    // The layer block is rebuilt only when the progress State object changes
                    // identity or nothing is remembered yet. Otherwise the cached block is reused,
                    // and it reads progress itself when it runs.
                    val progressChanged = composer.changed(progress)
                    var layerBlock = composer.rememberedValue()
                    if (progressChanged || layerBlock === empty) {
                        layerBlock = LayerBlock(21, progress)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(indicatorModifier, layerBlock as (Any?) -> Any?)
                    // The indicator color comes from the item colors in action, and the shape
                    // comes from ShapeTokens.
                    val color = (second as NavigationBarItemColors).indicatorColor
                    BoxLayout.box(
                        0,
                        androidx.compose.foundation.a_2.b(layered, color, ShapeTokens.value(5, composer)),
                        composer,
                    )
                }
                return Unit
            }
            11 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = first as ComposableLambdaImpl
                    val scope = second as SlotScope?
                    content.invoke(scope!!, composer, 0)
                }
                return Unit
            }
            12 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // Forwards the route state and a one-argument callback without any skip check.
                android.support.v4.media.session.b_2.b(first as RouteState, second as (Any?) -> Any?, composer, 1)
                return Unit
            }
            13 -> {
                // Counts items so that those without a key get distinct implicit ids. Its negative
                // test below catches Int overflow after more than Int.MAX_VALUE items.
                var index = 0
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each element must be a Pair of a nullable Long key and a three-argument
                    // content function.
                    val items = first as ArrayList<*>
                    val scope = second as ListingScope
                    val size = items.size
                    var position = 0
                    while (position < size) {
                        val element = items[position]
                        position++
                        val nextIndex = index + 1
                        if (index < 0) {
                            CollectionHelpers.throwIndexOverflow()
                        }
                        val entry = element as Pair<*, *>
                        var key = entry.first as Long?
                        val itemContent = entry.second as (Any?, Any?, Any?) -> Any?
                        if (key != null && key == Long.MIN_VALUE) {
                            key = null
                        }
                        // Items without an explicit key get ids counted down from a reserved range.
                        val id = key ?: (-4611686018427387904L - index)
                        if (id == Long.MIN_VALUE) {
                            throw IllegalStateException("Implicit list item ids exhausted.")
                        }
                        // Each item's content is wrapped in a composable lambda with a fixed group
                        // key, so items keep stable group identity across recompositions.
                        android.support.v4.media.session.b_2.f(
                            id,
                            scope,
                            ComposableLambdas.composableLambda(composer, -163738694, ItemContentLambda(12, itemContent)),
                            composer,
                            384,
                        )
                        // The index advances only after the item is emitted, so the first item
                        // uses index 0.
                        index = nextIndex
                    }
                }
                return Unit
            }
            14 -> {
                // Animation frame callback. It writes the current value and velocity into the
                // owner's state and records the value in a FloatRef that the caller can read after
                // the animation ends.
                val value = (p1 as Number).toFloat()
                val velocity = (p2 as Number).toFloat()
                val state = (first as AnimationOwner).state
                state.valueState.setFloatValue(value)
                state.velocityState.setFloatValue(velocity)
                (second as Ref.FloatRef).element = value
                return Unit
            }
            15 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                (first as OverlayContent).render(
                    second as OverlayState,
                    composer,
                    ComposerHelpers.updateChangedFlags(1),
                )
                return Unit
            }
            16 -> {
                val composer = p1 as ComposerImpl
                (p2 as Number).toInt()
                // The changed flags are recomputed from a constant 385, not from the incoming p2,
                // so the caller's flags are not propagated.
                OverlayLayout.render(
                    first as OverlayState,
                    second as ComposableLambdaImpl,
                    composer,
                    ComposerHelpers.updateChangedFlags(385),
                )
                return Unit
            }
            17 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = first as OverlayState
                    // The host content is remembered as a composable lambda bound to this overlay
                    // state, so OverlayLayout receives the same lambda instance across
                    // recompositions.
                    OverlayLayout.render(
                        state,
                        ComposableLambdas.rememberComposableLambda(
                            1156688164,
                            HostContentLambda(second as HostContent, 4, state),
                            composer,
                        ),
                        composer,
                        384,
                    )
                }
                return Unit
            }
            18 -> {
                // Drag callback. It feeds the pointer change to the velocity tracker and then
                // posts the packed drag offset to the node's channel.
                val change = p1 as PointerInputChange
                val delta = (p2 as Offset).packedValue
                VelocityTracking.addPointerInputChange(first as VelocityTracker, change)
                val channel = (second as DragGestureNode).channel
                // trySend does not suspend. When the channel is absent, closed or full, the delta
                // is dropped and the failure result is ignored.
                channel?.trySend(DragDelta(delta))
                return Unit
            }
            19 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as ComposableLambdaImpl).invoke(second as BoxWithConstraintsScopeImpl, composer, 0)
                }
                return Unit
            }
            20 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                // The scope is rebuilt on every measure pass, so the content always sees the
                // constraints of the current pass.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                val content = ComposeContentLambda(second as ComposableLambdaImpl, 19, boxScope)
                // Subcomposes under the slot id Unit, so repeated passes reuse the same
                // subcomposition and only recompose it.
                val measurables = scope.subcompose(Unit, ComposableLambdaImpl(-1945019079, content, true))
                // subject supplies the measure policy, which lays out the subcomposed measurables
                // under the same constraints.
                return (first as MeasurePolicy).measure(scope, measurables, constraints)
            }
            21 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                val factory = first as LazyLayoutItemContentFactory
                val cached = second as CachedItemContent
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    // Starts from the cached index. For example, if lastKnownIndex is 5 but the
                    // provider now has 3 items, or the key at 5 differs, the index is looked up
                    // again by key.
                    var index = cached.lastKnownIndex
                    val key = cached.key
                    // The item may have moved since it was last composed; look it up by key.
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        // The cache is updated only on a hit, so a missing key keeps the old index
                        // for the next attempt.
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    // The two branches use distinct replace groups, so switching between present
                    // and missing content replaces the group instead of mismatching slots. The
                    // missing case emits an empty group.
                    if (index != -1) {
                        composer.startReplaceGroup(-660479623)
                        LazyItems.skippableItem(
                            itemProvider,
                            factory.saveableStateHolder,
                            index,
                            cached.key,
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-660272047)
                        composer.end(false)
                    }
                    // The dispose callback is rebuilt only for a new CachedItemContent instance.
                    // The effect is keyed on the item key, so it is disposed and re-run when the
                    // key changes.
                    val cachedChanged = composer.changedInstance(cached)
                    var effect = composer.rememberedValue()
                    if (cachedChanged || effect === empty) {
                        effect = DisposeLambda(19, cached)
                        composer.updateRememberedValue(effect)
                    }
                    ComposerHelpers.disposableEffect(key, effect as (Any?) -> Any?, composer)
                }
                return Unit
            }
            22 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                // Wraps the subcompose scope so the user measure block in action can compose items
                // through the content factory.
                val measureScope = LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, scope)
                // The unpacked constraints are boxed again as Constraints because the measure
                // block takes a generic argument.
                return (second as (Any?, Any?) -> Any?).invoke(measureScope, Constraints(constraints)) as MeasureResult
            }
            23 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                val holder = first as LazySaveableStateHolder
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A fresh saveable holder is remembered and stored into the lazy holder before
                    // the content runs, so the content sees the wrapped holder in the same
                    // composition.
                    val wrapped = RuntimeSupport.rememberSaveableStateHolder(composer)
                    holder.wrappedHolderState.value = wrapped
                    (second as ComposableLambdaImpl).invoke(holder, composer, 0)
                }
                return Unit
            }
            24 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The active flag is read from state, so a change to it triggers recomposition
                    // of this group.
                    val value = (first as NodeState).activeState.value as Boolean
                    val active: Boolean = value
                    val content = second as (Any?, Any?) -> Any?
                    composer.startReusableGroup(value)
                    val activeChanged = composer.changed(active)
                    composer.startReplaceGroup(-869707859)
                    // Active content is composed normally. The inactive path must not emit any
                    // nodes in this group before deactivating, which the error check enforces.
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        // Deactivates the content group instead of removing it.
                        if (composer.groupNodeCount != 0) {
                            ComposerHelpers.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // When inserting there is nothing to deactivate. When the flag is
                        // unchanged, the already deactivated group is skipped as it is.
                        if (!composer.inserting) {
                            if (!activeChanged) {
                                composer.skipReaderToGroupEnd()
                            } else {
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composer.changeListWriter
                                // On a change to inactive, the composer records a deactivate
                                // operation, drops pending invalidations inside the group's range
                                // so its scopes do not recompose, and then moves the reader past
                                // the group.
                                writer.pushSlotTableOperationPreamble(false)
                                writer.changeList.operations.push(Operations.DeactivateCurrentGroup)
                                ComposerHelpers.removeRange(start, end, composer.invalidations)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // This end closes the replace group, and the end below closes the reusable
                    // group.
                    composer.end(false)
                    // Leaving the group where reuse began turns reuse mode off. A reusingGroup of
                    // -1 means no group is being reused.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.end(false)
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // The popup branch handles kind 25 and any other value not matched above.
                val popupLayout = first as PopupLayout
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, PopupLambdas.SEMANTICS)
                    // The size-change callback is rebuilt only for a new PopupLayout instance and
                    // is otherwise taken from the remember slot.
                    val layoutChanged = composer.changedInstance(popupLayout)
                    var onSizeChanged = composer.rememberedValue()
                    if (layoutChanged || onSizeChanged === empty) {
                        onSizeChanged = PopupLayoutLambda(popupLayout, 1)
                        composer.updateRememberedValue(onSizeChanged)
                    }
                    // Stay invisible until the popup position can be calculated.
                    val popupModifier =
                        AlphaModifiers.alpha(
                            androidx.compose.ui.layout.a_2.e(semanticsModifier, onSizeChanged as (Any?) -> Any?),
                            if (popupLayout.canCalculatePosition) 1.0f else hiddenAlpha,
                        )
                    // The content reads the MutableState held in action and is remembered, so the
                    // node keeps the same content lambda.
                    val content =
                        ComposableLambdas.rememberComposableLambda(
                            606497925,
                            ContentLambda(second as MutableState, 4),
                            composer,
                        )
                    // The popup node uses a simple stack measure policy and is emitted in the same
                    // order as the other node branches.
                    val measurePolicy = SimpleStackPolicy.INSTANCE
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(popupModifier, composer)
                    val factory = ComposeUiNodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(measurePolicy, composer, ComposeUiNodeCompanion.SetMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHashes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(materialized, composer, ComposeUiNodeCompanion.SetModifier)
                    // Flags 6 are passed to the remembered content.
                    content.invoke(composer, 6)
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
