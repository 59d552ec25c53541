// A top voice of the community feed (the "voices" of roax/v1/app/community), the app's Voice under the name the voices row uses.
package app

typealias CommunityAuthor = app.news.Voice
