// Stand-in for Firebase Messaging's intent service, which the app's service extends.
package q6

import android.content.Intent

abstract class g_2 {
    abstract fun b(intent: Intent?)
}
