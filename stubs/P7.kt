// Stand-in for FlutterFire Core's message codec (c_2) and app response (j_2).
package P7

class c_2 private constructor() {
    companion object {
        @JvmField val c = c_2()

        @JvmStatic
        fun a(options: V4.FirebaseOptions): Map<String, Any?> =
            mapOf("apiKey" to options.apiKey, "appId" to options.appId, "projectId" to options.projectId)
    }
}

/** a name, b options, c data collection, d plugin constants. */
class j_2 {
    var a: String? = null
    var b: Map<String, Any?>? = null
    var c: Boolean? = null
    var d: Map<String, Any?>? = null
}
