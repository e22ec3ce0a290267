// Stand-in for Firestore's mutations, field mask and precondition.
package N5

open class h_2(val a_3: M5.h_2, val precondition: m_2)

class e_2(key: M5.h_2, precondition: m_2) : h_2(key, precondition)

/** A patch of the mask's fields, or with no mask a set of the whole document. */
class l_2(key: M5.h_2, val value: M5.m_2, val mask: f_2?, precondition: m_2, val fieldTransforms: List<Any?>) :
    h_2(key, precondition)

class f_2(val fields: Set<String>)

/** exists: null for none, else whether the document must exist. */
class m_2 private constructor(val exists: Boolean?) {
    companion object {
        @JvmField val c = m_2(null)
        @JvmStatic fun a(exists: Boolean) = m_2(exists)
    }
}
