// Stand-in for Firestore's entry point: references, batches' checks and parsing, commits, index configuration.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseFirestore {
    val k_2 = ClientProvider()
    val h = UserDataReader()
    /** The committed batches, each as its mutations. */
    val commits = ArrayList<List<N5.h_2>>()
    var indexConfiguration: JSONObject? = null

    fun d(path: String?) = G5.n_2(M5.h_2(path!!), this)

    fun k(reference: G5.n_2) = require(reference.b === this)

    fun i(json: String?): Task<Void?> = try {
        indexConfiguration = JSONObject(json!!)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

/** K() starts the Firestore's client. */
class ClientProvider {
    var started = false

    fun K() { started = true }
}

class UserDataReader {
    fun a0(data: Map<String, Any?>?) = ParsedUpdate(M5.m_2(data!!), N5.f_2(data.keys), emptyList())
}

/** b the value, c the field mask, d the field transforms. */
class ParsedUpdate(val b: M5.m_2, val c: N5.f_2, val d: List<Any?>)
