package kotlin.jvm.internal

/** Kotlin's own object holder, under the name the camera job uses. */
typealias r_2 = Ref.ObjectRef<Any?>
