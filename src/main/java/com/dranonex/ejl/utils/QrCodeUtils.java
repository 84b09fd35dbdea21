/*
 * Renders text as a QR code and saves it as a JPEG. ZXing encodes the content into a module
 * matrix, each cell becomes an opaque black or white pixel, an optional logo is painted over the
 * centre, and the bitmap is compressed to the given path. Encoding and write errors are printed
 * and reported as false rather than thrown.
 */
package com.dranonex.ejl.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * Writes a width x height QR code of content as a JPEG file at filePath, with logo (if any)
     * drawn at its centre. Returns whether the file was written.
     */
    public static boolean createQrCodeFile(String content, int width, int height, Bitmap logo, String filePath) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High error correction keeps the code readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone, narrower than the encoder's default of four, leaves more of the
        // bitmap for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return false;
        }
        // Row-major buffer: pixel (x, y) sits at y * width + x, which matches the stride of width
        // passed to setPixels below.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo takes a fifth of the code's width.
            int size = width / 5;
            // For a 500 x 500 code the logo is a 100 px square with its corner at (200, 200), so
            // it is centred. The null source rect draws the whole logo, scaled into that square.
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Quality 100 is the highest JPEG setting, and JPEG drops alpha, which these opaque
            // pixels don't need. The compress result is returned while the finally block still
            // closes the stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
