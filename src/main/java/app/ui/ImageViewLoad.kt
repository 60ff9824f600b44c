package app.ui

import android.widget.ImageView

/** loadImage in the form that the nudge binder calls it: view.load(url, cornerRadius = dp). */
fun ImageView.load(url: String?, cornerRadius: Int = 0) = loadImage(this, url, setRounded = cornerRadius)
