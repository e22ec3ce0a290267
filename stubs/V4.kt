// Stand-in for Firebase's app registry (g_2), options and timestamp (q_2).
package V4

import java.util.Date

class q_2(val date: Date)

class FirebaseOptions(val apiKey: String, val appId: String, val projectId: String?)

/** An app: b name, c options; it registers under its name. */
class g_2(val b: String, val c: FirebaseOptions) {
    var dataCollectionEnabled = true
    val components = HashMap<Class<*>, Any>()

    init {
        synchronized(apps) { apps[b] = this }
    }

    /** An app of the stand-in is never deleted: there is nothing to check. */
    fun a() {}

    fun c(type: Class<*>): Any? = components[type]

    fun k() = dataCollectionEnabled

    companion object {
        private val apps = HashMap<String, g_2>()

        @JvmStatic fun e() = f("[DEFAULT]")

        @JvmStatic
        fun f(name: String): g_2 = synchronized(apps) { apps[name] } ?: throw IllegalStateException("No app $name")
    }
}
