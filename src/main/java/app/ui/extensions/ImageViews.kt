package app.ui.extensions

import android.widget.ImageView
import app.motivation.model.BackgroundSource

/** Loads [background] into this view with the view's own image loader, by [ImageViewKt.loadImage]. */
fun ImageView.loadImage(background: BackgroundSource?) = ImageViewKt.`loadImage$default`(this, background, null, 2, null)
