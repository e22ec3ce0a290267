// Stand-in for a media player's event holder: b window index, c media period id.
package B0

class m_2(val b: Int, val c: Any?)
