package unnamed

/**
 * list is non-nullable, so an empty result must arrive as an empty list.
 */
data class GameList(val list: List<Game>)
