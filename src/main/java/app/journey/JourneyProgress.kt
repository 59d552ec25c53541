// SessionStore's name for the reading-journey summary (app.news.ReadingJourney).
package app.journey

typealias JourneyProgress = app.news.ReadingJourney
