/*
 * Pairs the returned CollectBean list with a separate total count.
 */
package com.ralterix.android.repository.network.api.model

data class CollectResponse(
    val list: List<CollectBean>,
    val total: Int
)
