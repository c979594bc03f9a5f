package P3

/**
 * The encoder that writes JSON; Helpers.M() accepts only encoders of this kind.
 */
interface u_2 : M3.d_2
