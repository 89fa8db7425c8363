package vchat.common.page

import androidx.paging.PositionalDataSource

/**
 * The positional data source of a paged list; AbsPagePresenter's subclass forwards both loads to
 * the presenter.
 */
abstract class PageSource<T> : PositionalDataSource<T>()
