// Stand-in for a media player class whose static a is read to initialise it.
package u0

class t_2 {
    companion object {
        @JvmField val a = t_2()
    }
}
