// Stand-in for AndroidX fragment state saving (e_2, o_2, d_2) and a byte writer (w_2).
package K0

import android.os.Bundle
import java.io.OutputStream

class OwnerHolder(val b: Any?)

class e_2(val c: OwnerHolder)

class SavedStates {
    val c = HashMap<String, Bundle>()
}

class Registry {
    val y = SavedStates()
}

/** d the saved states' registry, K whether states changed; y() runs the pending work, counted here. */
class Controller {
    val d = Registry()
    var K = false
    var runs = 0

    fun y() { runs++ }
}

/** The owner: c its name, d its controller. */
class o_2(val d: Controller) {
    var c: String? = null
}

/** An item: s() its saved state, e() its id. */
class d_2(private val id: String, private val state: Bundle?) {
    fun s() = state
    fun e() = id
}

class WriterState(val a: Any?, val f: Boolean)

class w_2(val a: OutputStream, val d: WriterState)
