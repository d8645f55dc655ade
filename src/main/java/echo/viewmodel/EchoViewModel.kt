/*
 * Loads play-together pages and the young-user match list from PlayTogetherRepository on the io
 * scheduler. Results are sent with postValue, because they arrive off the main thread. Failures go
 * to BaseViewModel2.onError, which shows only ApiException results in result. Subscriptions are
 * not kept, so a request cannot be cancelled here.
 */
package echo.viewmodel

import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.echo.playtogether.PlayTogetherRepository
import app.viewmodel.BaseViewModel2
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean

@SuppressLint("CheckResult")
class EchoViewModel : BaseViewModel2() {

    val playTogether = MutableLiveData<PlayTogetherBean>()
    val matchList = MutableLiveData<List<YoungUserMatchMainBean.Data>>()
    private val repository = PlayTogetherRepository()

    fun loadPlayTogether(page: Int, size: Int) {
        repository.playTogetherObservable(page, size)
            .subscribeOn(Schedulers.io())
            .subscribe({
                playTogether.postValue(it)
            }, {
               onError(it)
            })
    }

    fun loadMatchList() {
        repository.youngUserMatchObservable()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // msg_list is cast to a nullable MutableList, so a null list posts null to
                // matchList.
                matchList.postValue(it.msg_list as MutableList<YoungUserMatchMainBean.Data>?)
            }, {
                onError(it)
            })
    }
}
