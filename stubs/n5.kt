// Stand-in for Crashlytics' event metadata.
package n5

data class c_2(val sessionId: String, val timestampSeconds: Long, val customKeys: Map<String, String>?)
