// Stand-in for the attribution SDK's tracker: notes that the OAID is known.
package tracking

class Tracker private constructor() {
    @Volatile
    var oaidReady = false

    fun onOaidReady() {
        oaidReady = true
    }

    companion object {
        @JvmStatic
        val instance = Tracker()
    }
}
