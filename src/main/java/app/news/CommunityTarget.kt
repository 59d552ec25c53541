// The community post a report is about (CommunityReportCoroutine), the app's Note.
package app.news

typealias CommunityTarget = Note
