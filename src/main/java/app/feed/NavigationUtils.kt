// The name NavigationUtils that h6.l_2 uses for the app's navigation helpers in CommonUtils (notifyCallbackWithId).
package app.feed

typealias NavigationUtils = CommonUtils
