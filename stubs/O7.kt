// Stand-in for FlutterFire's plugin messages: app (i_2), results (u_2, N_2) and error (o_2).
package O7

class i_2(val a: String)

interface u_2 {
    fun success(value: Any?)
    fun a(error: Throwable?)
}

interface N_2 {
    fun success(value: Any?)
    fun a(error: Throwable?)
}

class o_2(val code: String, message: String?, val details: Any?) : RuntimeException(message)
