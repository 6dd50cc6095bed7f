/*
 * Value holder for a card: a fixed number and drawable, plus mutable input and random values.
 */
package app.game

data class BlindCard(
    val cardNum: Int,
    val cardDrawable: Int,
    var cardInput: Int,
    var randomNum: Int
)
