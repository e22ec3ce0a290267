// Stand-in for Firebase's component provider: it hands back what it holds.
package i6

class b_2(private val value: Any?) {
    fun get() = value
}
