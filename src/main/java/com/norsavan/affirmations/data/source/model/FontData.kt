/*
 * Mutable holder for one font family name, defaulting to DM Sans.
 */
package com.norsavan.affirmations.data.source.model

data class FontData(
    var fontFamilyName: String = "DM Sans"
)
