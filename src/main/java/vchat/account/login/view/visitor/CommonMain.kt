package vchat.account.login.view.visitor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher the visitor list goes back to after loading. */
val CommonMain: CoroutineDispatcher
    get() = Dispatchers.Main
