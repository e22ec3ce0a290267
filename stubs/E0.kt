// Stand-in for Firestore's write batch: c its Firestore, d its mutations.
package E0

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore

class f_2(val c: FirebaseFirestore) {
    val d = ArrayList<N5.h_2>()
    private var committed = false

    fun X() = check(!committed) { "The batch was committed already." }

    /** Adds a set of the document: the whole of it, or the fields that the options merge. */
    fun S(reference: G5.n_2, data: Map<String, Any?>?, options: G5.c0_2): f_2 {
        c.k(reference)
        X()
        d.add(N5.l_2(reference.a_3, M5.m_2(data!!), options.mask(data), N5.m_2.c, emptyList()))
        return this
    }

    fun L(): Task<Void?> {
        X()
        committed = true
        c.commits.add(ArrayList(d))
        return Tasks.forResult(null)
    }
}
