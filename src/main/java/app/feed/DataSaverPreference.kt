/*
 * Stores a data-saver mode when invoked: it passes mode through ChannelFactory.clamp with bounds 0
 * and 2, saves the result under "data_saver" in the "roax_settings" preferences, then publishes it
 * to NetworkRestrictions.dataSaverMode.
 */
package app.feed

import android.content.Context
import androidx.core.content.edit
import app.channel.ChannelFactory
import app.news.NetworkRestrictions

class DataSaverPreference(val mode: Int) : () -> Unit {

	override fun invoke() {
        val normalizedMode = ChannelFactory.clamp(mode, 0, 2)
        NetworkRestrictions.appContext.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit {
            putInt("data_saver", normalizedMode)
        }
        NetworkRestrictions.dataSaverMode.value = normalizedMode
	}
}
