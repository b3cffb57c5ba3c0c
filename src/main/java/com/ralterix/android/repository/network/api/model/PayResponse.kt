/*
 * Carries payment reply fields, each nullable with a null default.
 */
package com.ralterix.android.repository.network.api.model

/**
 * Backticks let the Kotlin keyword package serve as a property name.
 */
data class PayResponse(
    val appid: String? = null,
    val noncestr: String? = null,
    val `package`: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: Long? = null,
    val payData: PayData? = null,
    val payId: Int? = null
)
