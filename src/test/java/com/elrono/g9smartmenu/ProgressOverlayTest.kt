/*
 * Checks that the indeterminate progress indicator shows while a network call is in flight and
 * hides once the call answers. A local HTTP server's handler blocks on a latch, so the test
 * decides when the login call returns.
 */
package com.elrono.g9smartmenu

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressOverlayTest : AppTestBase() {
    @Test
    fun theOverlayShowsWhileACallRunsAndHidesAfter() {
        // A backend that holds the login call until the test lets it answer.
        val answer = CountDownLatch(1)
        val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        backend.createContext("/") { exchange ->
            answer.await()
            // A 401 with no body is enough, because the test checks only that the spinner hides
            // after an answer.
            exchange.sendResponseHeaders(401, -1)
            exchange.close()
        }
        backend.start()
        System.setProperty("g9smartmenu.base_url", "http://127.0.0.1:${backend.address.port}/")
        try {
            val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
            launch()
            waitForText("Login")
            compose.onAllNodes(spinner).assertCountEquals(0)
            enterCredentials("captain", "secret", "1001")
            click("Login")
            eventually { compose.onAllNodes(spinner).fetchSemanticsNodes().isNotEmpty() }
            answer.countDown()
            eventually { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
        } finally {
            // A second countDown does nothing once the latch is released. If an assertion failed
            // first, it frees the waiting handler so stop(0) can finish.
            answer.countDown()
            backend.stop(0)
            System.setProperty("g9smartmenu.base_url", stub.baseUrl)
        }
    }
}
