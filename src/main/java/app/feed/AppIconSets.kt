// The app's icon sets (IconSet, AppIcons, FeedIcons) as the screens name them, each a material icon chosen by its name.
package app.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.outlined.*
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the tab bar, the menus, the settings rows and the what's-new list. */
object IconSet {
    // Bottom navigation tabs.
    @JvmField val home: ImageVector = Icons.Outlined.Home
    @JvmField val sections: ImageVector = Icons.Outlined.GridView
    @JvmField val latest: ImageVector = Icons.Outlined.Schedule
    @JvmField val saved: ImageVector = Icons.Outlined.BookmarkBorder
    @JvmField val account: ImageVector = Icons.Outlined.AccountCircle

    // Community notes and story menus.
    @JvmField val Pin: ImageVector = Icons.Outlined.PushPin
    /**
     * Verified is the filled badge, the same vector as FeedIcons.Verified. Heart and HeartFilled
     * are the outline and filled forms of one heart shape, so switching between them changes only
     * the fill.
     */
    @JvmField val Verified: ImageVector = Icons.Filled.Verified
    @JvmField val Heart: ImageVector = Icons.Outlined.FavoriteBorder
    @JvmField val HeartFilled: ImageVector = Icons.Filled.Favorite
    @JvmField val Comment: ImageVector = Icons.Outlined.ChatBubbleOutline
    @JvmField val TextSize: ImageVector = Icons.Outlined.FormatSize
    @JvmField val Share: ImageVector = Icons.Outlined.Share
    /**
     * More and MoreOptions hold the same MoreVert vector under two names. Changing one leaves the
     * other as it was, so every overflow button only changes if both are edited.
     */
    @JvmField val More: ImageVector = Icons.Outlined.MoreVert
    @JvmField val MoreOptions: ImageVector = Icons.Outlined.MoreVert
    @JvmField val ErrorReport: ImageVector = Icons.Outlined.Report
    /**
     * Tip and the settings row's tip both hold Lightbulb as separate fields.
     */
    @JvmField val Tip: ImageVector = Icons.Outlined.Lightbulb
    @JvmField val Changes: ImageVector = Icons.Outlined.History
    @JvmField val Rotate: ImageVector = Icons.Outlined.ScreenRotation
    @JvmField val Angle: ImageVector = Icons.Outlined.Explore
    @JvmField val Verify: ImageVector = Icons.Outlined.VerifiedUser
    @JvmField val Warning: ImageVector = Icons.Outlined.Warning
    @JvmField val Reminder: ImageVector = Icons.Outlined.Alarm

    // Bars, fields and switches.
    @JvmField val Leading: ImageVector = Icons.Outlined.Search
    /**
     * Leading and Search hold the same Search glyph. Close and closeIcon are likewise one vector
     * under two names, and so are Back and backIcon.
     */
    @JvmField val Search: ImageVector = Icons.Outlined.Search
    @JvmField val Close: ImageVector = Icons.Outlined.Close
    @JvmField val closeIcon: ImageVector = Icons.Outlined.Close
    /**
     * The AutoMirrored arrow flips to point the other way when the layout direction is
     * right-to-left. Hint and the other AutoMirrored icons in these objects do the same, while the
     * Outlined and Filled ones never flip.
     */
    @JvmField val Back: ImageVector = Icons.AutoMirrored.Outlined.ArrowBack
    @JvmField val backIcon: ImageVector = Icons.AutoMirrored.Outlined.ArrowBack
    @JvmField val Hint: ImageVector = Icons.AutoMirrored.Outlined.HelpOutline
    @JvmField val check: ImageVector = Icons.Outlined.Check
    /**
     * on and off are the same vectors as AppIcons.toggleOn and AppIcons.toggleOff.
     */
    @JvmField val on: ImageVector = Icons.Outlined.ToggleOn
    @JvmField val off: ImageVector = Icons.Outlined.ToggleOff

    // What's new.
    @JvmField val community: ImageVector = Icons.Outlined.Groups
    @JvmField val language: ImageVector = Icons.Outlined.Translate
    @JvmField val discussion: ImageVector = Icons.Outlined.Forum
    @JvmField val topVoices: ImageVector = Icons.Outlined.RecordVoiceOver
    @JvmField val forYou: ImageVector = Icons.Outlined.AutoAwesome
    @JvmField val photos: ImageVector = Icons.Outlined.PhotoLibrary
    @JvmField val readingTime: ImageVector = Icons.Outlined.Timer
    @JvmField val swipe: ImageVector = Icons.Outlined.Swipe
    @JvmField val linkPreview: ImageVector = Icons.Outlined.Link
    @JvmField val dataSaver: ImageVector = Icons.Outlined.DataSaverOn
    @JvmField val widgets: ImageVector = Icons.Outlined.Widgets
    /**
     * definitions is the only what's-new icon that mirrors in right-to-left layouts.
     */
    @JvmField val definitions: ImageVector = Icons.AutoMirrored.Outlined.MenuBook
    @JvmField val paperPage: ImageVector = Icons.Outlined.Description
    @JvmField val twoPanes: ImageVector = Icons.Outlined.VerticalSplit

