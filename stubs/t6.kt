// Stand-in for Remote Config: the config (d_2), its component (k) and personalization logging (i_2).
package t6

import java.util.concurrent.Executor

/** b the analytics provider, c the choice logged per key. */
class PersonalizationLogger(val b: i6.b_2) {
    val c = HashMap<String, String>()
}

class i_2(val a: PersonalizationLogger)

/** b the executor; b() the active values. */
class d_2(val b: Executor) {
    val values = HashMap<String, String>()
    val customSignals = HashMap<String?, String?>()
    var fetchTimeout = 60L
    var minimumFetchInterval = 43200L

    fun b(): Map<String, String> = values
}

class k(private val config: d_2) {
    fun a() = config
}
