// Stand-in for Firestore's model: document key (h_2) and object value (m_2).
package M5

data class h_2(val path: String)

class m_2(val fields: Map<String, Any?>)
