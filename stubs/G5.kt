// Stand-in for Firestore's public classes: errors, document reference, set options, bundle loading task.
package G5

import com.google.firebase.firestore.FirebaseFirestore

enum class G_2 { INVALID_ARGUMENT }

class H_2(message: String, val code: G_2, cause: Throwable?) : Exception(message, cause)

/** A document reference: a_3 its key, b its Firestore. */
class n_2(val a_3: M5.h_2, val b: FirebaseFirestore)

class c0_2 private constructor(private val merge: Boolean, private val fields: Collection<String>?) {
    /** The fields that a set with these options writes; null for the whole document. */
    fun mask(data: Map<String, Any?>) = if (merge) N5.f_2((fields ?: data.keys).toSet()) else null

    companion object {
        @JvmField val c = c0_2(false, null)
        @JvmField val d = c0_2(true, null)
        @JvmStatic fun a(fields: List<String>) = c0_2(true, fields)
    }
}

/** A bundle load: the progress it reported, its result or its exception. */
class O_2 {
    val progress = ArrayList<P_2>()
    var result: P_2? = null
    var exception: Exception? = null

    fun c(error: Exception) { exception = error }
    fun d(done: P_2) { progress.add(done); result = done }
    fun e(update: P_2) { progress.add(update) }
}

/** Bundle load progress; state 2 running, 3 success. */
data class P_2(
    val documentsLoaded: Int, val totalDocuments: Int, val bytesLoaded: Long, val totalBytes: Long,
    val exception: Exception?, val state: Int,
)
