package M3

/**
 * Writes values (kotlinx-serialization Encoder); the JSON encoder P3.u_2 is one kind of it.
 */
interface d_2
