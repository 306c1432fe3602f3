/*
 * Checks how the use case bases deliver results. Dispatchers.Main is swapped for a single thread
 * named ui, and each helper completes a deferred from the callback only when the callback runs
 * there, waiting at most 5 seconds. Halve writes its work as run and Double as execute, and both
 * are called from Kotlin and through the Java entry points, which take default masks and hand back
 * an ObfResult box. Answer suspends until it is released, which lets the last test cancel a scope
 * while the work is in flight.
 */
package usecase

import com.norsavan.common.usecase.BaseUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import usecase.result.ResultNoneParamsUseCase
import kotlin.internal.obf.Result as ObfResult
import usecase.result.ResultUseCase
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import java.util.concurrent.Executors

@OptIn(ExperimentalCoroutinesApi::class)
class UseCaseTest {

    private data class Num(val value: Int) : UseCase.Params

    /** Writes its work as run; fails for negative values. */
    private class Halve : ResultUseCase<Num, Int>() {
        var dispatcher: CoroutineDispatcher? = null
        override suspend fun run(params: Num): Result<Int> {
            // Records the dispatcher the work ran on, which the tests compare once the callback
            // has arrived.
            dispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
            return if (params.value < 0) Result.failure(IllegalArgumentException("negative"))
            else Result.success(params.value / 2)
        }
    }

    /** Writes its work as execute. */
    private class Double : ResultUseCase<Num, Int>() {
        override suspend fun execute(params: Num): Result<Int> = Result.success(params.value * 2)
    }

    private class Answer : ResultNoneParamsUseCase<Int>() {
        var dispatcher: CoroutineDispatcher? = null
        val started = CompletableDeferred<Unit>()
        /**
         * started signals that run has begun, and release keeps run suspended until the test
         * completes it.
         */
        val release = CompletableDeferred<Unit>()
        override suspend fun run(): Result<Int> {
            dispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
            started.complete(Unit)
            release.await()
            return Result.success(42)
        }
    }

    private val main = Executors.newSingleThreadExecutor { Thread(it, "ui") }.asCoroutineDispatcher()
    private val scope = CoroutineScope(SupervisorJob() + main)

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        main.close()
    }

    /** What reaches the callback, which must run on the main thread. */
    private fun <T> received(start: ((Result<T>) -> Unit) -> Unit): Result<T> = runBlocking {
        val got = CompletableDeferred<Result<T>>()
        // A callback off the ui thread becomes a failure, so the assertion fails instead of
        // passing with a result delivered on the wrong thread.
        start { got.complete(if (Thread.currentThread().name.startsWith("ui")) it else Result.failure(AssertionError("off main"))) }
        withTimeout(5_000) { got.await() }
    }

    @Test
    fun resultAndFailureReachTheCallbackFromRunOrExecute() {
        val halve = Halve()
        assertEquals(Result.success(21), received<Int> { halve(Num(42), scope, Dispatchers.IO, it) })
        assertSame(Dispatchers.IO, halve.dispatcher)

        // No dispatcher is given, and the failure from run arrives as a failed Result rather than
        // as an exception.
        val failure = received<Int> { halve(Num(-1), scope, onResult = it) }
        assertEquals("negative", failure.exceptionOrNull()?.message)

        assertEquals(Result.success(8), received<Int> { Double()(Num(4), scope, onResult = it) })
    }

    /** What a Java callback gets: the result boxed as compiled code reads it, on the main thread. */
    private fun javaReceived(start: (Function1<Any?, Unit>) -> Unit): Any? = runBlocking {
        val got = CompletableDeferred<Any?>()
        // i() yields the boxed value. That is 5 for Halve with 10, and for a failure it is the
        // failure object that exceptionOrNull reads below.
        start { box ->
            if (!Thread.currentThread().name.startsWith("ui")) got.completeExceptionally(AssertionError("off main"))
            else got.complete((box as ObfResult<*>).i())
        }
        withTimeout(5_000) { got.await() }
    }

    @Test
    fun javaEntriesUseTheDefaultsTheMaskNamesAndBoxTheResult() {
        val halve = Halve()
        // With mask 4, the null dispatcher is replaced by a default, which the next line shows is
        // Dispatchers.Default.
        assertEquals(5, javaReceived { BaseUseCase.`invoke$default`(halve, Num(10), scope, null, it, 4, null) })
        assertSame(Dispatchers.Default, halve.dispatcher)
        val failure = javaReceived { ResultUseCaseKt.invoke(halve, Num(-2), scope, Dispatchers.IO, it, 0, null) }
        assertEquals("negative", ObfResult.exceptionOrNull(failure)?.message)
        assertSame(Dispatchers.IO, halve.dispatcher)

        val answer = Answer().apply { release.complete(Unit) }
        // With mask 2, the null dispatcher falls back to a default again, and here it is IO.
        // release is completed beforehand so run returns at once.
        assertEquals(42, javaReceived { ResultNoneParamsUseCaseKt.invoke(answer, scope, null, it, 2, null) })
        assertSame(Dispatchers.IO, answer.dispatcher)
    }

    @Test
    fun cancellingTheScopeDropsTheResult() = runBlocking {
        val answer = Answer()
        val own = CoroutineScope(Job() + main)
        var called = false
        answer(own) { called = true }
        // Waits until run is suspended on release, so the cancel lands in the middle of the work.
        withTimeout(5_000) { answer.started.await() }
        own.cancel()
        answer.release.complete(Unit)
        // Gives a late callback 200 ms to reach the ui thread before checking that it never came.
        Thread.sleep(200)
        assertFalse(called)
        assertTrue(own.coroutineContext[Job]!!.isCancelled)
    }
}
