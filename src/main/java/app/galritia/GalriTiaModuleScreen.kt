/*
 * Shows a header and a horizontally scrolling row of short-story banners, all driven by one
 * ShortStoryHomeScreenState. GalriTiaModuleScreen draws the header, whose click calls
 * openListScreen, and then GalriTiaList, which makes one ShortStoryBanner for each entity in
 * screenState.galriTia. Each banner reports its entity and list index back to the state in two
 * ways: through openShortStory when tapped, and through logShortStoryViewed whenever its layout is
 * positioned. A banner stacks a cropped image, a gradient overlay and a text block with a fixed
 * "Write now" label above the entity's header text.
 */
package app.galritia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prinelix.novel.app.ui.compose.screens.features.galriTia.states.ShortStoryHomeScreenState
import com.prinelix.novel.model.GalriTiaEntity
import com.prinelix.novel.R

import ui.common.ModuleHeaderStrip
import app.theme.screenBackground
import app.designsystem.base.GradientBox as GradientOverlay
import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.NovelIcon
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelLazyRow
import app.designsystem.base.PlainNovelText as NovelText
import app.designsystem.base.horizontalGradient as gradientBrush

@Composable
fun GalriTiaModuleScreen(screenState: ShortStoryHomeScreenState) {

    Column(
        modifier = Modifier
            .background(color = screenBackground)
            .fillMaxWidth()
    ) {

        // The header title comes from the state's moduleName, and a tap on it goes to the state
        // rather than being handled here.
        ModuleHeaderStrip(
            title = screenState.moduleName,
            onClick = { screenState.openListScreen() }
        )
        GalriTiaList(screenState)
    }
}

@Composable
private fun GalriTiaList(screenState: ShortStoryHomeScreenState) {
    // Banners sit 14 dp apart, with 2 dp of padding given for the start and end of the row.
    NovelLazyRow(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        addContentPadding = true,
        startPadding = 2.dp,
        endPadding = 2.dp,
    ) {
        // The index given to each banner is its position in screenState.galriTia, and the same
        // value goes to both the open and the viewed-log calls.
        itemsIndexed(screenState.galriTia) { index, entity ->
            ShortStoryBanner(
                modifier =  Modifier.width(220.dp).height(160.dp),
                entity,
                index,
                screenState
            )
        }
    }
}

/**
 * The banner's size comes from the caller's modifier, which GalriTiaList sets to 220 by 160 dp.
 */
@Composable
private fun ShortStoryBanner(modifier : Modifier, entity: GalriTiaEntity, index : Int,  screenState: ShortStoryHomeScreenState) {
    // onGloballyPositioned runs again whenever the banner's layout coordinates change, for example
    // while the row scrolls. This means logShortStoryViewed can be called many times for the same
    // entity and index, and no filtering happens at this point.
    Box(
        modifier = modifier
            .clickable {
                screenState.openShortStory(entity, index)
            }
            .clip(RoundedCornerShape(8.dp))
            .onGloballyPositioned { coordinates ->

                screenState.logShortStoryViewed(coordinates, entity, index)
            }
    ) {
        // ────── 1. The banner ──────
        val colors = listOf(Color.Black, Color.Transparent)
        // remember keeps the brush across recompositions. It starts as a plain
        // black-to-transparent horizontal gradient and is replaced by the brush that gradientBrush
        // hands to its callback. Because the brush is state, each replacement recomposes
        // GradientOverlay with the new value.
        var brush by remember { mutableStateOf(Brush.horizontalGradient(colors)) }

        // The image is cropped to fill the whole banner. gradientBrush gets the same two colours
        // as the starting brush.
        NovelAsyncImage(
            model = entity.iconUrl,
            modifier = Modifier
                .fillMaxSize()
                .gradientBrush(colors, 3f) { brush = it },
            contentScale = ContentScale.Crop
        )
        // The overlay is drawn after the image, so it sits on top of it. The text column is
        // declared later still, so it stays above the overlay.
        GradientOverlay(brush)



        // ────── 2. Text block ──────
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = 14.dp,
                    end = 0.dp,
                    top = 0.dp,
                    bottom = 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // "Write now"   ▶
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This label is the same fixed text on every banner; only the line below it comes
                // from the entity.
                NovelText(
                    text = "Write now",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 22.4.sp
                    )
                )
                // This keeps an 8 dp gap between the label and the arrow.
                HorizontalSpacer(8.dp)

                // The arrow is tinted white to match the label and drawn at 12 dp.
                NovelIcon(
                    painter = painterResource(id = R.drawable.right_arrow_white),
                    tint = Color.White,
                    modifier = Modifier.size(12.dp)
                )
            }

            // headerText  — single line, ellipsized
            NovelText(
                text = entity.headerText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.4.sp
                )
            )
        }


    }
}
