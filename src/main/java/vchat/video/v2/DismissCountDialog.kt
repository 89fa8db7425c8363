/*
 * Suspending wrapper that only dismisses the given count dialog.
 */
package vchat.video.v2

suspend fun dismissCountDialog(dialog: FaceVideo2CountDialog) {
    dialog.dismiss()
}
