package v3

typealias p_2<P1, P2, R> = kotlin.Function2<P1, P2, R>
