package org.hashids

/**
 * Holds the input and offset for the next round.
 */
private data class HashData(val hash: String, val current: Long)
