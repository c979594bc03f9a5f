// Stand-in for the attribution SDK's thread pool.
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

object AppExecutors {
    @JvmField
    val executor: AtomicReference<ExecutorService> = AtomicReference(Executors.newCachedThreadPool())
}
