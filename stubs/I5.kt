// Stand-in for Firestore's bundle reader, its elements and loader, and named queries.
package I5

import java.io.InputStream
import org.json.JSONObject

interface BundleElement

/** Bundle metadata: a id, d documents, e bytes in all. */
class e_2(val a: String, val d: Int, val e: Long) : BundleElement

class BundleDocument(val key: M5.h_2, val data: Map<String, Any?>) : BundleElement

/** A stored query: a its target, b its limit type. */
class BundledQuery(val a: J5.G_2, val b: Int)

class i_2(val a: String, val b: BundledQuery)

/** Reads a bundle from stream b: JSON elements, each behind its length in bytes; c the metadata, e bytes read. */
class f_2(val b: InputStream) {
    var c: e_2? = null
    var e = 0L

    fun a(message: String) = IllegalArgumentException(message)

    fun c(): BundleElement? {
        val length = StringBuilder()
        var next = b.read()
        while (next != '{'.code) {
            if (next == -1) return if (length.isEmpty()) null else throw a("Bundle ends inside a length")
            length.append(next.toChar())
            next = b.read()
        }
        val size = length.toString().trim().toInt()
        val text = "{" + String(b.readNBytes(size - 1))
        e += length.length + size
        val json = JSONObject(text)
        json.optJSONObject("metadata")?.let { return e_2(it.getString("id"), it.getInt("totalDocuments"), it.getLong("totalBytes")) }
        val document = json.getJSONObject("document")
        val fields = document.getJSONObject("fields")
        return BundleDocument(M5.h_2(document.getString("name")), fields.keys().asSequence().associateWith { fields.get(it) })
    }
}

class d_2(private val localStore: L5.n_2, private val metadata: e_2) {
    private val documents = HashMap<M5.h_2, Any?>()
    private var bytesLoaded = 0L

    fun a(element: BundleElement, byteSize: Long): G5.P_2? {
        bytesLoaded += byteSize
        if (element !is BundleDocument) return null
        documents[element.key] = element.data
        return G5.P_2(documents.size, metadata.d, bytesLoaded, metadata.e, null, 2)
    }

    fun b(): Map<M5.h_2, Any?> {
        localStore.documents.putAll(documents)
        return documents
    }
}
