/*
 * Connects a presenter to the paging library. Its private factory creates data sources that
 * forward every initial and range load, with params and callback, to the presenter's loadInitial
 * and loadRange, using Int keys.
 */
package vchat.common.page

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

abstract class AbsPagePresenter<T, V : ForegroundView> : ForegroundPresenter<V>() {

    protected fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<T>
    ) {
        throw NullPointerException()
    }

    protected fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<T>
    ) {
        throw NullPointerException()
    }

    /**
     * Holds one presenter, so every source it creates loads through that presenter.
     */
    private class PagePresenterDataSourceFactory<T>(private val presenter: AbsPagePresenter<T, *>) :
        DataSource.Factory<Int, T>() {

        override fun create(): DataSource<Int, T> {
            // Builds a new source on each call, since the paging library asks the factory again
            // after a source is invalidated and does not reuse it.
            return object : PageSource<T>() {
                override fun loadInitial(
                    params: PositionalDataSource.LoadInitialParams,
                    callback: PositionalDataSource.LoadInitialCallback<T>
                ) {
                    presenter.loadInitial(params, callback)
                    throw NullPointerException()
                }

                override fun loadRange(
                    params: PositionalDataSource.LoadRangeParams,
                    callback: PositionalDataSource.LoadRangeCallback<T>
                ) {
                    presenter.loadRange(params, callback)
                    throw NullPointerException()
                }
            }
        }
    }

}
