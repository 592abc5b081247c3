package org.hashids

/**
 * Holds intermediary values used in the process.
 */
private data class ShuffleData(val alphabet: MutableList<Char>, val salt: String, val cumulative: Int, val saltReminder: Int)
