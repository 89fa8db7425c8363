/*
 * Keeps UI state in observable LiveData fields, with flags starting false and count at 0;
 * firstLoad is plain, read back through isFirstLoad.
 */
package vchat.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    val toastMessage = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    var empty = MutableLiveData(false)
    var visible = MutableLiveData(false)
    var count = MutableLiveData(0)
    var firstLoad = false

    val isFirstLoad: Boolean
        get() = firstLoad
}
