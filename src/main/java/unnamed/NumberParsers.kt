package unnamed

/** Lenient parsing of the server's numeric strings; null when the text is not a number. */
object IntParser {
    fun parse(text: String): Int? = text.trim().toIntOrNull()
}

object DoubleParser {
    fun parse(text: String): Double? = text.trim().toDoubleOrNull()
}
