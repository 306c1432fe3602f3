/*
 * Holds the list of hint messages, which is empty unless one is passed in.
 */
package com.norsavan.affirmations.models.main

data class MainState(
    val userMessages: List<HintMessage> = emptyList()
)
