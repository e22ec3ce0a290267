// Stand-in for a shrunk class that is both EmojiCompat's load callback and FlutterFire Auth's error maker.
package o5

class v0_2 {
    var metadata: Any? = null
    var failure: Throwable? = null

    fun l(error: Throwable) { failure = error }

    fun m(loaded: Any?) { metadata = loaded }

    companion object {
        @JvmStatic fun k() = O7.o_2("no-current-user", "No user currently signed in.", null)

        @JvmStatic fun n(e: Exception) = O7.o_2("firebase_auth", e.message, null)
    }
}
