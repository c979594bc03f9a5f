package K3

typealias d_2 = kotlinx.serialization.SerializationException
