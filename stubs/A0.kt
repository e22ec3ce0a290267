// Stand-in for a media player's event dispatcher (x_2) and a Firestore save task (w_2).
package A0

/** Lambda-like task; kind 14 saves a bundle's metadata in the local store. */
class w_2(kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        (a as L5.n_2).bundles[(b as I5.e_2).a] = b
    }
}

class ComponentListener(val a: y0.C_2)

class x_2(val c: ComponentListener)
