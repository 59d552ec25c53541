// Names that ConstantProvider's kinds read only to load their holder, joined to the app's existing locals.
package app.tasks

import app.feed.StoryComponents

/** Kind 17: the stories local whose default is the empty list. */
val StoryComponents.defaults get() = StoryComponents.LocalStories
