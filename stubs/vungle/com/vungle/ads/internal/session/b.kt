// Stand-in for the Vungle SDK's internal session store: the IDs of ads whose sessions were opened and not closed.
package com.vungle.ads.internal.session

class b {
    private val open = LinkedHashSet<String>()

    fun open(id: String) = synchronized(open) { open.add(id) }

    fun close(id: String) = synchronized(open) { open.remove(id) }

    companion object {
        @JvmStatic
        fun a(store: b): List<String> = synchronized(store.open) { store.open.toList() }
    }
}
