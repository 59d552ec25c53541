/*
 * Holds a profile id, name, org flag and role.
 */
package app.news

data class ProfileRef(val id: Int, val name: String, val org: Boolean, val role: String)
