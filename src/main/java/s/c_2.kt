package s

import com.talsanix.fhfusheng.R

/**
 * Holds the generated styleable array; read entries only through the matching generated index
 * constants.
 */
object c_2 {
    // Border box attributes: borderHeight, paddingBottom, paddingLeft, paddingRight, paddingTop,
    // borderWidth.
    @JvmField
    val b: IntArray = R.styleable.merged1_BorderBox
}