    // Settings rows.
    @JvmField val mail: ImageVector = Icons.Outlined.Email
    @JvmField val tip: ImageVector = Icons.Outlined.Lightbulb
    @JvmField val settings: ImageVector = Icons.Outlined.Settings
    @JvmField val info: ImageVector = Icons.Outlined.Info
    @JvmField val topics: ImageVector = Icons.Outlined.Tag
    @JvmField val profile: ImageVector = Icons.Outlined.Person
    @JvmField val security: ImageVector = Icons.Outlined.Security
    @JvmField val privacy: ImageVector = Icons.Outlined.PrivacyTip
    @JvmField val report: ImageVector = Icons.Outlined.Flag
}

/** Icons of the account, plan, security, feedback and search screens. */
object AppIcons {
    /**
     * Every member of AppIcons and FeedIcons is a getter, unlike the stored fields of IconSet.
     * Each read therefore goes back to the Icons property, but the vector it returns is the same.
     */
    val toggleOn: ImageVector get() = Icons.Outlined.ToggleOn
    val toggleOff: ImageVector get() = Icons.Outlined.ToggleOff
    val translate: ImageVector get() = Icons.Outlined.Translate
    val subscription: ImageVector get() = Icons.Outlined.WorkspacePremium
    val gift: ImageVector get() = Icons.Outlined.CardGiftcard
    /**
     * gift and Gift would both compile to a JVM getter named getGift. Renaming this one to
     * getGiftIcon keeps the two from clashing, and Kotlin callers still write AppIcons.Gift.
     */
    val Gift: ImageVector @JvmName("getGiftIcon") get() = Icons.Outlined.CardGiftcard
    val invite: ImageVector get() = Icons.Outlined.PersonAdd
    val download: ImageVector get() = Icons.Outlined.Download
    val downloadDone: ImageVector get() = Icons.Outlined.DownloadDone
    val trending: ImageVector get() = Icons.AutoMirrored.Outlined.TrendingUp
    /**
     * Follow returns the same PersonAdd vector as invite.
     */
    val Follow: ImageVector get() = Icons.Outlined.PersonAdd
    val search: ImageVector get() = Icons.Outlined.Search
    val section: ImageVector get() = Icons.Outlined.GridView
    val topic: ImageVector get() = Icons.Outlined.Tag
    val offline: ImageVector get() = Icons.Outlined.CloudOff
    val key: ImageVector get() = Icons.Outlined.Key
    val Helpful: ImageVector get() = Icons.Outlined.ThumbUp
    /**
     * Surprising reuses AutoAwesome, the glyph of IconSet.forYou.
     */
    val Surprising: ImageVector get() = Icons.Outlined.AutoAwesome
    val WantMore: ImageVector get() = Icons.Outlined.AddCircleOutline
    /**
     * Visible and Hidden are the open-eye and crossed-eye forms, read as a pair.
     */
    val Visible: ImageVector get() = Icons.Outlined.Visibility
    val Hidden: ImageVector get() = Icons.Outlined.VisibilityOff
    val Share: ImageVector get() = Icons.Outlined.Share
    val Link: ImageVector get() = Icons.Outlined.Link
    /** The selected "saved" tab shows the filled bookmark. */
    val saved: ImageVector get() = Icons.Filled.Bookmark
}

/** Icons of the feed rows and community posts. */
object FeedIcons {
    /**
     * topic is the same Tag vector as AppIcons.topic and the top-level TagIcon.
     */
    val topic: ImageVector get() = Icons.Outlined.Tag
    val author: ImageVector get() = Icons.Outlined.Person
    /**
     * The trailing chevron is AutoMirrored, so it points toward the end side in both layout
     * directions.
     */
    val trailing: ImageVector get() = Icons.AutoMirrored.Outlined.KeyboardArrowRight
    val Edit: ImageVector get() = Icons.Outlined.Edit
    val Verified: ImageVector get() = Icons.Filled.Verified
    /**
     * LikeFilled and LikeOutlined hold the same vectors as IconSet.HeartFilled and IconSet.Heart.
     */
    val LikeFilled: ImageVector get() = Icons.Filled.Favorite
    val LikeOutlined: ImageVector get() = Icons.Outlined.FavoriteBorder
    val Comment: ImageVector get() = Icons.Outlined.ChatBubbleOutline
    val Newsletter: ImageVector get() = Icons.Outlined.Newspaper
    val Subscription: ImageVector get() = Icons.Outlined.WorkspacePremium
}

/** The "pick a story" hint and the topic rows of the home screen. */
val ArticleIcon: ImageVector get() = Icons.AutoMirrored.Outlined.Article
/**
 * TagIcon is a top-level getter with no object around it, so callers name it without a prefix.
 */
val TagIcon: ImageVector get() = Icons.Outlined.Tag
