// Stand-in for Firebase Auth, a sign-in service: one instance per app, its current user, ID tokens.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: e5.f_2? = null
    private var issued = 0

    /** The user's ID token; a forced refresh, or a user without one, gets a new one. */
    fun i(user: e5.f_2, forceRefresh: Boolean): Task<d5.q_2> {
        if (forceRefresh || user.token == null) user.token = "${user.uid}.${++issued}"
        return Tasks.forResult(d5.q_2(user.token, mapOf("sub" to user.uid)))
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: V4.g_2) = synchronized(instances) { instances.getOrPut(app.b) { FirebaseAuth() } }
    }
}
