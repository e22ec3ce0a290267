// Stand-in for Firebase Messaging: the instance and its auto-init setting (e).
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    val e = AutoInit()

    fun i(enabled: Boolean) { e.enabled = enabled }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun c() = instance
    }
}

class AutoInit {
    var enabled = true

    fun i() = enabled
}
