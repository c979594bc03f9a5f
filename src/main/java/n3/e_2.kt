package n3

typealias e_2<T> = kotlin.coroutines.Continuation<T>
