package N3

/**
 * Empty element marker made by d_2.H(); it holds no state.
 */
class D_2
