// Stand-in for a FlutterFire Auth helper: an ID token result as a map.
package E6

object D_2 {
    @JvmStatic
    fun s(result: d5.q_2?): Map<String, Any?> = mapOf("token" to result?.token, "claims" to result?.claims)
}
