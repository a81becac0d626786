package base

import viewer.ViewerPresenter

/**
 * A BaseActivity whose presenter is its connectivity component.
 */
abstract class ConnectivityActivity : BaseActivity() {

    abstract fun createConnectivityComponent(): ViewerPresenter

    override fun createPresenter(): ViewerPresenter = createConnectivityComponent()
}
