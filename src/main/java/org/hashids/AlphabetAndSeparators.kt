package org.hashids

/**
 * Holds the alphabet, separators and guards after processing
 */
private data class AlphabetAndSeparators(val alphabet: String, val separators: String, val guards: String = "")
