// Stand-in for a FlutterFire helper: field paths from their segments.
package U2

object d_2 {
    @JvmStatic
    fun r(fields: List<*>) = fields.map { if (it is List<*>) it.joinToString(".") else it.toString() }
}
