/*
 * Checks WhyOffStore under Robolectric. After one entry is removed, the remaining entries are
 * written as JSON under whyoff in roax_wellbeing, and the key JSON lists the remaining tags.
 * removeSectionKeys then drops only names stored with a sec: or tags: prefix.
 */
package app.news

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhyOffStoreTest {
    @Test
    fun removingAnEntrySavesTheRestAndPrunesOnlyStoredSectionKeys() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Setting the store directly starts the test from exactly these three entries.
        WhyOffStore.store.value = mapOf("sec:news" to "too much", "tags:a:b" to "dull", "follow:7" to "x")
        WhyOffStore.removeEntry(context, "follow:7")

        val saved = context.getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE).getString("whyoff", null)
        assertEquals(setOf("sec:news", "tags:a:b"), JSONObject(saved!!).keys().asSequence().toSet())
        // The stored tags:a:b comes out as a:b, with its prefix removed.
        assertEquals("[\"a:b\"]", WhyOffStore.buildKeyJson().getJSONArray("tags").toString())

        val json = JSONObject("""{"sec":{"news":1,"sport":2},"tags":{"a:b":1}}""")
        WhyOffStore.removeSectionKeys(json)
        // sport stays because only sec:news is stored, and tags is left empty.
        assertEquals("""{"sec":{"sport":2},"tags":{}}""", json.toString())
    }
}
