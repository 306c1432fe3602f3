package ug

/** kotlinx.coroutines.CoroutineDispatcher under its short name. */
typealias g0_2 = kotlinx.coroutines.CoroutineDispatcher
