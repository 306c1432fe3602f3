package injection

import android.os.Looper
import app.motivation.model.TutorialSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecases.ShowTutorialUseCase

/**
 * The tutorial step as AppActivity's view model receives it: through the use case's invoke, the
 * section itself reaches the callback, not a result boxed twice.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialStepTest {
    @Test
    fun theFirstTutorialStepReachesTheCallbackAsItsSection() {
        val component = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as AppComponent
        var received: Result<TutorialSection>? = null
        ShowTutorialUseCase(component.appStateRepository())(CoroutineScope(Dispatchers.Main)) { received = it }
        repeat(500) { if (received == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(TutorialSection.CUSTOMIZE_BACKGROUND, received!!.getOrThrow())
    }
}
