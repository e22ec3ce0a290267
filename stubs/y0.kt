// Stand-in for a media player (C_2), its analytics collector and media period queue tracker; the player is an engine.
package y0

import android.os.SystemClock

class f_2

/** G the collector, a0 the video format; E() the timeline. */
class C_2 {
    val G = AnalyticsCollector(this)
    var a0: r0.o_2? = null
    var timeline = r0.O_2()
    var currentPeriod: O0.C_2? = null

    fun E() = timeline
}

/** v the player, d the queue tracker; P() keeps each event with its id. */
class AnalyticsCollector(val v: C_2) {
    val d = QueueTracker()
    val events = ArrayList<Pair<Int, z0.b_2>>()

    fun O() = SystemClock.elapsedRealtime()

    fun P(eventTime: Long, eventId: Int, event: z0.b_2) { events.add(eventId to event) }
}

/** b the queue, d the player's period, e the playing one, f the reading one, a_3 the timeline. */
class QueueTracker {
    var a_3: r0.O_2? = null
    var b: z4.P_2? = null
    var d: O0.C_2? = null
    var e: O0.C_2? = null
    var f: O0.C_2? = null

    fun E(timeline: r0.O_2) { a_3 = timeline }
}

class P_2(val c: AnalyticsCollector)
