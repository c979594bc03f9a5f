package N3

/**
 * Empty element marker made by Helpers.G(); it holds no state.
 */
class c_2
