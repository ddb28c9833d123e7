package unnamed

/** The game server's reply: code 0 is success, msg tells why not, data is the payload. */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T)
