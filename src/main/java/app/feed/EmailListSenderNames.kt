// R8 name (d) of EmailListSender's four-argument invoke, as WebAppBridge.subscribe calls it.
package app.feed

fun EmailListSender.d(email: Any?, list: Any?, stamp: Any?, requestId: Any?): Any? = invoke(email, list, stamp, requestId)
