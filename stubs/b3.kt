// Stand-in for Firestore's logger.
package b3

import android.util.Log

object g_2 {
    @JvmStatic
    fun j(level: Int, tag: String, format: String, vararg args: Any?) { Log.w(tag, String.format(format, *args)) }
}
