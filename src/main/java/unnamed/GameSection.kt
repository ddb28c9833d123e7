package unnamed

/**
 * One section of the home feed: its games and its type (1 daily, 2 share, 3 best, 4 cash-double
 * banner, 5 recommended, 6 recent), with an optional helper its view reads (extraDataHandler).
 */
data class GameSection(val list: List<Game>, val gameType: Int, val extraDataHandler: Any? = null)
