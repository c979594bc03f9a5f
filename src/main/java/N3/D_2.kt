package N3

/**
 * Empty element marker made by Helpers.H(); it holds no state.
 */
class D_2
