// Stand-in for FlutterFire's Remote Config helpers: the config's properties and its parameters.
package S7

object b_2 {
    @JvmStatic
    fun c(config: t6.d_2): Map<String, Any?> =
        mapOf("fetchTimeout" to config.fetchTimeout, "minimumFetchInterval" to config.minimumFetchInterval)

    @JvmStatic
    fun d(values: Map<String, String>): Map<String, Any?> = values.mapValues { mapOf("value" to it.value) }
}
