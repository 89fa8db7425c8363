package vchat.video.date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.provider.ProviderFactory

private class UpdateUserCoroutine(private val presenter: VideoDatePresenter, private val uid: Long) {

    suspend operator fun invoke(scope: CoroutineScope, context: StorageContext) {
        ProviderFactory.getInstance().relationProvider.getOrFetchUserBase(uid, true).also {
            // userBase is updated before the view check, so it is stored even when no view is
            // attached.
            presenter.info.userBase = it
            //刷新界面
            presenter.view?.let { view ->
                withContext(ExecPresenter.mainDispatcher) {
                    view.showUser(it)
                }
            }
        }
    }

}
