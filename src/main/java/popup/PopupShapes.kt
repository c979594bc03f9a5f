package popup

/** Something with a corner radius. */
class CornerOwner(@JvmField val cornerRadius: Float)

/** A popup whose outline takes its owner's corner radius. */
class CornerHolder(@JvmField val owner: CornerOwner)

/** A popup menu dialog (DialogX PopMenu). */
class MenuHolder(@JvmField val dialog: Any)

/** A popup's shape style. */
class ShapeStyle(@JvmField val radius: Float)

/** A popup and its shape style. */
class ShapeHolder(@JvmField val style: ShapeStyle)
