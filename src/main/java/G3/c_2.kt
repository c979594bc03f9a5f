package G3

typealias c_2 = kotlinx.coroutines.flow.Flow<*>
