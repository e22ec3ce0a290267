// Stand-in for EmojiCompat's metadata loader starter: a the context.
package H0

import android.content.Context

class h_2(val a: Context)
