/*
 * Builds the NavDirections for each navigation action that leaves the main screen. Actions with no
 * data return an ActionOnlyNavDirections that carries only the action id. Actions that carry data
 * return one of the private data classes, whose arguments getter packs its fields into a Bundle
 * under fixed snake_case keys. The constructor and the nested classes are private, so callers can
 * only reach these actions through the companion factory functions, which are typed as
 * NavDirections. A destination that reads these arguments sees them under the keys written here,
 * so renaming a key changes what the receiver finds.
 */
package com.norsavan.affirmations.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class MainFragmentDirections private constructor() {
  /**
   * shareUri and sharePath may be null, and putString still writes the key with a null value, so
   * the key is present either way.
   */
  private data class ActionToShareDialog(
    public val quote: String,
    public val shareUri: String?,
    public val sharePath: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_share_dialog

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing a returned bundle does not affect
        // later reads or the stored fields.
        val result = Bundle()
        result.putString("quote", this.quote)
        result.putString("share_uri", this.shareUri)
        result.putString("share_path", this.sharePath)
        return result
      }
  }

  /**
   * Being a data class, two instances with the same id and geometry compare equal. The four ints
   * are stored unchanged, so tutorialId plus (12, 40, 100, 50) gives x_position=12, y_position=40,
   * width=100 and height=50.
   */
  private data class ActionToTutorialDialogFragment(
    public val tutorialId: String,
    public val xPosition: Int,
    public val yPosition: Int,
    public val width: Int,
    public val height: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_tutorialDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tutorial_id", this.tutorialId)
        result.putInt("x_position", this.xPosition)
        result.putInt("y_position", this.yPosition)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        return result
      }
  }

  /**
   * restart_screen is always written, including when it is false, so a receiver never sees the key
   * missing.
   */
  private data class ActionToTroubleshootingFlowFragment(
    public val restartScreen: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_troubleshootingFlowFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("restart_screen", this.restartScreen)
        return result
      }
  }

  private data class ActionToSetWallpaperDialog(
    public val sharePath: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_set_wallpaper_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("share_path", this.sharePath)
        return result
      }
  }

  public companion object {
    /**
     * Each no-argument action shares ActionOnlyNavDirections, which reports the action id and an
     * empty argument set.
     */
    public fun actionToExitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_exit_fragment)

    public fun actionToNavMore(): NavDirections = ActionOnlyNavDirections(R.id.action_to_nav_more)

    public fun actionToSearchQuoteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_searchQuoteFragment)

    public fun actionToSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)

    public fun actionToEditBackgroundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_editBackgroundFragment)

    public fun actionToNetPromoterScoreDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_net_promoter_score_dialog)

    public fun actionToYourQuotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_yourQuotesFragment)

    public fun actionToHowSetupWidgetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_howSetupWidgetFragment)

    public fun actionToCategoryEmptyNoQuotesDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_categoryEmptyNoQuotesDialogFragment)

    /**
     * quote is required and non-null, while either share field may be passed as null.
     */
    public fun actionToShareDialog(
      quote: String,
      shareUri: String?,
      sharePath: String?,
    ): NavDirections = ActionToShareDialog(quote, shareUri, sharePath)

    /**
     * The item geometry is passed by position into the x, y, width and height fields, so swapping
     * two of these arguments silently swaps the stored values.
     */
    public fun actionToTutorialDialogFragment(
      tutorialId: String,
      itemLocationX: Int,
      itemLocationY: Int,
      itemWidth: Int,
      itemHeight: Int,
    ): NavDirections = ActionToTutorialDialogFragment(tutorialId, itemLocationX, itemLocationY,
        itemWidth, itemHeight)

    /**
     * The default of false matches the data class default, so calling this without an argument
     * writes restart_screen=false.
     */
    public fun actionToTroubleshootingFlowFragment(restartScreen: Boolean = false): NavDirections =
        ActionToTroubleshootingFlowFragment(restartScreen)

    public fun actionToRemindersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_remindersFragment)

    /**
     * Unlike the share action, sharePath is non-null here.
     */
    public fun actionToSetWallpaperDialog(sharePath: String): NavDirections =
        ActionToSetWallpaperDialog(sharePath)
  }
}
