package O3

/**
 * The decoder that reads JSON; Helpers.O() accepts only decoders of this kind.
 */
interface j_2 : M3.c_2
