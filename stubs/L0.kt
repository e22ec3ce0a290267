// Stand-in for a media player's load event data.
package L0

class g_2
