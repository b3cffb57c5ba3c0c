/*
 * Wraps a single integer total field.
 */
package com.ralterix.android.repository.network.api.model

data class HearTotal(
    val total: Int
)
