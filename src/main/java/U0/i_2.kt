package U0

/**
 * The default factory of Helpers.V (types other than 1).
 */
class i_2 : b2.a_2
