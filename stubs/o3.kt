// Stand-in for EmojiCompat's default config: it finds the device's emoji font provider.
package o3

import android.content.Context
import android.content.Intent

/** a the config's metadata loader. */
class EmojiConfig(val a: e0.o_2)

object a_2 {
    @JvmStatic
    fun f(context: Context): EmojiConfig? {
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val provider = context.packageManager.queryIntentContentProviders(intent, 0).firstOrNull()?.providerInfo
        return provider?.let { EmojiConfig(e0.o_2(it.authority)) }
    }
}
