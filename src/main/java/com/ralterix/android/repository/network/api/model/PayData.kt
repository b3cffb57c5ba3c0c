/*
 * Wraps one optional pay string, which is null unless it is set.
 */
package com.ralterix.android.repository.network.api.model

data class PayData(
    val applyPayStr: String? = null
)
