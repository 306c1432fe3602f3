package injection

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The backgrounds and the text-appearance editor as a user meets them: the app started from its
 * launcher intent, home's edit-background button opens the editor, whose options lead to the
 * font, size, colour and alignment editors and to the backgrounds list; what they save is read back
 * from the app's own stores.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart
    private lateinit var activity: AppActivity

    @After
    fun stop() = started.stop()

    private fun settle() = started.pass(2000)

    private fun nav(): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    /** The editor's own graph: the options and the four item editors. */
    private fun editNav(): NavController =
        (nav().let { activity.supportFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment!! }
            .childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** Home's edit-background button: the editor opens on its options. */
    private fun openEditor() {
        started = AppStart.onHome(44)
        activity = started.controller.get()
        click(R.id.button_edit_background)
        assertEquals(R.id.editBackgroundFragment, nav().currentDestination?.id)
        assertEquals(R.id.editBackgroundOptionsFragment, editNav().currentDestination?.id)
    }

    private fun stored() = runBlocking { component.imageRepository().getTextAppearance().getOrThrow() }

    @Test
    fun theColourEditorSetsThePreviewAndSaveStoresTheColour() {
        openEditor()
        click(R.id.card_view_color)
        assertEquals(R.id.editBackgroundTextColorFragment, editNav().currentDestination?.id)
        click(R.id.card_view_drop_down)
        val palette = activity.findViewById<RecyclerView>(R.id.recycler_color_palette)
        assertEquals(20, palette.adapter!!.itemCount)
        palette.getChildAt(1).performClick()
        settle()
        val chosen = ContextCompat.getColor(app, R.color.light_red)
        assertEquals(chosen, activity.findViewById<TextView>(R.id.text_view_quote_text_preview).currentTextColor)

        click(R.id.button_save)
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        assertEquals(chosen, stored().hexColor)
    }
}
