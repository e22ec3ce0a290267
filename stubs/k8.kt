// Stand-in for a shrunk builder class; kind 18 builds custom signals in b.
package k8

class F0_2(kind: Int, flag: Boolean) {
    var b: Any? = null
}
