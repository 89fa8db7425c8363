package vchat.video.date

internal fun VideoDatePresenter.bindUserInfo() {
    getAttachedView()?.onBindUser(info.userBase)
}
