package com.norsavan.affirmations.ui.core

import app.ui.base.OneTimeEvent

/** A value handed over once: the callers' name for [OneTimeEvent]. */
typealias Event<T> = OneTimeEvent<T>
