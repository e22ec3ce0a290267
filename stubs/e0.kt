// Stand-in for EmojiCompat's font metadata loader (o_2) and its load callback (l_2); the font provider is the device's.
package e0

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Loads on executor f the font of the provider with this authority; d guards f. */
class o_2(private val authority: String) {
    val d = Any()
    var f: Executor? = null

    fun a(callback: l_2) { synchronized(d) { f }!!.execute { callback.a(authority) } }
}

/** Lambda-like: hands the loaded metadata to the callback and shuts the executor down. */
class l_2(private val callback: o5.v0_2, private val executor: ThreadPoolExecutor) {
    fun a(metadata: Any?) {
        try {
            callback.m(metadata)
        } finally {
            executor.shutdown()
        }
    }
}
