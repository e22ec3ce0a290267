// Stand-in for a login SDK's errors: s_2 a login error, z_2 a service error with its request error.
package R2

open class s_2(message: String?) : RuntimeException(message)

/** b code, d type, a() message. */
class RequestError(val b: Int, val d: String?, private val message: String?) {
    fun a() = message
}

class z_2(val a: RequestError) : s_2(a.a())
