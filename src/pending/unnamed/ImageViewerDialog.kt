/*
 * Shows an ImageViewerView inside an AlertDialog built from a BannerConfig. The view is configured
 * from the config before the dialog exists. The dialog then decides the style, forwards back-key
 * releases to the view, and passes the value given to show() to the view when the dialog appears.
 * Any dismissal, including one the view asks for, reaches the config's onDismiss callback.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

 internal class ImageViewerDialog<T>(
    context: Context,
    private val builderData: BannerConfig<T>,
) {
    private val imageView = ImageViewerView<T>(context)
    private val dialog: AlertDialog
    /**
     * Overwritten by show() before the dialog appears, and then read by the show listener.
     */
    private var shown: Boolean = true

    init {
        // Runs before dialog is assigned. This works because the onDismiss lambda only reads
        // dialog when it is called, after init has finished.
        bindViewer()

        dialog = AlertDialog.Builder(context, getDialogStyle())
            .setView(imageView)
            .setOnKeyListener { _, code, event -> handleKey(code, event) }
            .create()

        dialog.setOnShowListener { imageView.E(builderData.imageView, shown) }
        // Fires on every dismissal, whether from dismiss(), from the view's onDismiss, or from the
        // system.
        dialog.setOnDismissListener { builderData.clickListener?.onDismiss() }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun getDialogStyle(): Int =
        if (builderData.autoPlay) R.style.ImageViewerDialog_NoStatusBar else R.style.ImageViewerDialog_Default

    /**
     * Acts once per press, on a back-key release that was not cancelled, and calls one of two view
     * methods based on D(). Every other key returns false, so the default dialog handling applies.
     */
    private fun handleKey(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            if (imageView.D()) imageView.H() else imageView.p()
            true
        } else {
            false
        }
    }

    private fun bindViewer() {
        imageView.apply {
            zoomingAllowed = builderData.loop
            swipeToDismissAllowed = builderData.showIndicator
            containerPadding = builderData.margins
            imagesMargin = builderData.currentPage
            overlayView = builderData.container
            setBackgroundColor(builderData.indicatorColor)
            I(builderData.images, builderData.selectedPosition, builderData.imageLoader)
            onPageChange = { position -> builderData.pageTransformer?.onPageSelected(position) }
            // Closing the dialog here also triggers the dismiss listener set in init.
            onDismiss = { dialog.dismiss() }
        }
    }

    internal fun show(shown: Boolean) {
        this.shown = shown
        dialog.show()
    }
}
