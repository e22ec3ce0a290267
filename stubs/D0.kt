// Stand-in for a media player's DRM event holder (a window index, b period id) and listener.
package D0

class m_2(val a: Int, val b: O0.C_2?)

fun interface n_2 {
    fun G(windowIndex: Int, mediaPeriodId: O0.C_2?, error: Exception?)
}
