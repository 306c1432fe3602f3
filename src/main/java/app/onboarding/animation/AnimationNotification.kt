/*
 * Runs an endless downward scroll of four inflated cards inside a container. startAnimation
 * launches one coroutine that inflates the cards, fills their texts, waits for layout, measures
 * them and stacks them one step apart. Each turn it then moves every card down one step and sends
 * the card that passed the bottom back to the top slot. The position fields are written by
 * measureQuotes and read by placeQuotes and the loop, so measuring must come first.
 */
package app.onboarding.animation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.extensions.animateY
import app.ui.extensions.fadeIn
import com.norsavan.affirmations.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AnimationNotification(
    private val animationContainer: ViewGroup,
    private val scope: CoroutineScope,
    private val startDelay: Long,
    private val stepDuration: Long
) {

    /**
     * Sizes in pixels; step is the distance between the tops of neighbouring cards, one card
     * height plus one gap.
     */
    private var quoteHeight = 0; private var containerHeight = 0; private var quoteGap = 0; private var step = 0
    /**
     * Fixed slot positions set by measureQuotes; firstY is one step above secondY, which straddles
     * the container top by half a card.
     */
    private var firstY = 0F; private var secondY = 0F; private var thirdY = 0F; private var fourthY = 0F
    private var startY = 0F
    private lateinit var quote0: ViewGroup; private lateinit var quote1: ViewGroup; private lateinit var quote2: ViewGroup; private lateinit var quote3: ViewGroup

    private var animationJob: Job? = null

    private fun placeQuotes() {
        quote0.y = firstY
        quote1.y = secondY
        quote2.y = thirdY
        quote3.y = fourthY
        quote0.visibility = View.VISIBLE
        quote1.visibility = View.VISIBLE
        quote2.visibility = View.VISIBLE
        quote3.visibility = View.VISIBLE
    }

    /**
     * Two cards and two gaps fill the container, e.g. container 400 and card 100 give gap 100 and
     * step 200, and with container y 0 the slots are -250, -50, 150, 350.
     */
    private fun measureQuotes() {
        quoteHeight = quote0.height
        containerHeight = animationContainer.height
        quoteGap = (containerHeight - (quoteHeight * 2)) / 2
        step = quoteHeight + quoteGap
        startY = animationContainer.y
        firstY = startY + (-quoteHeight / 2 - step)
        secondY = firstY + step
        thirdY = secondY + step
        fourthY = thirdY + step
        startY = fourthY + step
    }

    private fun bindQuoteTexts() {
        val positiveThinkingTitle = animationContainer.resources.getString(R.string.positive_thinking_title)
        val positiveThinkingText = animationContainer.resources.getString(R.string.positive_thinking_text)
        val selfLoveTitle = animationContainer.resources.getString(R.string.self_love_title)
        val selfLoveText = animationContainer.resources.getString(R.string.self_love_text)

        // Alternating the two texts keeps neighbours different, and stays alternating after the
        // bottom card wraps to the top.
        quote0.setTitleText(positiveThinkingTitle)
        quote0.setBodyText(positiveThinkingText)
        quote1.setTitleText(selfLoveTitle)
        quote1.setBodyText(selfLoveText)
        quote2.setTitleText(positiveThinkingTitle)
        quote2.setBodyText(positiveThinkingText)
        quote3.setTitleText(selfLoveTitle)
        quote3.setBodyText(selfLoveText)
    }

    private fun inflateQuotes() {
        val inflater = LayoutInflater.from(animationContainer.context)
        // Inflated without attaching so the cast applies to the card root; addView below attaches
        // each card to the container.
        quote0 = inflater.inflate(
            R.layout.item_notification_animation,
            animationContainer,
            false
        ) as ViewGroup
        quote1 = inflater.inflate(
            R.layout.item_notification_animation,
            animationContainer,
            false
        ) as ViewGroup
        quote2 = inflater.inflate(
            R.layout.item_notification_animation,
            animationContainer,
            false
        ) as ViewGroup
        quote3 = inflater.inflate(
            R.layout.item_notification_animation,
            animationContainer,
            false
        ) as ViewGroup
        animationContainer.addView(quote0)
        animationContainer.addView(quote1)
        animationContainer.addView(quote2)
        animationContainer.addView(quote3)
    }

    private suspend fun prepareAnimation() {
        inflateQuotes()
        bindQuoteTexts()
        // Gives the container time to lay out the new cards, since before layout their height
        // reads as zero and every slot would collapse together.
        delay(100)
        measureQuotes()
        placeQuotes()
    }

    private fun ViewGroup.setBodyText(text: String?) {
        findViewById<TextView>(R.id.text_view_body).text = text
    }

    private fun ViewGroup.setTitleText(text: String?) {
        findViewById<TextView>(R.id.text_view_title).text = text
    }

    fun startAnimation() {
        animationJob = scope.launch {
            // Removes cards from any earlier run before four new ones are inflated.
            stopAnimation()
            prepareAnimation()
            animationContainer.fadeIn()
            // The wait after each move covers the startDelay passed to animateY plus a pause of
            // stepDuration.
            val interval = startDelay + stepDuration
            delay(stepDuration)
            var turn = 0
            while (isActive) {
                quote0.animateY(startDelay, quote0.y + step)
                quote1.animateY(startDelay, quote1.y + step)
                quote2.animateY(startDelay, quote2.y + step)
                quote3.animateY(startDelay, quote3.y + step)
                delay(interval)
                // Move the quote that scrolled out of view back to the top slot
                when (turn) {
                    0 -> quote3
                    1 -> quote2
                    2 -> quote1
                    3 -> quote0
                    else -> null
                }?.y = firstY
                if (++turn > 3) {
                    turn = 0
                }
            }
        }
    }

    fun stopAnimation() {
        // Cancelling ends the loop at its next delay, and removing the views means a later start
        // inflates fresh cards.
        animationJob?.cancel()
        animationContainer.removeAllViews()
    }
}
