package app.androidx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The user's WeChat account. No WeChat sign-in is available in this build, so no sign-in ever succeeds. */
object AccountManager {
    private val wxLoginState = PublishSubject.create<WxLoginState>()

    /** The outcomes of WeChat sign-ins from now on. */
    fun getWxLoginState(): Observable<WxLoginState> = wxLoginState
}
