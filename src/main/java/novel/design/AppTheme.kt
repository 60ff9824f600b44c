/*
 * Design tokens for the Compose UI: one dark palette of colours by role, fixed dp sizes and sp
 * text sizes under several grouping objects, the app font and a text-style helper. Only the
 * colours come from composition, through LocalNovelsColor; every other value is a plain constant,
 * the same under every theme and readable outside composition. Many names are aliases holding
 * equal values but are separate vals, so changing one role never changes another that shares its
 * number.
 */
package novel.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinelix.novel.R

/**
 * The app's colours by role; NovelsTheme provides one set through LocalNovelsColor.
 */
data class NovelColors(
    val background: Color = Color(0xFF121212),
    val bgScreen: Color = Color(0xFF121212),
    val surface: Color = Color(0xFF1E1E1E),
    val surfaceColor: Color = Color(0xFFFFFFFF),
    val surfacePrimary: Color = Color(0xFF1E1E1E),
    val surfaceVariant: Color = Color(0xFF2C2C2C),
    val sheetBackground: Color = Color(0xFF1E1E1E),
    val bottomSheetBackground: Color = Color(0xFF1E1E1E),
    val cardBackground: Color = Color(0xFF242424),
    val inputBackground: Color = Color(0xFF242424),
    val offerBackground: Color = Color(0xFF3A2A10),
    val plainOfferBackground: Color = Color(0xFF2C2C2C),
    val iconBackgroundColor: Color = Color(0xFF3A3A3A),
    val primaryContainer: Color = Color(0xFF3A1A20),
    val primary: Color = Color(0xFFE53950),
    val accent: Color = Color(0xFFE53950),
    val brand: Color = Color(0xFFE53950),
    val secondary: Color = Color(0xFF2196F3),
    val secondaryVariant1: Color = Color(0xFF0D47A1),
    val secondaryVariant2: Color = Color(0xFF64B5F6),
    val button: Color = Color(0xFFE53950),
    val buttonBackground: Color = Color(0xFFE53950),
    val buttonPrimary: Color = Color(0xFFE53950),
    val primaryButton: Color = Color(0xFFE53950),
    val ctaBackground: Color = Color(0xFFE53950),
    val buttonSecondary: Color = Color(0xFF3A3A3A),
    val secondaryButton: Color = Color(0xFF3A3A3A),
    val buttonText: Color = Color(0xFFFFFFFF),
    val ctaText: Color = Color(0xFFFFFFFF),
    val onButtonSecondary: Color = Color(0xFFFFFFFF),
    val text: Color = Color(0xFFFFFFFF),
    val textPrimary: Color = Color(0xFFFFFFFF),
    val textPrimaryHigh: Color = Color(0xFFFFFFFF),
    val textStrong: Color = Color(0xFFFFFFFF),
    val primaryText: Color = Color(0xFFFFFFFF),
    val headingText: Color = Color(0xFFFFFFFF),
    val titleText: Color = Color(0xFFFFFFFF),
    val content: Color = Color(0xFFFFFFFF),
    val contentPrimary: Color = Color(0xFFFFFFFF),
    val onBackground: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFFFFFFFF),
    val onSecondaryVariant1: Color = Color(0xFFFFFFFF),
    val bodyText: Color = Color(0xFFD0D0D0),
    val textSecondary: Color = Color(0xFFA0A0A0),
    val secondaryText: Color = Color(0xFFA0A0A0),
    val contentSecondary: Color = Color(0xFFA0A0A0),
    val onSurfaceVariant: Color = Color(0xFFA0A0A0),
    val contentTertiary: Color = Color(0xFF7A7A7A),
    val mediumDark: Color = Color(0xFF5D5F66),
    val darkGray: Color = Color(0xFF4F4F4F),
    val unselectedControl: Color = Color(0xFF7A7A7A),
    val divider: Color = Color(0xFF333333),
    val progressTrack: Color = Color(0xFF333333),
    val iconTint: Color = Color(0xFFFFFFFF),
    val textAccent: Color = Color(0xFFFBC02D),
    val highlightText: Color = Color(0xFFFBC02D),
    val priceText: Color = Color(0xFFFBC02D),
    val successIconTint: Color = Color(0xFF43A047)
)

/**
 * Every role at its default value. As NovelColors is a data class, DefaultPalette.copy(primary =
 * Color.Red) changes only primary, even though accent, brand and the button roles share its
 * default.
 */
val DefaultPalette = NovelColors()

/** Each size as its name gives it (see NovelDimensions); wide screens keep the same sizes. */
val smallDimensions = NovelDimensions(
    0.dp, 1.dp, 2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 15.dp, 16.dp, 18.dp, 20.dp, 24.dp, 25.dp, 28.dp,
    32.dp, 36.dp, 40.dp, 42.dp, 44.dp, 48.dp, 50.dp, 56.dp, 72.dp, 80.dp, 88.dp, 92.dp, 108.dp, 120.dp, 126.dp,
    160.dp, 166.dp, 180.dp, 200.dp, 360.dp
)
/**
 * The same instance, not a copy, so both names always read identical values.
 */
