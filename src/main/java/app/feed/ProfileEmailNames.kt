// The profile form's request runner under the name ScreenContentLambda's profile kind (0) reads it by: StoryLoader,
// which h6.l_2 kind 4 (the "Change email" click) runs with the screen scope, the host and the new address.
package app.feed

typealias AccountApi = StoryLoader
