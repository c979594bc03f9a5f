package G

/**
 * The JSON reader the animatable-value parsers are handed.
 */
abstract class d_2 : c_2()
