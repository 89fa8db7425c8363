package vchat.account.login.presenter

/**
 * One picked image of the profile fill page, waiting for its upload; NewUserProfileFillPresenter
 * keeps them in a list.
 */
class ImagePresenter
