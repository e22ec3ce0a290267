// Stand-in for FlutterFire Core's plugin registry.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object FlutterFirebasePluginRegistry {
    /** Each registered plugin's constants for an app, by plugin name. */
    val plugins = HashMap<String, (V4.g_2) -> Map<String, Any?>>()

    @JvmStatic
    fun getPluginConstantsForFirebaseApp(app: V4.g_2): Task<Map<String, Any?>> =
        Tasks.forResult(plugins.mapValues { it.value(app) })
}
