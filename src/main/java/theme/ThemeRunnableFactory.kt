package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Runnables that apply the theme chosen by its index in R.array.app_theme: the system's, light
 * or dark.
 */
object ThemeRunnableFactory {

    private val NIGHT_MODES = intArrayOf(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES
    )

    @JvmStatic
    fun create(index: Int) = Runnable { AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[index]) }
}
