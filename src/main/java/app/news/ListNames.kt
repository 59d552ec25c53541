// AppData's JSON list reader as the list screens (ListScreenContent) name it.
package app.news

typealias Item = AppData
