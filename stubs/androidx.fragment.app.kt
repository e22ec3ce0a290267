// Stand-in for AndroidX fragment's special effects: effect (f_2) and its controller (i0_2).
package androidx.fragment.app

/** a the effect's controller. */
class EffectInfo(val a: Any?)

class f_2(val c: EffectInfo)

class i0_2 {
    val completed = ArrayList<f_2>()

    fun c(effect: f_2) { completed.add(effect) }
}
