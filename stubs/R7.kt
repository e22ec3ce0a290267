// Stand-in for FlutterFire's Dynamic Links plugin and the link service's builder, which shortens here.
package R7

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object b_2 {
    @JvmStatic
    fun b(arguments: Map<*, *>): DynamicLinkBuilder {
        val builder = DynamicLinkBuilder()
        builder.b.putString("domainUriPrefix", arguments["uriPrefix"] as String?)
        (arguments["link"] as String?)?.let { builder.b.putParcelable("link", Uri.parse(it)) }
        return builder
    }
}

/** b the link's parameters. */
class DynamicLinkBuilder {
    val b = Bundle()

    /** A short link under the prefix: suffix option 2 gives a short path, any other an unguessable one. */
    fun s(suffixOption: Int): Task<z5.n_2> {
        val longLink = (b.getParcelable<Uri>("dynamicLink") ?: b.getParcelable<Uri>("link")).toString()
        val path = UUID.nameUUIDFromBytes(longLink.toByteArray()).toString().replace("-", "")
        val shortLink = Uri.parse(b.getString("domainUriPrefix") + "/" + path.take(if (suffixOption == 2) 4 else 17))
        val preview = shortLink.buildUpon().appendQueryParameter("d", "1").build()
        return Tasks.forResult(z5.n_2(shortLink, preview, emptyList()))
    }
}
