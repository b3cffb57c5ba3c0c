/*
 * Pairs a numeric id with a sort string as a data class.
 */
package com.ralterix.android.repository.network.api.model

data class SortBean(
    val id: Int,
    val sort: String
)
