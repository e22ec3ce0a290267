// Stand-in for a FlutterFire Auth helper: the current user of an app.
package M

import com.google.firebase.auth.FirebaseAuth

object c_2 {
    @JvmStatic
    fun v(app: O7.i_2?): e5.f_2? = FirebaseAuth.getInstance(V4.g_2.f(app!!.a)).currentUser
}
