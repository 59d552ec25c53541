// JsonUtils as app.api callers import it: the same helpers as app.news.JsonUtils.
package app.api

typealias JsonUtils = app.news.JsonUtils
