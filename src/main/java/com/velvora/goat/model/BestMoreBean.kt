/*
 * Holds a list of Game rows plus the adapter row kind they render as.
 */
package com.velvora.goat.model

import unnamed.Game

data class BestMoreBean(
    val data: List<Game>,
    var adapterType: Types
)
{
    enum class Types {
        BANNER_ACT,
        GAME_ITEM,
    }
}
