/*
 * Renders one item of a lazy feed list by emitting Compose layout nodes directly through the
 * Composer. The kind value picks the layout: 0 gives a full-width column holding a separator and a
 * NoteCard, and any other value gives a fixed-width rounded pick card with an author row, an
 * optional title, a body and a like/comment footer. Each branch first works out from the changed
 * flags whether it may skip. It then reads posts[index], remembers a click handler keyed on the
 * navigator and the note, and opens and closes nodes and groups in strictly nested pairs. Like and
 * comment figures prefer CacheRegistry entries over the note's own fields.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import node.ComposeUiNodeCompanion as ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.Note
import app.feed.RelativeTime
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.font.FontWeight

// Feed list item: a full-width note card (kind 0) or a fixed-size pick card (any other kind)
class PostItemContent(
    val posts: ArrayList<Note>,
    val viewModel: AppNavigator,
    val kind: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called by the lazy list for each item with its scope, its position and the caller's changed
     * flags. The index must lie within posts, or the lookup throws IndexOutOfBoundsException. Both
     * branches share the same skip test and node-emitting pattern and differ only in what they
     * emit.
     */
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when neither the scope nor the index changed
                var dirty = changed
                // Bits 0x6 describe the scope. When the caller left them at 0, the composer
                // compares p1 itself and records 4 if it changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(p1)) 4 else 2) or changed
                }
                // Bits 0x30 hold the index in the same way: 32 when it differs from the last
                // composition, 16 when it matches.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Masking with 0x93 and comparing to 146 (0x92) requires scope-unchanged (2),
                // index-unchanged (16) and bit 0x80 from the incoming flags. For example, changed
                // = 0x80 with nothing new gives dirty = 0x82 | 0x10 = 0x92, so the item skips
                // while the composer is skipping. With changed = 0 the masked value is 0x12, so
                // this branch recomposes.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val note = posts[index]
                    // Every node started below is ended before this group closes, which keeps the
                    // slot table balanced.
                    composer.startReplaceableGroup(-479588200)
                    val modifier = Modifier.fillMaxWidth(1.0F)
                    // This is the column node for the whole note item. The key hash and
                    // composition locals are read before the node starts, and the modifier is
                    // materialized against them. The node is then created on first insertion or
                    // reused on later passes.
                    val layer = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(layer, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged item skips this update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Draws the separator above the card, inset 16dp on each side.
                    FeedWidgets.Separator(Modifier.padding(horizontal = 16.dp), 0L, composer, 6, 2)
                    val navigator = viewModel
                    // changedInstance compares by identity. A new navigator or a new Note object
                    // forces a fresh handler; otherwise the remembered one is reused, so NoteCard
                    // gets the same lambda across recompositions.
                    val invalid = composer.changedInstance(navigator) or composer.changedInstance(note)
                    var p = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been filled, which is the case on
                    // first composition.
                    if (invalid || p === Composer.Empty) {
                        p = PostClickHandler(navigator, note, 0)
                        composer.updateRememberedValue(p)
                    }
                    // The remembered value comes back untyped and is cast to the no-argument click
                    // lambda that NoteCard takes.
                    @Suppress("UNCHECKED_CAST")
                    CommunityComposables.NoteCard(note, p as () -> Unit, false, composer, 0, 4)
                    // Ends the column node before the replaceable group closes; reversing these
                    // two calls would break the nesting.
                    composer.endNode()
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                // Skip when neither the scope nor the index changed
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(p1)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val pick = posts[index]
                    composer.startReplaceableGroup(1533292206)
                    // A cached (liked, count) pair for this noteId takes precedence over the
                    // note's own fields. Its parts are cast, so an entry holding other types
                    // throws ClassCastException. For example, if the cache holds (true, 12) while
                    // the note says (false, 11), the footer shows the filled like icon in the
                    // accent color and 12 passed through Formatters.compactCount.
                    val states = CacheRegistry.stateCache
                    val key = pick.id
                    val noteKind = pick.kind
                    val cache = states[key]
                    val (liked, likes) = if (cache != null) {
                        cache.first as Boolean to (cache.second as Number).toInt()
                    } else
                        pick.liked to pick.likes
                    // The card is 286dp wide and at least 196dp tall. Clip comes before
                    // background, so the fill takes the 10dp rounded shape.
                    val modal = Modifier.width(286.dp)
                            .heightIn(min = 196.dp)
                    val colored = modal.clip(RoundedCornerShape(10.dp))
                            .background(CommunityComposables.getBackgroundColor(), RectangleShape)
                    val navigator = viewModel
                    val invalid = composer.changedInstance(navigator) or composer.changedInstance(pick)
                    // Same remember rule as the note branch: a new navigator or pick rebuilds the
                    // handler. Here the third argument is 1 instead of 0.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = PostClickHandler(navigator, pick, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val click = colored.clickable(onClickLabel = "Open post", onClick = onClick as () -> Unit)
                    // Padding follows clickable, so the tap area covers the whole card, including
                    // the 14dp inset. The test tag joins the noteId, so noteId 42 gives "pick-42".
                    val tag = click.padding(14.dp).testTag("pick-$key")

                    // Card column
                    val col = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val colHash = composer.compoundKeyHash
                    val colLocals = composer.currentCompositionLocalMap
                    val colModifier = composer.materialize(tag)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(col, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(colLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != colHash) {
                        NodeUpdates.setCompositeKeyHash(colHash, composer, colHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(colModifier, ComposeUiNode.SetModifier)

                    // Author row: avatar and name/time column
                    val authorRow = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val authorHash = composer.compoundKeyHash
                    val authorLocals = composer.currentCompositionLocalMap
                    val authorModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(authorRow, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(authorLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != authorHash) {
                        NodeUpdates.setCompositeKeyHash(authorHash, composer, authorHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(authorModifier, ComposeUiNode.SetModifier)
                    FeedWidgets.Avatar(pick.avatar, pick.initials, 32, composer, 384)
                    Spacer(Modifier.width(8.dp), composer)
                    // The weight must be positive. With the constant 1.0 the check passes, and the
                    // element, with fill set, stretches the name column over the width left after
                    // the avatar and gap.
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0F, true)
                    val nameColumn = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val nameColumnHash = composer.compoundKeyHash
                    val nameColumnLocals = composer.currentCompositionLocalMap
                    val nameColumnModifier = composer.materialize(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(nameColumn, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(nameColumnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != nameColumnHash) {
                        NodeUpdates.setCompositeKeyHash(nameColumnHash, composer, nameColumnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(nameColumnModifier, ComposeUiNode.SetModifier)

                    // Name row: author name and verified badge
                    val nameRow = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val nameRowHash = composer.compoundKeyHash
                    val nameRowLocals = composer.currentCompositionLocalMap
                    val nameRowModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(nameRow, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(nameRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != nameRowHash) {
                        NodeUpdates.setCompositeKeyHash(nameRowHash, composer, nameRowHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(nameRowModifier, ComposeUiNode.SetModifier)
                    val authorName = pick.authorName
                    val nameStyle = CommunityComposables.titleStyle().copy(
                        color = CommunityComposables.textColor(), fontWeight = FontWeight.Bold
                    )
                    // The name text gets weight 1 without fill, so it takes no more than the
                    // leftover width and the 3dp gap and 13dp badge stay visible after it.
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    Text(authorName, LayoutWeightElement(1.0F, false), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, nameStyle,
                        composer, 0, 3120, 55292)
                    Spacer(Modifier.width(3.dp), composer)
                    val badge = FeedIcons.Verified
                    val badgeTint = CommunityComposables.accentColor()
                    Icon(badge, "Acme Daily newsroom", Modifier.size(13.dp), badgeTint, composer, 438, 0)
                    // Closes the name row, so the following timestamp Text lands in the name
                    // column beneath it.
                    composer.endNode()
                    Text(RelativeTime.format(pick.date), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        CommunityComposables.captionStyle().copy(fontSize = 11.sp), composer, 0, 0, 65534)
                    // These two calls close the name column and then the author row, in the
                    // reverse of their opening order.
                    composer.endNode()
                    composer.endNode()
                    Spacer(Modifier.height(10.dp), composer)

                    // Updates have no title
                    if (noteKind != "update") {
                        // Each branch opens a group with its own key, and both share the
                        // endReplaceableGroup below. A note switching to or from "update"
                        // therefore swaps groups rather than misreading the title's slots.
                        composer.startReplaceableGroup(-2056670485)
                        FeedWidgets.NoteTitle(pick.kindName, null, 0L, 0L, null, composer, 0, 30)
                        Spacer(Modifier.height(5.dp), composer)
                    } else {
                        composer.startReplaceableGroup(-2084315200)
                    }
                    composer.endReplaceableGroup()
                    val body = pick.text
                    val bodyStyle = CommunityComposables.bodyStyle().copy(
                        color = CommunityComposables.textColor(), fontSize = 15.sp, lineHeight = 21.sp
                    )
                    // Without a title the body gets one more line: 4 lines for titled kinds, 5 for
                    // "update". bodyLines is handed to the Text below.
                    val bodyLines = if (noteKind != "update") 4 else 5
                    // Same positive-weight check as above; the body text is weighted without fill
                    // inside the card column.
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    Text(body, LayoutWeightElement(1.0F, false), 0L, 0L, 0L, null, 0L, 2, false, bodyLines, 0, bodyStyle,
                        composer, 0, 48, 55292)
                    Spacer(v.a(), composer)
                    // Leaves 10dp between the body and the footer row.
                    Spacer(Modifier.height(10.dp), composer)

                    // Footer row: likes and comments
                    val footer = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(footer, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(footerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        NodeUpdates.setCompositeKeyHash(footerHash, composer, footerHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(footerModifier, ComposeUiNode.SetModifier)
                    // liked chooses both the icon and its tint: accent color when liked, muted
                    // color otherwise.
                    val likeIcon = if (liked) FeedIcons.LikeFilled else FeedIcons.LikeOutlined
                    val likeTint = if (liked) CommunityComposables.accentColor() else CommunityComposables.mutedColor()
                    Icon(likeIcon, null, Modifier.size(15.dp), likeTint, composer, 432, 0)
                    Spacer(Modifier.width(4.dp), composer)
                    Text(Formatters.compactCount(likes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        CommunityComposables.captionStyle(), composer, 0, 0, 65534)
                    Spacer(Modifier.width(14.dp), composer)
                    val commentIcon = FeedIcons.Comment
                    val commentTint = CommunityComposables.mutedColor()
                    // The comment icon and its tint do not depend on any state, unlike the like
                    // icon.
                    Icon(commentIcon, null, Modifier.size(15.dp), commentTint, composer, 438, 0)
                    Spacer(Modifier.width(4.dp), composer)
                    // A cached comment count for this noteId wins. On a miss (null), the note's
                    // own comments field is formatted instead.
                    val comments = CacheRegistry.commentCounts[key]
                    Text(Formatters.compactCount(comments ?: pick.comments), null, 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, CommunityComposables.captionStyle(), composer, 0, 0, 65534)
                    // Closes the footer row, then the card column, then the replaceable group
                    // opened at the start of this branch. This order must mirror the openings.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
