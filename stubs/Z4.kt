// Stand-in for the analytics connector: it keeps the events logged to it.
package Z4

import android.os.Bundle

class d_2 {
    val events = ArrayList<Triple<String, String, Bundle>>()

    fun g(origin: String, name: String, params: Bundle) { events.add(Triple(origin, name, params)) }
}
