// Stand-in for Dynamic Links' short link (n_2: a link, b preview, c warnings) and warning (m_2).
package z5

import android.net.Uri

class m_2(val a: String)

class n_2(val a: Uri, val b: Uri, val c: List<m_2>)
