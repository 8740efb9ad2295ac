// Stand-in for Kotlin's map builder as Java callers use it (createMapBuilder / build): put the entries, then build the finished map.
package unnamed

class ParamMap : LinkedHashMap<String, Any?>() {
    fun build(): ParamMap = ParamMap().also { it.putAll(this) }
}
