/*
 * Crossfades an image target from its current drawable to the drawable of a loaded result. The
 * Factory chooses between this transition and the no-op NONE transition, and only successful
 * results not served from the memory cache get a crossfade. transition() builds one
 * TransitionParams from the target and the result, then dispatches to onSuccess or onError by
 * result type. Both the class and its factory reject durations that are not positive.
 */
package transition

import cache.CachePolicy
import crossfade.TransitionParams
import request.ErrorResult
import request.ImageResult
import request.SuccessResult

/**
 * A [Transition] that crossfades from the target's current drawable to the drawable of the result.
 */
internal class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val preferExactIntrinsicSize: Boolean
) : Transition {

    /**
     * This is checked again here because the class can be constructed directly, not only through
     * Factory.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    /**
     * fadeStart is false only for a success whose placeholder was cached, and an ErrorResult
     * always gets true.
     */
    override fun transition() {
        // Create the transition params.
        val params = TransitionParams(
            previousDrawable = target.drawable,
            drawable = result.drawable,
            requestType = result.metadata.dataSource,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Hand the params to the target according to the result type.
        when (result) {
            is SuccessResult -> target.onSuccess(params)
            is ErrorResult -> target.onError(params)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Skip crossfading if the result isn't a new drawable.
            if (result !is SuccessResult || result.cachePolicy == CachePolicy.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }
            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Combines the same two fields that equals compares, so equal factories hash alike; for
         * example, 100 and false give 31*100+1237 = 4337.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
