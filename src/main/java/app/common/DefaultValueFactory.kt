// The app's merged default-value lambda under the name LayoutDefaults.kt uses: kinds 12 and 13 of app.tasks.ConstantProvider give 0 and null.
package app.common

typealias DefaultValueFactory = app.tasks.ConstantProvider
