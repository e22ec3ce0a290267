// Stand-in for a media player's media period id and media source event listener.
package O0

class C_2

fun interface H_2 {
    fun x(windowIndex: Int, mediaPeriodId: C_2?, loadData: L0.g_2?)
}
