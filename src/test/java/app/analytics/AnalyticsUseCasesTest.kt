/*
 * Runs three analytics use cases end to end through a real AnalyticsRepositoryImpl. It checks both
 * the Result each one hands back and the calls that reach the second tracker. Each use case is
 * launched on a scope bound to a single-thread dispatcher, which setUp also installs as
 * Dispatchers.Main. The received helper blocks the test thread until the use case's callback
 * fires, so the three calls finish one after another and the recorded order is fixed.
 */
package app.analytics

import android.os.Bundle
import app.data.api.EventTracker
import app.repository.AnalyticsRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The analytics use cases run end to end through AnalyticsRepositoryImpl to its data sources. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AnalyticsUseCasesTest {

    /**
     * Records every tracker call as one line of text, so a whole sequence of calls can be compared
     * with a single list equality.
     */
    private class Recorder : EventTracker {
        val calls = mutableListOf<String>()
        override fun logEvent(name: String, value: String) { calls += "logEvent $name=$value" }
        override fun logEventWithParams(name: String, bundle: Bundle?) {
            // Keys are sorted so the recorded text does not depend on the bundle's iteration
            // order. A null bundle is recorded as "null" after the name.
            calls += "logEventWithParams $name ${bundle?.keySet()?.sorted()?.map { "$it=${bundle.get(it)}" }}"
        }
        override fun setUserProperty(name: String, value: String) { calls += "setUserProperty $name=$value" }
    }

    /**
     * One thread backs both the scope and Dispatchers.Main, so work posted to either runs on that
     * thread in submission order.
     */
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failing use-case coroutine from cancelling the scope for the calls
     * that follow it.
     */
    private val scope = CoroutineScope(SupervisorJob() + main)
    private val remote = Recorder()
    /**
     * Only the second tracker is kept for assertions; the first records into a list that nothing
     * reads.
     */
    private val repository = AnalyticsRepositoryImpl(Recorder(), remote)

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // resetMain runs first so Main no longer points at the executor whose thread close then
        // stops.
        main.close()
    }

    /**
     * Hands start a callback that completes a deferred, then waits for it. If the callback never
     * fires, withTimeout throws after 5,000 ms, so the test fails instead of hanging.
     */
    private fun <T> received(start: ((Result<T>) -> Unit) -> Unit): Result<T> = runBlocking {
        val got = CompletableDeferred<Result<T>>()
        start { got.complete(it) }
        withTimeout(5_000) { got.await() }
    }

    @Test
    fun eachUseCaseReachesTheRemoteTrackerAndReportsSuccess() {
        assertEquals(Result.success(Unit), received<Unit> {
            SetCurrentScreenUseCase(repository)(SetCurrentScreenUseCase.Params("Home", "MainFragment"), scope, onResult = it)
        })
        assertEquals(Result.success(Unit), received<Unit> {
            LogEventUseCase(repository)(LogEventUseCase.Params("opened", mapOf("count" to 2)), scope, onResult = it)
        })
        assertEquals(Result.success(Unit), received<Unit> {
            SetUserPropertyUseCase(repository)(SetUserPropertyUseCase.Params("premium", "no"), scope, onResult = it)
        })
        // The expected lines fix which tracker method each use case ends up calling, with what
        // name and value. The order holds because each received call returns only after its
        // callback.
        assertEquals(
            listOf("setUserProperty Home=MainFragment", "logEventWithParams opened [count=2]", "logEvent premium=no"),
            remote.calls
        )
    }
}
