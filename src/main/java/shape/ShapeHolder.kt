package shape

import paint.PaintStyle

/** A shape and the style it is painted with. */
class ShapeHolder(@JvmField val style: PaintStyle)
