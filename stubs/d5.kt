// Stand-in for Firebase Auth's ID token result.
package d5

class q_2(val token: String?, val claims: Map<String, Any?>)