val largeDimensions = smallDimensions
/**
 * The ten sizes are passed by position into NovelTextSize in ascending order; the first, 0.1.sp,
 * equals the letterSpacing values below.
 */
val reduceTextSizes = NovelTextSize(0.1.sp, 10.sp, 12.sp, 14.sp, 16.sp, 18.sp, 20.sp, 24.sp, 30.sp, 32.sp)

/**
 * The theme's values as the screens read them: colours from the NovelsTheme above the caller,
 * sizes and text sizes by role.
 */
object AppTheme {
    // The only token here that depends on composition: it reads the nearest provided
    // LocalNovelsColor.
    val colors: NovelColors
        // ReadOnlyComposable lets the getter skip creating a group of its own, so reading colours
        // in any composable costs little.
        @Composable @ReadOnlyComposable get() = LocalNovelsColor.current

    // Each grouping object is exposed as a property, so AppTheme.dimens.x3 and AppTheme.Dimens.x3
    // read the same 12dp.
    val dimens = Dimens
    // Refers to the Spacing object, a separate scale from Dimens.
    val spacing = Spacing
    // Refers to Sizes; its names are not the ones used in Dimens.
    val sizes = Sizes
    // Refers to Dimensions, which holds four padding values.
    val dimensions = Dimensions
    // Refers to Typography, which holds sp sizes and line heights, not TextStyles.
    val typography = Typography
    // Refers to TextSizes, which pairs each text size with its line height.
    val textSizes = TextSizes
    // Refers to TextUnits, a simple small-to-large sp scale.
    val textUnits = TextUnits
    // Refers to FontSizes, four sp values for body, button and heading.
    val fontSizes = FontSizes

    // Spacing, corner, icon and image sizes in dp. Several names share a value: compactPadding,
    // smallSpacing, spacingSmall, iconPadding, textSpacing and buttonCornerRadius are all 8dp, yet
    // each can be changed alone.
    object Dimens {
        val x2 = 8.dp
        val x3 = 12.dp
        val compactPadding = 8.dp
        val smallSpacing = 8.dp
        val spacingSmall = 8.dp
        val iconPadding = 8.dp
        val textSpacing = 8.dp
        val buttonCornerRadius = 8.dp
        /**
         * Corners step from 8dp for buttons through 12dp to 24dp for calls to action.
         */
        val cornerRadius = 12.dp
        val ctaCornerRadius = 24.dp
        val itemSpacing = 12.dp
        val spacingMedium = 12.dp
        /**
         * The 16dp group: the default, horizontal, screen, page, content and button paddings, plus
         * spacingLarge and adBottomPadding.
         */
        val defaultSpacing = 16.dp
        val horizontalPadding = 16.dp
        val screenPadding = 16.dp
        val pagePadding = 16.dp
        val contentPadding = 16.dp
        val buttonPadding = 16.dp
        val pricePadding = 12.dp
        val spacingLarge = 16.dp
        val sectionSpacing = 20.dp
        val buttonSpacing = 24.dp
        val topSpacing = 24.dp
        val walletTopSpacing = 24.dp
        val spacingExtraLarge = 32.dp
        val adBottomPadding = 16.dp
        val iconSize = 24.dp
        val backIconSize = 24.dp
        val progressSize = 24.dp
        /**
         * A 2dp stroke to go with progressSize's 24dp.
         */
        val progressStrokeWidth = 2.dp
        /**
         * At 56dp it is larger than largeSize, which is 48dp.
         */
        val successIconSize = 56.dp
        val largeSize = 48.dp
        val priceWidth = 80.dp
        val imageSize = 120.dp
        val statusImageSize = 120.dp
        val bannerHeight = 160.dp
        val adImageHeight = 180.dp
    }

    // A second spacing scale with its own names. It also holds cornerRadius at 12dp and iconSize
    // and coinSize at 24dp, matching Dimens' cornerRadius and iconSize, but as separate values.
    object Spacing {
        /**
         * The smallest spacing step here, 1dp.
         */
        val xxxs = 1.dp
        val xxsmall = 2.dp
        /**
         * tinySpacing, xsmall and xs are three names for the same 4dp.
         */
        val tinySpacing = 4.dp
        val xsmall = 4.dp
        val xs = 4.dp
        val s1 = 8.dp
        val small = 8.dp
        val spaceSmall = 8.dp
        val smallSpacing = 8.dp
        val mediumSmall = 12.dp
        val itemSpacing = 12.dp
        val cornerRadius = 12.dp
        /**
         * medium, spaceMedium and the four paddings after it are all 16dp.
         */
        val medium = 16.dp
        val spaceMedium = 16.dp
        val screenPadding = 16.dp
        val sheetPadding = 16.dp
        val contentPadding = 16.dp
        val blockSpacing = 20.dp
        val sectionSpacing = 20.dp
        val large = 24.dp
        val spaceLarge = 24.dp
        val iconSize = 24.dp
        val coinSize = 24.dp
        val xlarge = 32.dp
        val xl = 32.dp
        /**
         * extraLarge is 40dp, above xlarge and xl at 32dp.
         */
        val extraLarge = 40.dp
        /**
         * The two 160dp heights match Dimens.bannerHeight.
         */
        val imageHeight = 160.dp
        val illustrationHeight = 160.dp
    }

