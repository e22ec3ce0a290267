// Stand-in for FlutterFire's Crashlytics plugin.
package Q7

class d_2 {
    /** The collection setting chosen for the app; null follows the app's data collection. */
    var collectionEnabled: Boolean? = null

    companion object {
        @JvmStatic
        fun a(plugin: d_2?, app: V4.g_2) = plugin?.collectionEnabled ?: app.k()
    }
}
