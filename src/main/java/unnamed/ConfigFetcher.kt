package unnamed

// ResultContinuation's owner, which no other source file holds (the build's RemoteConfigClient,
// one of the classes that name stands for, is the event client and has no such function): the holder
// of a suspend function `fetchConfig`; its body is in no file.

/** The owner of the suspend function [fetchConfig]. */
interface ConfigFetcher {
    /** Fetches, or continues from the continuation's label: the config, or COROUTINE_SUSPENDED. */
    fun fetchConfig(continuation: Continuation2): Any?
}
