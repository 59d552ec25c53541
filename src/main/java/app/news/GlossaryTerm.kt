/*
 * Holds a glossary term, its definition and its list of names.
 */
package app.news

data class GlossaryTerm(val term: String, val definition: String, val names: List<String>)
