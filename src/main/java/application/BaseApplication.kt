package application

import android.app.Application

/**
 * The app's Application base.
 */
open class BaseApplication : Application()
