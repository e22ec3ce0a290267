// Stand-in for Crashlytics' core (s_2) and its controller: open session, crash handler, reporting coordinator.
package l5

import java.util.concurrent.atomic.AtomicBoolean

class s_2(val h: CrashlyticsController)

/** m the reporting coordinator, n the crash handler; e() the open session's id. */
class CrashlyticsController(private val sessionId: String?) {
    val m = ReportingCoordinator()
    var n: UncaughtHandler? = null

    fun e() = sessionId
}

/** e: whether a crash is being handled. */
class UncaughtHandler {
    val e = AtomicBoolean()
}

class ReportingCoordinator {
    /** The events kept: throwable, thread, type, metadata, fatal. */
    val events = ArrayList<List<Any?>>()

    fun h(error: Throwable?, thread: Thread, type: String, metadata: n5.c_2, fatal: Boolean) {
        events.add(listOf(error, thread, type, metadata, fatal))
    }
}
