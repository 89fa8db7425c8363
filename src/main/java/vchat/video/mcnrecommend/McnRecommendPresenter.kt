/*
 * Presenter with no behaviour beyond the inherited ForegroundPresenter.
 */
package vchat.video.mcnrecommend

class McnRecommendPresenter : McnRecommendContract.Presenter()
