/*
 * Immutable value that carries a single session identifier string.
 */
package id

data class SessionDetails(
    val sessionId: String
)
