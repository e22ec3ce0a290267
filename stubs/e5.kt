// Stand-in for Firebase Auth's user: c its app's name, its uid and last ID token.
package e5

class f_2(val c: String, val uid: String) {
    var token: String? = null
}
