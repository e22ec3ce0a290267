// Stand-in for a FlutterFire map; kind 0 is a plain hash map.
package L7

class a_2(kind: Int) : HashMap<Any?, Any?>()
