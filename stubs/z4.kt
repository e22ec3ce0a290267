// Stand-in for shaded Guava's immutable list (P_2) and its builder (K_2).
package z4

class P_2 private constructor(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size get() = items.size

    override fun get(index: Int) = items[index]

    companion object {
        @JvmStatic fun r(items: Collection<*>) = P_2(ArrayList<Any?>(items))
    }
}

class K_2 {
    val items = ArrayList<Any?>()

    fun i() = P_2.r(items)
}
