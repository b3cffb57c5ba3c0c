package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 6 each collect upstream through the PreferenceMapper of the same kind, other kinds
 * pass upstream through. Collection ends when upstream completes.
 */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {

        0 -> upstream.collect(PreferenceMapper(collector, 0))
        1 -> upstream.collect(PreferenceMapper(collector, 1))
        2 -> upstream.collect(PreferenceMapper(collector, 2))
        3 -> upstream.collect(PreferenceMapper(collector, 3))
        4 -> upstream.collect(PreferenceMapper(collector, 4))
        5 -> upstream.collect(PreferenceMapper(collector, 5))
        6 -> upstream.collect(PreferenceMapper(collector, 6))
        else -> upstream.collect(collector)
    }
}
