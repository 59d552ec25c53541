// The choices of the profile form's Job and Industry fields; the first one stands for a blank answer.
package app.feed

internal val jobOptions = listOf(
    "Prefer not to say", "Student", "Employed", "Self-employed", "Retired", "Other",
)

internal val industryOptions = listOf(
    "Prefer not to say", "Education", "Finance", "Government", "Health", "Media", "Technology", "Other",
)
