// Stand-in for a FlutterFire helper that hands an error to a result.
package S2

object n_2 {
    @JvmStatic
    fun B(result: O7.u_2, error: Exception?) = result.a(error)
}
