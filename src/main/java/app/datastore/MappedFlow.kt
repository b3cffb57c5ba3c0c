package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 6 each collect u through the PreferenceMapper of the same kind, other kinds pass u
 * through. Collection ends when u completes.
 */
class MappedFlow(private val u: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(p: FlowCollector<Any?>) = when (kind) {

        0 -> u.collect(PreferenceMapper(p, 0))
        1 -> u.collect(PreferenceMapper(p, 1))
        2 -> u.collect(PreferenceMapper(p, 2))
        3 -> u.collect(PreferenceMapper(p, 3))
        4 -> u.collect(PreferenceMapper(p, 4))
        5 -> u.collect(PreferenceMapper(p, 5))
        6 -> u.collect(PreferenceMapper(p, 6))
        else -> u.collect(p)
    }
}
