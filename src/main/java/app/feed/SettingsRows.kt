/*
 * Compose building blocks for a settings screen and a connectivity banner area. SettingRow draws a
 * coloured row with an icon, a title, a subtitle and an optional underlined value. AnimatedSection
 * watches ConnectivityMonitor.isOnline and shows an offline banner while disconnected. After a
 * reconnect it shows a back-online banner for BackOnlineBannerDurationMillis and gives a haptic
 * pulse if LocalAppSettings allows it. LocalHaptics hands a HapticFeedback to descendants and is
 * null unless a provider supplies one.
 */
@file:JvmName("SettingsRowsFacade")
package app.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.ConnectivityMonitor
import app.news.OfflineStore
import kotlinx.coroutines.delay

val LocalHaptics = staticCompositionLocalOf<HapticFeedback?> { null }

/**
 * Three seconds, the time the back-online banner stays up before showBackOnline is cleared again.
 */
val BackOnlineBannerDurationMillis = 3000L

@Composable
fun SettingRow(color: Color, icon: ImageVector, title: String, subtitle: String, value: String? = null, testTag: String, onClick: () -> Unit = {}) {
	// heightIn keeps the row at least 44dp tall however short its text is, and testTag lets UI
	// tests find the row.
	Row(modifier = Modifier.fillMaxWidth().background(color).heightIn(min = 44.dp).padding(horizontal = 16.dp, vertical = 9.dp).semantics { }.testTag(testTag), verticalAlignment = Alignment.CenterVertically) {
		Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
		Spacer(modifier = Modifier.width(10.dp))
		// weight(1f) gives the text column all remaining width, which pushes the value to the end
		// of the row.
		Column(modifier = Modifier.weight(1f)) {
			Text(text = title, style = titleStyle().copy(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold))
			Text(text = subtitle, style = subtitleStyle().copy(color = Color.White.copy(alpha = 0.82f), fontSize = 12.5.sp))
		}
		// onClick is attached only to the value text, so a row without a value has no click target
		// at all.
		if (value != null) {
			Text(text = value, modifier = Modifier.clickable(onClick = onClick).padding(start = 12.dp, top = 6.dp, bottom = 6.dp), style = titleStyle().copy(color = Color.White, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline))
		}
	}
}

@Composable
fun AnimatedSection(modifier: Modifier = Modifier) {
	val appSettings = LocalAppSettings.current
	val isOnline by ConnectivityMonitor.isOnline.collectAsState()
	val networkType = ConnectivityMonitor.networkType.collectAsState()
	val offlineStatus = OfflineStore.status.collectAsState()
	// wasOffline records that a disconnect was seen, so a composition that starts online never
	// shows the back-online banner.
	var wasOffline by remember { mutableStateOf(false) }
	var offlineSince by remember { mutableStateOf(0L) }
	var showBackOnline by remember { mutableStateOf(false) }
	// Going offline cancels a running delay and clears showBackOnline. The banner below also
	// checks isOnline, so it stays hidden until the next reconnect resets the timer.
	LaunchedEffect(isOnline) {
		if (!isOnline) {
			showBackOnline = false
			wasOffline = true
			offlineSince = System.currentTimeMillis()
		} else if (wasOffline) {
			showBackOnline = true
			delay(BackOnlineBannerDurationMillis)
			showBackOnline = false
			// wasOffline is reset only after the full delay; if the connection drops during the
			// delay, the effect restarts through the offline branch instead.
			wasOffline = false
		}
	}
	val haptic = LocalHapticFeedback.current
	// Keyed on showBackOnline, so the pulse fires once each time the flag turns true and does
	// nothing when it turns back to false.
	LaunchedEffect(showBackOnline) {
		if (showBackOnline && appSettings.hapticsEnabled) {
			haptic.performHapticFeedback(HapticFeedbackType.LongPress)
		}
	}
	Column(modifier = modifier.fillMaxWidth()) {
		// Effects run after composition, so on the first frame after going offline wasOffline is
		// still false and the banner appears one recomposition later.
		AnimatedVisibility(visible = wasOffline && !isOnline, enter = expandVertically(tween(220)), exit = shrinkVertically(tween(180))) {
			OfflineBanner(appSettings, networkType.value, offlineStatus.value)
		}
		AnimatedVisibility(visible = showBackOnline && isOnline, enter = expandVertically(tween(220)), exit = shrinkVertically(tween(260))) {
			BackOnlineBanner()
		}
	}
}

// Runs the latest block again whenever one of the keys changes.
@Composable
fun rememberKeyedEffect(vararg keys: Any?, block: suspend () -> Unit) {
	// rememberUpdatedState lets the running effect call the newest block without being restarted
	// when only the lambda changes.
	val currentBlock by rememberUpdatedState(block)
	LaunchedEffect(*keys) { currentBlock() }
}
