// Stand-in for a media player's analytics event: kind 18 an audio, 16 a video input format change.
package z0

class b_2(val eventTime: Long, val format: r0.o_2?, val evaluation: y0.f_2?, val kind: Int)
