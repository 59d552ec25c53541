// One page shown in a bottom sheet (ActionComposables.ModalSheet): the roax/v1/app/page answer and the page read as a story.
package app.feed.shared

import app.news.Story
import org.json.JSONObject

class ItemPage(val json: JSONObject, val story: Story)
