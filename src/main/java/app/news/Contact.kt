// A newsroom contact (id, name, organisation flag, role) as MappingFunction kind 8 keys it: the app's ProfileRef.
package app.news

typealias Contact = ProfileRef
