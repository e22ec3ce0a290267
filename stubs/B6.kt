// Stand-in for a Firestore lambda: kind 7 looks a named query up in the local store.
package B6

import java.util.function.Supplier

class a_2(private val a: Any?, kind: Int, private val b: Any?) : Supplier<Any?> {
    override fun get(): Any? = (b as L5.n_2).namedQueries[a as String?]
}
