/*
 * Pairs a message text with a Long id; equality compares both.
 */
package com.norsavan.affirmations.models.main

data class HintMessage(
    val id: Long,
    val message: String
)
