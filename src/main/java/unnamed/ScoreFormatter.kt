package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers for display: [format] drops trailing zeros, [formatDecimal] keeps [scale] decimals. */
object ScoreFormatter {

    @JvmStatic
    fun format(value: Number, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatDecimal(value: Number, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
