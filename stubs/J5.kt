// Stand-in for Firestore's core: client, sync engine, remote store, query, target and its lambdas.
package J5

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.function.Supplier

fun interface EventListener<T> {
    fun a(value: T?, error: G5.H_2?)
}

/** An event listener that can be muted (c). */
class b_2<T>(val b: EventListener<T>) {
    @Volatile var c = false
}

/** The Firestore client: g its local store, i its sync engine. */
class r_2(val g: L5.n_2) {
    val i = SyncEngine(g)
}

/** a_3 the local store, b the remote store, y the write completions by user (B) and batch id. */
class SyncEngine(val a_3: L5.n_2) {
    @JvmField val b = RemoteStore(a_3)
    @JvmField val y = HashMap<String?, MutableMap<Int, TaskCompletionSource<Void>?>>()
    @JvmField var B: String? = null
    /** The document changes raised to the views. */
    val raised = ArrayList<Map<M5.h_2, Any?>>()

    /** The stand-in serves every method: there is nothing to assert. */
    fun a(method: String) {}

    fun b(changes: Map<M5.h_2, Any?>, remoteEvent: Any?) { raised.add(changes) }
}

class RemoteStore(private val localStore: L5.n_2) {
    val writePipeline = ArrayList<L5.MutationBatch>()

    /** Fills the write pipeline with the local batches that are not in it yet. */
    fun f() { localStore.batches.filterTo(writePipeline) { it !in writePipeline } }
}

/** Lambda-like: writes a mutation batch in the local store and gives its id and the changed documents. */
class q_2(
    private val localStore: L5.n_2, private val keys: Set<M5.h_2>, private val mutations: List<N5.h_2>,
    private val localWriteTime: V4.q_2,
) : Supplier<Any?> {
    override fun get(): Any? {
        val batch = L5.MutationBatch(localStore.nextBatchId++, keys, mutations, localWriteTime)
        localStore.batches.add(batch)
        return L5.g_2(batch.batchId, mutations.associateBy { it.a_3 })
    }
}

data class A_2(
    val path: String, val collectionGroup: String?, val orderBys: List<*>, val filters: List<*>,
    val limit: Long, val limitType: Int, val startAt: Any?, val endAt: Any?,
) {
    companion object {
        /** The ordering by document key. */
        @JvmField val l = "__name__"
    }
}

/** A target: d path, e collection group, c order bys, b filters, f limit, g start, h end. */
class G_2(val d: String, val e: String?, val c: List<*>, val b: List<*>, val f: Long, val g: Any?, val h: Any?)

/** Lambda-like continuation: hands a task's outcome on to a completion. */
class p_2(private val completion: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) completion.setResult(task.result) else completion.setException(task.exception!!)
        return null
    }
}

/** Lambda-like callable; kind 7 stores custom signals in a Remote Config. */
class m_2(kind: Int, private val a: Any?, private val b: Any?) : Callable<Any?> {
    override fun call(): Any? {
        (a as t6.d_2).customSignals.putAll((b as A7.i_2).a)
        return null
    }
}
