package injection

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.motivation.model.BackgroundLayer
import app.motivation.model.BackgroundSource
import app.motivation.model.Font
import app.motivation.model.QuoteBackground
import billing.model.SubscriptionType
import com.android.billingclient.api.StandInPlayStore
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.AppActivity
import home.adapter.HomeAdapter
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import subscription.usecase.GetSubscriptionDetailsUseCase
import subscription.usecase.InitSubscriptionUseCase
import subscription.usecase.LaunchBillingFlowUseCase
import ui.backgrounds.BackgroundListAdapter

/**
 * The backgrounds and the text-appearance editor as a user meets them: the app started from its
 * launcher intent, home's edit-background button opens the editor on its options, whose tiles lead
 * to the font, size, colour and alignment editors and to the backgrounds list; what they save is
 * read back from the app's own stores.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent

    private lateinit var started: AppStart
    private lateinit var activity: AppActivity

    @Before
    fun unpaid() = StandInPlayStore.resetForTest()

    @After
    fun stop() {
        started.stop()
        StandInPlayStore.resetForTest()
    }

    private fun settle() = started.pass(2000)

    private fun navHost(): NavHostFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun nav(): NavController = navHost().navController

    /** The editor's own graph, hosted inside the editor: the options and the item editors. */
    private fun editHost(): NavHostFragment =
        navHost().childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    private fun editNav(): NavController = editHost().navController

    /** The fragment on top of the main graph (dialogs included), whose views a tap reaches. */
    private fun top(): Fragment = navHost().childFragmentManager.fragments.last()

    private fun click(view: View) {
        view.performClick()
        settle()
    }

    private fun click(id: Int) = click(activity.findViewById<View>(id))

    /** A tap on the [position]th entry of a dropdown's open list. */
    private fun choose(id: Int, position: Int) {
        val field = activity.findViewById<AutoCompleteTextView>(id)
        field.showDropDown()
        settle()
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        list.performItemClick(field.adapter.getView(position, null, list), position, position.toLong())
        settle()
    }

    /** The "saved" confirmation on top of the editor's graph. */
    private fun savedConfirmation(): View {
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        return editHost().childFragmentManager.fragments.last().requireView()
    }

    /** Home's edit-background button: the editor opens on its options. */
    private fun openEditor() {
        started = AppStart.onHome(44)
        activity = started.controller.get()
        // home's feed is in before its button is used
        started.settle { (activity.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount ?: 0) > 0 }
        click(R.id.button_edit_background)
        assertEquals(R.id.editBackgroundFragment, nav().currentDestination?.id)
        assertEquals(R.id.editBackgroundOptionsFragment, editNav().currentDestination?.id)
    }

    private fun stored() = runBlocking { component.imageRepository().getTextAppearance().getOrThrow() }

    private fun selectedBackground() =
        runBlocking { component.scheduleRepository().getSelectedQuoteBackground().getOrThrow().backgroundId }

    private fun pressBack() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** The preview follows a choice; after the save, leaving the editor shows home in the new look. */
    @Test
    fun theEditorsSaveReturnsHomeInTheNewLook() {
        openEditor()
        click(R.id.card_view_color)
        click(R.id.card_view_drop_down)
        click(activity.findViewById<RecyclerView>(R.id.recycler_color_palette).getChildAt(1))
        val chosen = ContextCompat.getColor(app, R.color.light_red)
        assertEquals(chosen, activity.findViewById<TextView>(R.id.text_view_quote_text_preview).currentTextColor)
        click(R.id.button_save)
        click(savedConfirmation())

        pressBack()
        assertEquals(R.id.nav_home, nav().currentDestination?.id)
        val quote = activity.findViewById<TextView>(R.id.text_view_quote)
        assertEquals(chosen, quote.currentTextColor)
    }

    /** The options preview the selected background, and each tile opens its editor. */
    @Test
    fun theOptionsShowTheSelectedBackgroundAndOpenEachEditor() {
        openEditor()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_item_default).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.image_view_background).visibility)
        for ((tile, editor) in listOf(
            R.id.card_view_font to R.id.editBackgroundFontFragment,
            R.id.card_view_size to R.id.editBackgroundTextSizeFragment,
            R.id.card_view_color to R.id.editBackgroundTextColorFragment,
            R.id.card_view_alignment to R.id.editBackgroundAlignmentFragment,
        )) {
            click(tile)
            assertEquals(editor, editNav().currentDestination?.id)
            pressBack()
        }
        click(R.id.card_view_background)
        assertEquals(R.id.backgroundsFragment, nav().currentDestination?.id)
    }

    private fun openBackgrounds(): RecyclerView {
        openEditor()
        click(R.id.card_view_background)
        return activity.findViewById(R.id.recycler_view_backgrounds)
    }

    private fun RecyclerView.tap(backgroundId: Int) {
        val position = (adapter as BackgroundListAdapter).currentList.indexOfFirst { it.backgroundId == backgroundId }
        scrollToPosition(position)
        settle()
        click(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The list holds every background; a tap on a free image selects it. */
    @Test
    fun aTapOnAFreeBackgroundSelectsIt() {
        val list = openBackgrounds()
        val shown: List<QuoteBackground> = (list.adapter as BackgroundListAdapter).currentList
        assertEquals(listOf(8, 6, 7, 2, 3, 4, 5, 9, 10, 12), shown.map { it.backgroundId })
        // each built-in tile shows its thumbnail
        list.scrollToPosition(3)
        settle()
        val tile = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<ImageView>(R.id.image_view_background)
        assertTrue(tile.drawable is BitmapDrawable)
        list.tap(2)
        assertEquals(2, selectedBackground())
    }

    /** A locked background opens the locked dialog, whose button leads to the plans. */
    @Test
    fun aLockedBackgroundLeadsToTheSubscription() {
        val list = openBackgrounds()
        list.tap(4)
        assertEquals(R.id.backgroundLockedDialog, nav().currentDestination?.id)
        assertEquals(6, selectedBackground())
        click(top().requireView().findViewById<View>(R.id.button_view_plans))
        assertEquals(R.id.subscriptionFragment, nav().currentDestination?.id)
    }

    /** A subscriber: the test's own purchase, approved by the store stand-in. */
    private fun subscribe() = runBlocking {
        val repository = component.subscriptionRepository()
        InitSubscriptionUseCase(repository).run().getOrThrow()
        val plan = GetSubscriptionDetailsUseCase(repository)
            .run(GetSubscriptionDetailsUseCase.GetSubscriptionDetailsParams(SubscriptionType.MONTHLY_SUBSCRIPTION_3)).getOrThrow().single()
        StandInPlayStore.approveNextPurchaseForTest()
        LaunchBillingFlowUseCase(repository).run(LaunchBillingFlowUseCase.LaunchBillingFlowParams(activity, plan)).getOrThrow()
    }

    /**
     * A subscriber's upload tile, the gallery picker, the save: the picture is copied into the app's
     * storage and selected, the "uploaded" dialog leads back to the list, and home shows the picture.
     */
    @Test
    fun anUploadedPictureIsStoredAndSelected() {
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(9, 8, 7)) }
        openEditor()
        subscribe()
        click(R.id.card_view_background)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_backgrounds)
        list.tap(8)
        assertEquals(R.id.uploadBackgroundFragment, nav().currentDestination?.id)
        click(R.id.image_view_upload)
        assertEquals(R.id.uploadBackgroundDialog, nav().currentDestination?.id)
        click(top().requireView().findViewById<View>(R.id.button_open_gallery))

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle()
        assertEquals(R.id.uploadBackgroundFragment, nav().currentDestination?.id)
        assertEquals(picked.toString(), nav().currentBackStackEntry!!.arguments!!.getString("picked_file"))

        click(top().requireView().findViewById<View>(R.id.button_save))
        assertEquals(R.id.backgroundUploadedDialogFragment, nav().currentDestination?.id)
        val stored = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_background201")
        assertEquals(3L, stored.length())
        assertEquals(201, selectedBackground())

        click(top().requireView())
        assertEquals(R.id.backgroundsFragment, nav().currentDestination?.id)
        pressBack()
        pressBack()
        assertEquals(R.id.nav_home, nav().currentDestination?.id)
        val feed = (activity.findViewById<ViewPager2>(R.id.view_pager).adapter as HomeAdapter).currentList
        assertEquals(BackgroundSource.BackgroundByPath(stored.path), feed.filterIsInstance<BackgroundLayer.QuoteLayer>().first().source)
    }

    /** A font and a weight from the stand-in's font list, saved. */
    @Test
    fun theFontEditorSavesTheChosenFontAndWeight() {
        openEditor()
        click(R.id.card_view_font)
        val fonts = activity.findViewById<AutoCompleteTextView>(R.id.autocomplete_text_view_font_List)
        assertEquals(listOf("DM Sans", "Open Sans"), (0 until fonts.adapter.count).map {
            (fonts.adapter.getItem(it) as app.motivation.model.DownloadableTypeface).font.name
        })
        choose(R.id.autocomplete_text_view_font_List, 1)
        choose(R.id.autocomplete_text_view_font_style, Font.FontWeight.Bold.ordinal)
        click(R.id.button_save)
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        assertEquals(listOf("Open Sans", Font.FontWeight.Bold), stored().font.let { listOf(it.name, it.weight) })
    }

    /** A size from the list with auto-size off, saved; with auto-size on the field is off and says why. */
    @Test
    fun theSizeEditorSavesTheChosenSize() {
        openEditor()
        click(R.id.card_view_size)
        val autoSize = activity.findViewById<TextView>(R.id.switch_text_auto_size) as android.widget.CompoundButton
        assertTrue(autoSize.isChecked)
        assertFalse(activity.findViewById<View>(R.id.text_input_layout).isEnabled)
        // a touch on the switched-off field explains why, in the app's popup
        activity.findViewById<View>(R.id.autocomplete_text_view_text_size_List)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(app.getString(R.string.this_field_is_disabled_nbecause_the_auto_resize_is_enabled),
            activity.findViewById<TextView>(R.id.text_view_message).text.toString())
        click(autoSize)
        assertTrue(activity.findViewById<View>(R.id.text_input_layout).isEnabled)
        choose(R.id.autocomplete_text_view_text_size_List, 4)
        click(R.id.button_save)
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        assertEquals(listOf(32, false), stored().let { listOf(it.textSize, it.isAutoSize) })
    }

    /** A palette colour shows in the preview and is saved; the universal colour closes the palette. */
    @Test
    fun theColourEditorSavesTheColourOrTheUniversalColour() {
        openEditor()
        click(R.id.card_view_color)
        click(R.id.card_view_drop_down)
        val palette = activity.findViewById<RecyclerView>(R.id.recycler_color_palette)
        assertEquals(20, palette.adapter!!.itemCount)
        click(palette.getChildAt(1))
        click(R.id.switch_universal_color)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_palette).visibility)
        assertFalse(activity.findViewById<View>(R.id.card_view_drop_down).isEnabled)
        click(R.id.button_save)
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        assertEquals(ContextCompat.getColor(app, R.color.light_red), stored().hexColor)
        assertTrue(stored().isUseUniversalColor)
    }

    /** The tapped alignments are marked and saved as gravities. */
    @Test
    fun theAlignmentEditorSavesTheTappedAlignments() {
        openEditor()
        click(R.id.card_view_alignment)
        assertTrue(activity.findViewById<View>(R.id.image_view_horizontal_center).isSelected)
        click(R.id.image_view_horizontal_right)
        click(R.id.image_view_vertical_top)
        assertTrue(activity.findViewById<View>(R.id.image_view_horizontal_right).isSelected)
        assertFalse(activity.findViewById<View>(R.id.image_view_horizontal_center).isSelected)
        // each choice draws its picture, and the chosen one of a row looks unlike the others
        for (id in listOf(R.id.image_view_horizontal_left, R.id.image_view_horizontal_center, R.id.image_view_horizontal_right,
                R.id.image_view_vertical_top, R.id.image_view_vertical_center, R.id.image_view_vertical_bottom)) {
            assertNotNull(activity.findViewById<ImageView>(id).drawable)
        }
        fun tile(id: Int) = (activity.findViewById<View>(id).background.current as ColorDrawable).color
        assertNotEquals(tile(R.id.image_view_horizontal_center), tile(R.id.image_view_horizontal_right))
        click(R.id.button_save)
        assertEquals(R.id.editBackgroundSavedDialogFragment, editNav().currentDestination?.id)
        assertEquals(listOf(Gravity.END, Gravity.TOP), stored().let { listOf(it.horizontalAlignment, it.verticalAlignment) })
    }

    /** The "saved" confirmation returns to the options when tapped. */
    @Test
    fun theSavedConfirmationReturnsToTheOptions() {
        openEditor()
        click(R.id.card_view_alignment)
        click(R.id.button_save)
        click(savedConfirmation())
        assertEquals(R.id.editBackgroundOptionsFragment, editNav().currentDestination?.id)
    }
}
