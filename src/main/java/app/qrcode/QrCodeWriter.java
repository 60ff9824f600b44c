/*
 * Encodes text as a QR code and scales it into a BitMatrix at least as large as the requested
 * size. encode validates its arguments, reads error correction and margin from the hints, and lets
 * the library encoder build the module grid. renderMatrix then scales each dark module into a
 * square block, centered in the output.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * Renders QR_CODE contents into a BitMatrix. The quiet zone only pads the size, so nothing is
 * drawn in it.
 */
public final class QrCodeWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        // A null contents throws NullPointerException here, before any of the argument checks.
        if (contents.isEmpty()) throw new IllegalArgumentException("Found empty contents");
        if (format != BarcodeFormat.QR_CODE) throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        // Zero is allowed; a size smaller than the code's own size is raised to it in
        // renderMatrix.
        if (width < 0 || height < 0) throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L; // Default: low error correction
        int quietZone = 4; // Default quiet zone

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Matched by the hint's string form, so an ErrorCorrectionLevel or a name such as
                // M both work; an unknown name throws IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Parsed from the string form, so Integer or String values both work; a
                // non-numeric value throws NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);


    }

    private static BitMatrix renderMatrix(QRCode code, int width, int height, int quietZone) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) throw new IllegalStateException();

        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int qrWidth = matrixWidth + (quietZone << 1);
        int qrHeight = matrixHeight + (quietZone << 1);

        // Calculate maximum scale
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);
        // Integer division floors the scale. For example, a 21x21 grid with quiet zone 4 gives 29,
        // and a 100x100 request gives min(100/29, 100/29) = 3.
        int scale = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        // Centers the grid alone, not grid plus quiet zone: (100 - 21*3) / 2 = 18, which leaves 19
        // on the far side.
        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

        BitMatrix canvas = new BitMatrix(outputWidth, outputHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int posX = leftPadding;
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(x, y) == 1) {
                    // Each dark cell fills a scale-by-scale square; light cells stay unset because
                    // a new BitMatrix starts clear.
                    canvas.setRegion(posX, topPadding, scale, scale);
                }
                posX += scale;
            }
            topPadding += scale;
        }

        return canvas;
    }
}
