// Stand-in for androidx.core.graphics.drawable.IconCompat: an icon of a given type holding its object (a bitmap, a resource...).
package androidx.core.graphics.drawable

class IconCompat(@JvmField var type: Int) {
    @JvmField
    var obj: Any? = null
}
