// JsonUtils as app.feed callers import it: the same helpers as app.news.JsonUtils.
package app.feed

typealias JsonUtils = app.news.JsonUtils
