// Stand-in for FlutterFire's Firestore plugin: app (o_2), writes (y_2) and Firestore instances (g_2).
package T7

import com.google.firebase.firestore.FirebaseFirestore

class o_2(val a: String)

/** a merge, b merge fields. */
class WriteOptions(val a: Boolean?, val b: List<*>?)

/** a type (1 get, 2 update, 3 set, 4 delete), b path, c data, d options. */
class y_2(val a: Int, val b: String?, val c: Map<String, Any?>?, val d: WriteOptions = WriteOptions(null, null))

object g_2 {
    private val instances = HashMap<String, FirebaseFirestore>()

    @JvmStatic
    fun c(app: o_2) = synchronized(instances) { instances.getOrPut(app.a) { FirebaseFirestore() } }
}
