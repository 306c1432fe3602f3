/*
 * Pairs a version number and a file name for each of a large and a small background.
 */
package com.norsavan.affirmations.data.source.model

data class BackgroundSyncData(
    var id: Int = 0,
    var largeBackgroundVersion: Int = 0,
    var smallBackgroundVersion: Int = 0,
    var largeFileName: String = "",
    var smallFileName: String = ""
)
