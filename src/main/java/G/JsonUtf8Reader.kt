package G

/**
 * The JSON reader the animatable-value parsers are handed.
 */
abstract class JsonUtf8Reader : JsonReader()
