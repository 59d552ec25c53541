package app.news

import androidx.compose.runtime.Immutable

/** Newsletter signup config */
@Immutable
data class Newsletter(
    val list: String,
    val title: String,
    val text: String,
    val email: String
)
