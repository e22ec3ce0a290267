// Stand-in for a media player's format (o_2) and timeline (O_2).
package r0

class o_2

class O_2
