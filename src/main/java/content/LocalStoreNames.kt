// The local section store under the content names that androidx.lifecycle.p_2 uses.
package content

typealias LocalStore = app.news.LocalStore
typealias Section = app.news.Section
