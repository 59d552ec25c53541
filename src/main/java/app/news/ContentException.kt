// ContentException: a picked file that can't be used; its message is shown to the reader (AddPhotosJob).
package app.news

class ContentException(message: String) : Exception(message)
