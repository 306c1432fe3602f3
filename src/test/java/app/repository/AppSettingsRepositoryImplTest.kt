/*
 * Runs the screen-mode and tutorial use cases against AppSettingsRepositoryImpl backed by real
 * AppPrefs in Robolectric's shared preferences. The resource provider resolves string ids through
 * the context and returns names unchanged. It has no resource ids or drawables.
 */
package app.repository

import android.graphics.drawable.Drawable
import app.core.contracts.ResourceProvider
import app.data.local.AppConfigSettings
import app.motivation.model.ThemeMode
import app.motivation.model.TutorialSection
import app.prefs.AppPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecases.GetScreenModeUseCase
import usecases.MarkTutorialAsShownUseCase
import usecases.SetScreenModeUseCase
import usecases.ShowTutorialUseCase
import usecases.SkipTutorialUseCase

@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = AppSettingsRepositoryImpl(
        AppConfigSettings(AppPrefs(context)),
        object : ResourceProvider {
            override fun getResourceId(name: String): Int? = null
            override fun getDrawable(id: Int): Drawable? = null
            override fun getString(id: Int): String = context.getString(id)
            // Returning the name itself lets any lookup by name succeed without real resources.
            override fun getString(name: String): String = name
        })

    @Test
    fun screenModeIsReadBackAsSet() = runBlocking {
        // getOrThrow makes a failed write fail here rather than show up later as a wrong read.
        SetScreenModeUseCase(repository).run(SetScreenModeUseCase.Params(ThemeMode.DARK)).getOrThrow()
        assertEquals(ThemeMode.DARK, GetScreenModeUseCase(repository).run().getOrThrow())
    }

    @Test
    fun tutorialAdvancesStepByStepUntilSkipped() = runBlocking {
        val showTutorial = ShowTutorialUseCase(repository)
        // With nothing marked, the first section offered is CUSTOMIZE_BACKGROUND; marking it by id
        // moves the next answer to CATEGORIES.
        assertEquals(TutorialSection.CUSTOMIZE_BACKGROUND, showTutorial.run().getOrThrow())
        MarkTutorialAsShownUseCase(repository).run(MarkTutorialAsShownUseCase.Params(TutorialSection.CUSTOMIZE_BACKGROUND.id))
        assertEquals(TutorialSection.CATEGORIES, showTutorial.run().getOrThrow())
        SkipTutorialUseCase(repository).run()
        // After skipping, asking for a section yields a failed Result instead of a section.
        assertTrue(showTutorial.run().isFailure)
    }
}
