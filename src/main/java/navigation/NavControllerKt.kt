package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation host a fragment sits in (NavHostFragment.findNavController). */
fun getNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
