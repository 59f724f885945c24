package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits the first key that differs from the default key, or the default key if there is none. */
suspend fun FlowCollector<Key>.invokeSuspend(args: Array<Key?>) {
    val def = KeyDefaults.defaultKey
    // A null found before any other non-default key also yields the default.
    val key = args.firstOrNull { it != def } ?: def
    emit(key)
}
