package com.norsavan.affirmations.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.norsavan.affirmations.R
import com.norsavan.affirmations.R.id.nav_categories
import com.norsavan.affirmations.R.id.nav_favorites
import com.norsavan.affirmations.R.id.nav_home
import com.norsavan.affirmations.R.id.nav_more
import com.norsavan.affirmations.R.id.net_promoter_score_dialog
import com.norsavan.affirmations.R.id.onboarding_fragment
import com.norsavan.affirmations.R.id.scrollHintDialog
import com.norsavan.affirmations.R.id.set_wallpaper_dialog
import com.norsavan.affirmations.R.id.share_dialog
import com.norsavan.affirmations.R.id.subscriptionFragment
import com.norsavan.affirmations.R.id.troubleshootingFlowFragment
import com.norsavan.affirmations.R.id.tutorial_dialog
import com.norsavan.affirmations.ui.core.UiEvent
import com.norsavan.affirmations.ui.main.MainFragmentDirections
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityMainBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.extensions.navigateSafely
import app.ui.extensions.navigateTo
import app.ui.extensions.setupWithNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.motivation.model.TutorialSection
import kotlin.math.roundToInt

@AndroidEntryPoint
class AppActivity : BaseHiltActivity() {
  private val viewModel: AppViewModel by viewModels()
  private var wasOnboardingSkipped = false
  private lateinit var binding: ActivityMainBinding
  private var navBarAnimator: ViewPropertyAnimator? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initBinding()
    setupWindowAndNavigation()
    addObservers()
    launchReviewFlow(savedInstanceState)
  }

  private fun addObservers() {
    lifecycle.addObserver(viewModel.subscriptionLifecycleObserver)

    lifecycleScope.launch {
      // CREATED keeps collection running from onCreate to onDestroy, so status changes arrive
      // while the activity is in the background too.
      lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.isSubscriptionValidFlow().collect {
          onSubscriptionStatusChanged(it)
        }
      }
    }

    lifecycleScope.launch {
      lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.areNotificationsActiveFlow().collect {
          onNotificationsActiveStatusChanged(it)
        }
      }
    }

    viewModel.state.observe(this) {
      handleShowTutorialResult(it)
    }
  }

  private fun setupBottomNavigation() {
    // Bottom insets are applied as padding on binding.container, so the bar's own inset handling
    // is cleared to keep them from being added twice.
    binding.bottomNavigationView.setOnApplyWindowInsetsListener(null)
    binding.bottomNavigationView.setPadding(0, 0, 0, 0)

    with(binding.bottomNavigationView) {
      val radius = this@AppActivity.resources.getDimension(R.dimen.bottom_navigation_corner_size)
      (background as MaterialShapeDrawable).apply {
        shapeAppearanceModel =
          shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()
      }
      // Null tint leaves the menu icons in their own colors.
      itemIconTintList = null
    }

    binding.bottomNavigationView.setupWithNavController(
      navController = getNavController(),
      defaultNavId = nav_home,
    )
  }

  private fun getNavController(): NavController =
    binding.fragmentContainer
      .getFragment<NavHostFragment>()
      .navController

  private fun handleIntent(intent: Intent) {
    val navController = getNavController()
    var navId: Int? = null
    val currentId = navController.currentDestination?.id
    val type = intent.getStringExtra("type")

    // Check order matters: a "quote" extra wins over "fragment" and "type". Quote and subscription
    // intents navigate only when not already home, troubleshooting always navigates, and the net
    // promoter score dialog returns early.
    if (intent.hasExtra("quote") && currentId != nav_home) {
      navId = nav_home
    } else if (intent.hasExtra("fragment") && intent.getStringExtra("fragment").equals("troubleshooting")) {
      navId = troubleshootingFlowFragment
    } else if (type == "subscription" && currentId != nav_home) {
      navId = nav_home
    } else if (type == "net_promoter_score") {
      navController.navigateSafely(net_promoter_score_dialog)
      return
    }

    navId?.let { navController.navigateSafely(it) }
  }

  private fun handleShowTutorialResult(event: UiEvent<TutorialSection>) {
    val section = event.getContentIfNotHandled()?.data ?: return

    lifecycleScope.launch {
      // The 500 ms wait equals the bottom bar's show animation length.
      delay(500)

      when (section) {
        TutorialSection.CATEGORIES -> showTutorialAt(section.id, nav_categories)
        TutorialSection.FAVOURITES -> showTutorialAt(section.id, nav_favorites)
        TutorialSection.MORE -> showTutorialAt(section.id, nav_more)
        // No navigation happens here; the tutorial id is handed to the current back stack entry
        // under "background_tutorial".
        TutorialSection.CUSTOMIZE_BACKGROUND -> {
          getNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle>("background_tutorial")
            ?.value = bundleOf("tutorial_id" to section.id)
        }

        else -> Unit
      }
    }
  }

  private fun initBinding() {
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  private fun isSubscriptionScreen(navController: NavController): Boolean =
    navController.currentDestination?.id == subscriptionFragment

  private fun isOnboardingDestination(navController: NavController): Boolean =
    navController.previousBackStackEntry?.destination?.id == onboarding_fragment

  private fun launchReviewFlow(savedInstanceState: Bundle?) {
    // Only on a fresh start: a restore after rotation or recreate() carries a saved state and
    // skips the review prompt.
    if (savedInstanceState == null) {
      // The 5 s delay counts only while resumed; the block suspends when the activity pauses.
      lifecycleScope.launchWhenResumed {
        delay(5000)
        viewModel.launchReview(this@AppActivity)
      }
    }
  }

  override fun onDestroy() {
    // Logged before super.onDestroy() while the view model is still in use.
    viewModel.logAppClosed()
    super.onDestroy()
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()

    val navController = getNavController()

    // Leaving the app from a subscription screen reached straight from onboarding, unless
    // onboarding was skipped, counts as skipping the subscription, and the user is sent home.
    if (isSubscriptionScreen(navController) &&
      isOnboardingDestination(navController) &&
      !wasOnboardingSkipped
    ) {
      viewModel.skipSubscription()
      navController.navigateSafely(nav_home)
    }
  }

  private fun setupWindowAndNavigation() {
    WindowCompat.setDecorFitsSystemWindows(window, false)

    binding
      .contentFrame
      .applyInsetter {
        type(navigationBars = true) { padding() }
      }

    setupBottomNavigation()

    getNavController().addOnDestinationChangedListener { _, destination, arguments ->
      if (destination.id == nav_home) {
        // Updated only on arrival at home; a missing argument reads as false.
        wasOnboardingSkipped = arguments?.getBoolean("was_onboarding_skipped") == true
      }

      onDestinationChanged(destination.id)
    }
  }

  @SuppressLint("MissingSuperCall")
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Replaces the stored intent so later getIntent() calls see this one; a null intent is stored
    // but not routed.
    setIntent(intent)
    intent ?: return

    handleIntent(intent)
  }

  private fun onDestinationChanged(destinationId: Int) {
    val shouldShow =
      when (destinationId) {
        nav_home,
        nav_categories,
        nav_favorites,
        set_wallpaper_dialog,
        nav_more,
        share_dialog,
        tutorial_dialog,
        scrollHintDialog,
        -> true

        else -> false
      }

    // The animator is non-null only while a hide or show is running, so a destination change
    // mid-animation always restarts the bar toward the new target.
    val isInHidingState = navBarAnimator != null
    val isVisible = binding.bottomNavigationView.visibility == View.VISIBLE

    // Only GONE counts as hidden here, so an INVISIBLE bar is never shown again by this check.
    if ((isVisible || isInHidingState) && !shouldShow) {
      hideBottomNavigation()
    } else if ((binding.bottomNavigationView.visibility == View.GONE || isInHidingState) && shouldShow) {
      showBottomNavigation()
    }

    if (destinationId == nav_home) {
      viewModel.observeTutorial()
    }
  }

  private fun onNotificationsActiveStatusChanged(active: Boolean) {
    viewModel.setNotificationsActiveProperty(active)
  }

  private suspend fun onSubscriptionStatusChanged(isSubscribed: Boolean) {
    OneSignal.sendTag("subscribed", if (isSubscribed) "true" else "false")

    // The condition is true only when the new status differs from the stored one. Losing the
    // subscription shows a toast and recreates the activity; gaining it only updates the stored
    // flag below.
    if (!viewModel.isSubscriptionValid && isSubscribed || viewModel.isSubscriptionValid && !isSubscribed) {
      if (!isSubscribed) {
        showToast(R.string.subscription_is_not_active_anymore)
        // Gives the toast half a second before the activity is recreated.
        delay(500)
        recreate()
      }
    }

    viewModel.setSubscriptionValid(isSubscribed)
  }

  private fun showToast(
    @StringRes message: Int,
  ) {
    Toast
      .makeText(this, message, Toast.LENGTH_SHORT)
      .show()
  }

  private fun showTutorialAt(
    tutorialId: String,
    @IdRes menuItemId: Int,
  ) {
    val menuItemView = binding.bottomNavigationView.findViewById<View>(menuItemId)

    // Measure right away when the item is already laid out, otherwise wait for the next layout pass
    if (ViewCompat.isLaidOut(menuItemView) && !menuItemView.isLayoutRequested) {
      val bottomNavLocation = IntArray(2)
      val menuItemLocation = IntArray(2)

      binding.bottomNavigationView.getLocationOnScreen(bottomNavLocation)
      menuItemView.getLocationOnScreen(menuItemLocation)

      // Horizontal position and width come from the menu item, while vertical position and height
      // come from the whole bar.
      MainFragmentDirections
        .actionToTutorialDialogFragment(
          tutorialId = tutorialId,
          itemLocationX = menuItemLocation[0],
          itemLocationY = bottomNavLocation[1],
          itemWidth = menuItemView.width,
          itemHeight = binding.bottomNavigationView.height,
        ).run { getNavController().navigateTo(this) }
    } else {
      menuItemView.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
          ) {
            // Removed first so the tutorial is opened once, on the first layout change only.
            v.removeOnLayoutChangeListener(this)

            val target = v
            val bottomNavLocation = IntArray(2)
            val menuItemLocation = IntArray(2)

            binding.bottomNavigationView.getLocationOnScreen(bottomNavLocation)
            target.getLocationOnScreen(menuItemLocation)

            MainFragmentDirections
              .actionToTutorialDialogFragment(
                tutorialId = tutorialId,
                itemLocationX = menuItemLocation[0],
                itemLocationY = bottomNavLocation[1],
                itemWidth = target.width,
                itemHeight = binding.bottomNavigationView.height,
              ).run { getNavController().navigateTo(this) }
          }
        },
      )
    }
  }

  private fun hideBottomNavigation() {
    navBarAnimator?.cancel()
    navBarAnimator =
      binding.bottomNavigationView
        .animate()
        .translationY(binding.bottomNavigationView.height.toFloat())
        .setDuration(500)
        .setUpdateListener { animation ->
          val value = animation.animatedValue as Float
          // The animated value is a 0..1 fraction. With a 200 px bar at 0.25 the bar is 50 px
          // down, so the container keeps a 150 px bottom margin, reaching 0 when the bar is fully
          // hidden.
          val translationY = value * binding.bottomNavigationView.height
          val extraMargin = (binding.bottomNavigationView.height - translationY).roundToInt()

          (binding.fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
              leftMargin,
              topMargin,
              rightMargin,
              extraMargin,
            )
          }
          binding.fragmentContainer.requestLayout()
        }.setListener(
          object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}

            override fun onAnimationEnd(animation: android.animation.Animator) {
              binding.bottomNavigationView.visibility = View.GONE
              navBarAnimator = null
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
              // Cancelled only by a new hide or show, so the bar is left visible for the next
              // animation to take over.
              binding.bottomNavigationView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
          },
        )
    navBarAnimator?.start()
  }

  private fun showBottomNavigation() {
    navBarAnimator?.cancel()
    binding.bottomNavigationView.visibility = View.VISIBLE

    navBarAnimator =
      binding.bottomNavigationView
        .animate()
        .translationY(0f)
        .setDuration(500)
        .setUpdateListener { animation ->
          val value = animation.animatedValue as Float
          // Mirror of hiding: with a 200 px bar, 0.25 gives a 50 px margin, growing to the full
          // 200 px, so content never sits under the visible part of the bar.
          val extraMargin = (value * binding.bottomNavigationView.height).roundToInt()

          (binding.fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(
              it.leftMargin,
              it.topMargin,
              it.rightMargin,
              extraMargin,
            )
          }
          binding.fragmentContainer.requestLayout()
        }.setListener(
          object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}

            override fun onAnimationEnd(animation: android.animation.Animator) {
              binding.bottomNavigationView.visibility = View.VISIBLE
              navBarAnimator = null
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
              // A show cut short by a hide leaves the bar GONE while it slides down.
              binding.bottomNavigationView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
          },
        )
    navBarAnimator?.start()
  }
}
