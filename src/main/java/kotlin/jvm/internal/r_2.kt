package kotlin.jvm.internal

/** Kotlin's object reference cell (Ref.ObjectRef), as the analyse-mode capture holds its picture. */
typealias r_2 = Ref.ObjectRef<Any?>
