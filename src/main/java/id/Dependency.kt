/*
 * Holds a CountDownLatch together with an optional, replaceable Subscriber.
 */
package id

import subscription.Subscriber
import java.util.concurrent.CountDownLatch

data class Dependency(
    val latch: CountDownLatch,
    var subscriber: Subscriber? = null,
)
