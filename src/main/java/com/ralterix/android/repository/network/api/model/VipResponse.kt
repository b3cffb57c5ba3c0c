/*
 * Wraps the list of VipBean entries in a single response object.
 */
package com.ralterix.android.repository.network.api.model

data class VipResponse(
    val list: List<VipBean>
)
