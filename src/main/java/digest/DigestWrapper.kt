package digest

import java.security.MessageDigest

/** A message digest kept for reuse by the key generator. */
class DigestWrapper(@JvmField val digest: MessageDigest)
