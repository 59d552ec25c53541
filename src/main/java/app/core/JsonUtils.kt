// JsonUtils as app.core callers import it: the same helpers as app.news.JsonUtils.
package app.core

typealias JsonUtils = app.news.JsonUtils
