package N3

/**
 * Empty element marker made by d_2.G(); it holds no state.
 */
class c_2
