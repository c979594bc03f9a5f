// Stand-in for the OAID SDK's slow providers (those given 1100 ms instead of 1000 ms).
package provider

/** A provider that needs a longer wait. */
class LongTimeoutProvider
