/*
 * Provides the app's basic composables as thin layers over Material 3 and foundation. They cover
 * text, a full-width button, icons, images from painters or from Glide, lazy lists with an
 * optional fading edge or edge paddings, and a centred full-screen loader. Most forward their
 * arguments unchanged. NovelAsyncImage is the one with state: it holds the loaded bitmap in
 * composition and ties the Glide request to the lifetime of its effect.
 */
package app.designsystem.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import novel.design.AppTheme

/** The app's text: a plain string in the given style. */
@Composable
fun PlainNovelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) = Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
    lineHeight = lineHeight, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style
)

/** A full-width button with its text in the given style. */
@Composable
fun NovelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.primaryButton,
    shape: Shape = ButtonDefaults.shape,
    textStyle: TextStyle = LocalTextStyle.current
) = Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = shape,
    colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)
) { Text(text = text, style = textStyle) }

/** An icon from a painter, tinted unless the tint is unspecified. */
@Composable
fun NovelIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null
) = Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)

/**
 * The arguments after modifier are named so that alignment, which sits between them in Image,
 * keeps its centred default. A null contentDescription leaves the image without an accessibility
 * description.
 */
@Composable
fun novelImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) = Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)

/** A cover from a URL at the given size, its corners rounded. */
@Composable
fun novelImage(cornerRadius: Dp, size: DpSize, imageUrl: String?) = NovelAsyncImage(
    imageUrl, Modifier.size(size).clip(RoundedCornerShape(cornerRadius)), contentScale = ContentScale.Crop
)

/** An image that Glide loads from a URL (or any model Glide takes); empty until it has loaded. */
@Composable
fun NovelAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Read here rather than inside the effect, because a CompositionLocal can only be read during
    // composition; the effect's clear call reuses the same context.
    val context = LocalContext.current
    // Keyed on model, so a new model starts from null and never shows the previous bitmap while
    // its own loads. Writes through the delegate from Glide's callbacks trigger recomposition.
    var image by remember(model) { mutableStateOf<ImageBitmap?>(null) }
    // Keyed on the same model: a model change disposes the old request before the new one starts,
    // and leaving composition disposes it too.
    DisposableEffect(model) {
        // The no-argument CustomTarget asks Glide for the original size, so the bitmap loads at
        // the image's full resolution whatever size the modifier gives.
        val target = Glide.with(context).asBitmap().load(model).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Glide calls this on the main thread, so the state write is seen by the next
                // recomposition.
                image = resource.asImageBitmap()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // After clearing, Glide may reuse the bitmap, so the state must drop it here
                // rather than keep drawing it.
                image = null
            }
        })
        // Clearing cancels a load still running and, once a bitmap was delivered, calls
        // onLoadCleared above, so the state is emptied before Glide takes the bitmap back.
        onDispose { Glide.with(context).clear(target) }
    }
    // Until a bitmap arrives, or after it is cleared, an empty Box with the same modifier keeps
    // the size and clipping the caller asked for.
    image?.let { Image(it, contentDescription, modifier, contentScale = contentScale) } ?: Box(modifier)
}

/** A lazy column whose top and bottom edges fade out when fadingEdgeEnabled is set. */
@Composable
fun NovelLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    fadingEdgeEnabled: Boolean = false,
    content: LazyListScope.() -> Unit
) = LazyColumn(
    modifier = if (fadingEdgeEnabled) modifier.fadingEdge() else modifier,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    userScrollEnabled = userScrollEnabled,
    content = content
)

/**
 * Offscreen compositing draws the list into its own layer first, so the DstIn mask below affects
 * only the list's pixels. Without it, the mask would also cut through whatever lies behind the
 * list.
 */
private fun Modifier.fadingEdge() = graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        // DstIn keeps the content only where the gradient is opaque. Alpha rises from 0 to 1 over
        // the first 5% of the height and falls back over the last 5%, so in a 400 px tall list the
        // top and bottom 20 px fade.
        drawRect(
            Brush.verticalGradient(0f to Color.Transparent, 0.05f to Color.Black, 0.95f to Color.Black, 1f to Color.Transparent),
            blendMode = BlendMode.DstIn
        )
    }

/** A lazy row; with addContentPadding, its content starts and ends the given paddings in. */
@Composable
fun NovelLazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    addContentPadding: Boolean = false,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    content: LazyListScope.() -> Unit
) = LazyRow(
    modifier = modifier,
    contentPadding = if (addContentPadding) PaddingValues(start = startPadding, end = endPadding) else PaddingValues(0.dp),
    horizontalArrangement = horizontalArrangement,
    content = content
)

/** A spinner over the whole screen. */
@Composable
fun FullScreenBlockerLoader() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // The bar gets a bare Modifier; the centring comes from the Box's contentAlignment.
    NovelProgressBar(Modifier)
}
