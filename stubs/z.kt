// Stand-in for a FlutterFire helper: the batch operation of a write type.
package z

object e_2 {
    /** 1 get gives 0 (nothing), 2 update 1, 3 set 2, 4 delete 3. */
    @JvmStatic fun d(type: Int) = type - 1
}
