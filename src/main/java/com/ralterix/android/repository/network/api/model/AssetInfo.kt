/*
 * Holds one integer, usable_count, matched to the JSON key by name.
 */
package com.ralterix.android.repository.network.api.model

data class AssetInfo(
    val usable_count: Int
)
