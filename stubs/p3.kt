// Stand-in for a login SDK's login handlers, a sign-in service: web (c_2) and native (F_2), request (r_2).
package p3

import android.os.Bundle

class r_2

/** i() throws the error that a login response holds; outcome keeps what the handler was told last. */
open class LoginMethodHandler {
    var outcome: List<Any?>? = null

    fun i(request: r_2, values: Bundle) {
        val message = values.getString("error_message") ?: values.getString("error")
        val code = values.getString("error_code")
        if (code != null) throw R2.z_2(R2.RequestError(code.toInt(), values.getString("error_type"), message))
        if (message != null) throw R2.s_2(message)
    }
}

class c_2 : LoginMethodHandler() {
    fun t(request: r_2, values: Bundle?, error: R2.s_2?) { outcome = listOf(request, values, error) }
}

class F_2 : LoginMethodHandler() {
    fun s(request: r_2, extras: Bundle) { outcome = listOf(request, extras) }

    fun r(request: r_2, type: String?, message: String?, code: String?) { outcome = listOf(request, type, message, code) }
}
