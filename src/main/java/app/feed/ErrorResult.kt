/*
 * Wraps a Throwable as a LoadResult whose equality and hash code follow the wrapped error, printed
 * as Err(error=...).
 */
package app.feed

class ErrorResult(
  public val error: Throwable
) : LoadResult {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ErrorResult) {
      return false
    }
    return error == other.error
  }

  override fun hashCode(): Int = error.hashCode()

  override fun toString(): String = "Err(error=$error)"
}
