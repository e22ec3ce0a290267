// Stand-in for Firestore's local store, its persistence and its target and mutation bookkeeping.
package L5

import java.util.function.Supplier

class n_2 {
    val a_3 = Persistence()
    val m = TargetIdGenerator()
    val i = TargetCache()
    val batches = ArrayList<MutationBatch>()
    var nextBatchId = 1
    val namedQueries = HashMap<String?, I5.i_2>()
    val bundles = HashMap<String, I5.e_2>()
    val documents = HashMap<M5.h_2, Any?>()

    /** Whether this bundle was loaded before. */
    fun c(metadata: I5.e_2) = bundles.containsKey(metadata.a)
}

/** Runs each query and write as one transaction. */
class Persistence {
    private val referenceDelegate = ReferenceDelegate()

    fun y(name: String, query: Supplier<Any?>): Any? = synchronized(this) { query.get() }

    fun z(write: Runnable, name: String) = synchronized(this) { write.run() }

    fun q() = referenceDelegate
}

class ReferenceDelegate {
    var sequenceNumber = 0L

    fun s() = sequenceNumber
}

class TargetIdGenerator {
    var a_3 = 2
}

class TargetCache {
    val targets = ArrayList<a0_2>()

    fun a(targetData: a0_2) { targets.add(targetData) }
}

data class MutationBatch(val batchId: Int, val keys: Set<M5.h_2>, val mutations: List<N5.h_2>, val localWriteTime: V4.q_2)

/** A local write: a batch id, b changed documents. */
class g_2(val a: Int, val b: Map<M5.h_2, Any?>)

/** An allocated target: a id, b data. */
class r_2 {
    var a = 0
    var b: a0_2? = null
}

data class a0_2(val target: J5.G_2?, val targetId: Int, val sequenceNumber: Long, val purpose: D_2)

enum class D_2 { LISTEN }
