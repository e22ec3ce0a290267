// Stand-in for a media player's queue helper (d_2) and Remote Config's custom signals (i_2).
package A7

object d_2 {
    /** The queue's period that the player is at, else the playing period. */
    @JvmStatic
    fun o(player: y0.C_2, queue: z4.P_2?, playing: O0.C_2?, timeline: r0.O_2?): O0.C_2? =
        queue?.firstOrNull { it === player.currentPeriod } as O0.C_2? ?: playing
}

/** Custom signals, by key, as text. */
class i_2(builder: k8.F0_2) {
    val a = HashMap(builder.b as Map<String?, String?>)
}
