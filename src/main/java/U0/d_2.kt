package U0

/**
 * The factory of Helpers.V for type 1.
 */
class d_2 : b2.a_2
