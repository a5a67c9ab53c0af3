/*
 * Coil request listener whose only action is hiding the fragment's runAnim view once an image
 * request succeeds. The start, cancel and error callbacks do nothing.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import app.core.custom.extensions.hide
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageRequestListener(
    private val fragment: SetWallpaperFragment
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onStart(request: ImageRequest) {}
    /**
     * After an error or a cancel, runAnim stays as it is.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // ✅ Kein else-Branch nötig - onSuccess kommt nur bei Erfolg
        fragment.binding.runAnim.hide()
    }
}
