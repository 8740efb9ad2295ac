// Stand-in for AppLovin MAX's internal communicator: delivers a message to the subscribers of its topic.
package com.applovin.impl.communicator

class CommunicatorMessageImpl(val topic: String, val payload: Any?)

object MessagingServiceImpl {
    private val subscribers = HashMap<String, MutableList<(CommunicatorMessageImpl) -> Unit>>()

    fun subscribe(topic: String, subscriber: (CommunicatorMessageImpl) -> Unit) =
        synchronized(subscribers) { subscribers.getOrPut(topic) { ArrayList() }.add(subscriber) }

    @JvmStatic
    fun d(message: CommunicatorMessageImpl) {
        val targets = synchronized(subscribers) { subscribers[message.topic]?.toList().orEmpty() }
        targets.forEach { it(message) }
    }
}