    // Sizes in dp whose names are not all in size order: xl18 is 18dp, smaller than xl at 32dp.
    object Sizes {
        val divider = 1.dp
        val xs = 4.dp
        val sm = 8.dp
        val md = 16.dp
        val lg = 24.dp
        val xl = 32.dp
        /**
         * Placed after xl although it is smaller than lg at 24dp.
         */
        val xl18 = 18.dp
        val xxl = 48.dp
        val s50 = 50.dp
        val s70 = 70.dp
    }

    // Four paddings: vertical 8dp, title spacing 12dp, and horizontal and button padding at 16dp.
    object Dimensions {
        val verticalPadding = 8.dp
        val titleSpacing = 12.dp
        val horizontalPadding = 16.dp
        val buttonPadding = 16.dp
    }

    // Text sizes and line heights in sp. Each line height is above its paired size: bodySize 14sp
    // with bodyLineHeight 20sp, titleSize 18sp with titleLineHeight 24sp, headerSize 20sp with
    // headerLineHeight 28sp.
    object Typography {
        /**
         * 0.1sp; TextUnits.letterSpacing holds the same value separately.
         */
        val letterSpacing = 0.1.sp
        /**
         * t12 to t20 repeat the same steps as textS to textXl under other names.
         */
        val t12 = 12.sp
        val t14 = 14.sp
        val t16 = 16.sp
        val t18 = 18.sp
        val t20 = 20.sp
        val textXs = 10.sp
        val textS = 12.sp
        val textM = 14.sp
        val textL = 16.sp
        val textXl = 20.sp
        val textXxl = 24.sp
        val small = 12.sp
        val smallFontSize = 12.sp
        val labelSize = 12.sp
        val medium = 14.sp
        val mediumFontSize = 14.sp
        val bodyFontSize = 14.sp
        val bodySize = 14.sp
        val large = 16.sp
        val largeFontSize = 16.sp
        val titleFontSize = 18.sp
        val titleSize = 18.sp
        val headerSize = 20.sp
        val extraLarge = 24.sp
        /**
         * labelLineHeight and compactLineHeight, both 16sp, suit the 12sp sizes above.
         */
        val labelLineHeight = 16.sp
        val compactLineHeight = 16.sp
        val lineHeight = 20.sp
        val bodyLineHeight = 20.sp
        val mediumLineHeight = 20.sp
        val buttonLineHeight = 20.sp
        val largeLineHeight = 24.sp
        val titleLineHeight = 24.sp
        val headerLineHeight = 28.sp
    }

    // Caption 10sp pairs with a 14sp line height, label 12sp with 16sp, body 14sp with 20sp, and
    // title 18sp with 24sp.
    object TextSizes {
        val caption = 10.sp
        val labelSize = 12.sp
        val body = 14.sp
        val bodySize = 14.sp
        val mediumSize = 16.sp
        val title = 18.sp
        val titleSize = 18.sp
        val captionLineHeight = 14.sp
        val labelLineHeight = 16.sp
        val bodyLineHeight = 20.sp
        val titleLineHeight = 24.sp
    }

    // A plain small-to-large scale from 8sp to 20sp, with 0.1sp letter spacing.
    object TextUnits {
        val letterSpacing = 0.1.sp
        /**
         * At 8sp, the smallest text size among these objects.
         */
        val xxSmall = 8.sp
        val xSmall = 10.sp
        val small = 12.sp
        val medium = 14.sp
        val large = 16.sp
        val xLarge = 20.sp
    }

    // Body and button are both 14sp; the heading is 18sp, and the body line height is 20sp.
    object FontSizes {
        val body = 14.sp
        val button = 14.sp
        val heading = 18.sp
        val bodyLineHeight = 20.sp
    }
}

/**
 * An alias, so NovelTheme.colors and AppTheme.colors are the same property.
 */
typealias NovelTheme = AppTheme

/** The app's font. */
val appFontFamily = FontFamily(Font(R.font.noto_regular))

/** A text style in the app's font. */
fun novelTextStyle(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null
) = TextStyle(color = color, fontSize = fontSize, lineHeight = lineHeight, fontWeight = fontWeight, fontFamily = appFontFamily)
