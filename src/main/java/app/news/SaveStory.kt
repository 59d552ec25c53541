// saveStory: the name ReminderAction uses for keeping a story on the phone (syncStory fetches it and writes StoryCache).
package app.news

import android.content.Context

suspend fun saveStory(context: Context, story: Story) = syncStory(context, story)
