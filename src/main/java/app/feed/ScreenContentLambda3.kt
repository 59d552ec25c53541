/*
 * Draws one of several small Compose pieces of a screen, picked by kind and bound to one
 * MutableState: buttons whose click handlers are remembered helpers holding that state, a code
 * field, a password field, a chooser for cancellation reasons, a save icon and a language label.
 * Each branch first lets an unchanged, skipping call keep its earlier output. It then either
 * remembers a handler once and hands it to a button, or builds a column layout node by hand, emits
 * the children and closes the node. Text and tint colors follow ThemeHelper: an explicit "dark" or
 * "light" setting wins, otherwise the dark-mode flag decides.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import node.ComposeUiNodeCompanion as ComposeUiNode
import androidx.compose.ui.unit.dp
import app.news.Translation
import app.ui.lambda.ActionButton
import app.ui.lambda.ButtonComposables
import app.ui.lambda.SwitchToggle
import app.ui.lambda.TextComponent

/**
 * Holds one shared state and a kind code fixed at construction. The state's expected type depends
 * on the kind, going by the casts below: a String for the code and password fields, a nullable
 * String for the reason chooser, a Boolean for the save icon and a nullable Translation for the
 * language label.
 */
internal class ScreenContentLambda3(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Compose calls this with the composer and a changed-flags mask. Nothing is returned, because
     * all output is emitted into the composer.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val someText = composer
                // When the low two bits of flags equal 2 and the composer is skipping, the inputs
                // count as unchanged, so the group ends early and the earlier output stays on
                // screen.
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                // rememberedValue returns Composer.Empty only the first time this slot is read.
                // The handler is therefore built once and the same instance is reused on every
                // later recomposition.
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 3)
                    someText.updateRememberedValue(state)
                }
                // Apart from the handler, the seventh argument, a FeedContent value, is the only
                // thing that differs between these button kinds. The two trailing integers are bit
                // masks passed through unchanged.
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.captionStyle, someText, 805306374, 510)
            }
            1 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                // Builds a column node by hand. The measure policy comes first. The node is then
                // created on first insertion or reused otherwise. Policy, composition locals, key
                // hash and modifier are written into it before any child is emitted.
                val apply = columnMeasurePolicy(Arrangement.Top, Alignment.Start, someText, 0)
                val fill = someText.compoundKeyHash
                val compositionLocalMap = someText.currentCompositionLocalMap
                val modifier = someText.materialize(Modifier)
                val layoutApplier = ComposeUiNode.Constructor
                someText.startReusableNode()
                if (someText.inserting) {
                    someText.createNode(layoutApplier)
                } else {
                    someText.useNode()
                }
                Updater<ComposeUiNode>(someText).set(apply, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(someText).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val function2 = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered hash differs,
                // so an unchanged node is not rewritten on each recomposition.
                if (someText.inserting || someText.rememberedValue() != fill) {
                    KeyHashUpdater.fill(fill, someText, fill, function2)
                }
                Updater<ComposeUiNode>(someText).set(modifier, ComposeUiNode.SetModifier)
                TextComponent.Text("Enter a code from your authenticator app.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, CommunityComposables.labelStyle, someText, 6, 0, 65534)
                SpacerComposable.Spacer(Modifier.height(8.dp), someText)
                val g2 = this.state
                val value = g2.value as String
                var onValueChange = someText.rememberedValue()
                if (onValueChange == Composer.Empty) {
                    // This handler is remembered once, and StateUpdateLambda code 12 links the
                    // typed text to the shared state, which must hold a String here.
                    onValueChange = StateUpdateLambda(g2, 12)
                    someText.updateRememberedValue(onValueChange)
                }
                StoryComponents.labeledTextField(value, onValueChange as Function1<String, Unit>, "Code", null, false, 0, false, null, 0, null, someText, 432, 1016)
                // endNode closes the column opened by startReusableNode, so every child has to be
                // emitted between the two calls.
                someText.endNode()
            }
            2 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 2)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.handleW3, someText, 805306374, 510)
            }
            3 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 8)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.handleN, someText, 805306374, 510)
            }
            4 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 9)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.handleP3, someText, 805306374, 510)
            }
            5 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 10)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.borderKey, someText, 805306374, 510)
            }
            6 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    state = LambdaHost(this.state, 1)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.captionStyle3, someText, 805306374, 510)
            }
            7 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                val apply = columnMeasurePolicy(Arrangement.Top, Alignment.Start, someText, 0)
                val fill = someText.compoundKeyHash
                val compositionLocalMap = someText.currentCompositionLocalMap
                val modifier = someText.materialize(Modifier)
                val layoutApplier = ComposeUiNode.Constructor
                someText.startReusableNode()
                if (someText.inserting) {
                    someText.createNode(layoutApplier)
                } else {
                    someText.useNode()
                }
                Updater<ComposeUiNode>(someText).set(apply, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(someText).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val function2 = ComposeUiNode.SetCompositeKeyHash
                if (someText.inserting || someText.rememberedValue() != fill) {
                    KeyHashUpdater.fill(fill, someText, fill, function2)
                }
                Updater<ComposeUiNode>(someText).set(modifier, ComposeUiNode.SetModifier)
                TextComponent.Text("You keep R+ until the end of the period you paid for. Why are you leaving?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, CommunityComposables.labelStyle, someText, 6, 0, 65534)
                // The loop sits inside a replaceable group, so its slots for the four rows are
                // started and ended as one unit.
                someText.startReplaceableGroup(781456468)
                // One selectable row per cancellation reason: key to store, label to show
                for ((key, label) in listOf("price" to "Too expensive", "time" to "Not enough time to read", "content" to "Not what I expected", "other" to "Something else")) {
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    // changed(key) compares the key with the value recorded in its slot and
                    // records it. A row whose key differs from the last composition gets a fresh
                    // click handler instead of a stale one.
                    val keyChanged = someText.changed(key)
                    var onRowClick = someText.rememberedValue()
                    val selection = this.state
                    val empty = Composer.Empty
                    if (keyChanged || onRowClick == empty) {
                        onRowClick = OptionSelectLambda(key, selection, 0)
                        someText.updateRememberedValue(onRowClick)
                    }
                    // The whole row is clickable and padded 8 dp above and below. Its click runs
                    // OptionSelectLambda code 0 for this row's key.
                    val rowModifier = fullWidth.clickable(onClick = onRowClick as Function0<Unit>).padding(vertical = 8.dp)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, someText, 0)
                    val rowHash = someText.compoundKeyHash
                    val rowLocals = someText.currentCompositionLocalMap
                    val rowMaterialized = someText.materialize(rowModifier)
                    val rowApplier = ComposeUiNode.Constructor
                    someText.startReusableNode()
                    if (someText.inserting) {
                        someText.createNode(rowApplier)
                    } else {
                        someText.useNode()
                    }
                    Updater<ComposeUiNode>(someText).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(someText).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val rowSetHash = ComposeUiNode.SetCompositeKeyHash
                    if (someText.inserting || someText.rememberedValue() != rowHash) {
                        KeyHashUpdater.fill(rowHash, someText, rowHash, rowSetHash)
                    }
                    Updater<ComposeUiNode>(someText).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // A row counts as selected only when the stored value equals its key. A null
                    // state selects no row, and a state of "time" marks only the second row.
                    val isSelected = (selection.value as String?) == key
                    // This second changed call reads its own slot, so the toggle's handler,
                    // OptionSelectLambda code 1, is rebuilt on its own when the key changes.
                    val keyChangedAgain = someText.changed(key)
                    var onSelect = someText.rememberedValue()
                    if (keyChangedAgain || onSelect == empty) {
                        onSelect = OptionSelectLambda(key, selection, 1)
                        someText.updateRememberedValue(onSelect)
                    }
                    SwitchToggle(isSelected, onSelect as Function0<Unit>, null, false, null, someText, 0, 60)
                    val baseStyle = CommunityComposables.defaultTextStyle()
                    // An explicit "dark" or "light" theme wins; otherwise the dark-mode flag decides
                    val dark = when (ThemeHelper.autoTheme.value as String?) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeHelper.darkMode.value as Boolean
                    }
                    // The option text takes one of two fixed colors, chosen by the theme result
                    // above.
                    val optionStyle = baseStyle.copy(color = Color(if (dark) 4293782503L else 4279308561L))
                    TextComponent.Text(label, VerticalAlignElement(), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, optionStyle, someText, 0, 0, 65532)
                    someText.endNode()
                }
                // The loop's group is closed before the column node, which keeps the start and end
                // calls nested.
                someText.endReplaceableGroup()
                someText.endNode()
            }
            8 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    // Unlike the LambdaHost buttons, this kind remembers ActionListener code 2 as
                    // its click handler.
                    state = ActionListener(this.state, 2)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.handleK1, someText, 805306374, 510)
            }
            9 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                val state = this.state
                // The state must hold a non-null Boolean. True picks IconSet.on and the first
                // color pair. False picks IconSet.off and the same text color pair used elsewhere
                // in this class.
                val icon = if (state.value as Boolean) IconSet.on else IconSet.off
                val booleanValue = state.value as Boolean
                val dark = when (ThemeHelper.autoTheme.value as String?) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeHelper.darkMode.value as Boolean
                }
                val tint = if (booleanValue) {
                    Color(if (dark) 4294067514L else 4292739072L)
                } else {
                    Color(if (dark) 4293782503L else 4279308561L)
                }
                ActionButton.actionButton(icon, "Save", null, tint, someText, 48, 4)
            }
            10 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                val state = this.state
                // A non-null Translation puts its name after "Language: ", so one named Spanish
                // shows "Language: Spanish". A null state shows the prompt text instead.
                val text = if ((state.value as Translation?) != null) {
                    val value = state.value as Translation?
                    "Language: ${value?.name}"
                } else {
                    "Read in another language"
                }
                val baseStyle = CommunityComposables.labelTextStyle()
                val dark = when (ThemeHelper.autoTheme.value as String?) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeHelper.darkMode.value as Boolean
                }
                TextComponent.Text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, baseStyle.copy(color = Color(if (dark) 4293782503L else 4279308561L)), someText, 0, 0, 65534)
            }
            11 -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                // This column is built the same way as in kind 1, but with a password prompt, a 10
                // dp gap and a password field.
                val apply = columnMeasurePolicy(Arrangement.Top, Alignment.Start, someText, 0)
                val fill = someText.compoundKeyHash
                val compositionLocalMap = someText.currentCompositionLocalMap
                val modifier = someText.materialize(Modifier)
                val layoutApplier = ComposeUiNode.Constructor
                someText.startReusableNode()
                if (someText.inserting) {
                    someText.createNode(layoutApplier)
                } else {
                    someText.useNode()
                }
                Updater<ComposeUiNode>(someText).set(apply, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(someText).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val function2 = ComposeUiNode.SetCompositeKeyHash
                if (someText.inserting || someText.rememberedValue() != fill) {
                    KeyHashUpdater.fill(fill, someText, fill, function2)
                }
                Updater<ComposeUiNode>(someText).set(modifier, ComposeUiNode.SetModifier)
                TextComponent.Text("For your security, enter your password to continue.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, CommunityComposables.defaultTextStyle(), someText, 6, 0, 65534)
                SpacerComposable.Spacer(Modifier.height(10.dp), someText)
                val g3 = this.state
                val value = g3.value as String
                var onValueChange = someText.rememberedValue()
                if (onValueChange == Composer.Empty) {
                    // StateUpdateLambda code 22 is the remembered change handler that links the
                    // password text to the shared state.
                    onValueChange = StateUpdateLambda(g3, 22)
                    someText.updateRememberedValue(onValueChange)
                }
                // Unlike the code field, this call passes true as its fifth argument and uses
                // different trailing masks.
                StoryComponents.labeledTextField(value, onValueChange as Function1<String, Unit>, "Password", null, true, 0, false, null, 0, null, someText, 25008, 1000)
                someText.endNode()
            }
            else -> {
                val someText = composer
                if ((flags and 3) == 2 && someText.skipping) {
                    someText.skipToGroupEnd()
                    return
                }
                var state = someText.rememberedValue()
                if (state == Composer.Empty) {
                    // Any kind above 11 lands here, with ActionListener code 29 as the remembered
                    // click handler.
                    state = ActionListener(this.state, 29)
                    someText.updateRememberedValue(state)
                }
                ButtonComposables.button(state as Function0<Unit>, null, false, null, null, null, FeedContent.counterStyle, someText, 805306374, 510)
            }
        }
    }
}
