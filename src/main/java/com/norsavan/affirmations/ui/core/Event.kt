package com.norsavan.affirmations.ui.core

import app.ui.base.OneTimeEvent

/** A value handed over once: the callers' name for [OneTimeEvent]. */
typealias Event<T> = OneTimeEvent<T>

/** A one-time event carrying a [Resource]: the callers' name for [UiEvent]. */
typealias ResourceEvent<T> = UiEvent<T>
