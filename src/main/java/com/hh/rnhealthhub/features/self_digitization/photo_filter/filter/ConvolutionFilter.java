/*
 * Runs a 3x3 convolution over a bitmap one colour channel at a time and returns a new bitmap of
 * the same size and config. A caller fills the kernel through setKernel or fillKernel, sets
 * divisor and offset, then passes the filter to the static applyFilter. Each output channel is the
 * weighted sum divided by divisor plus offset, clamped to 0..255, with alpha copied from the
 * centre pixel.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

class ConvolutionFilter {

    /**
     * Allocated size by size, but every method here reads and writes only its top-left 3x3 cells.
     */
    double[][] kernel;
    double divisor = 1;
    double offset = 1;

    ConvolutionFilter(int size) {
        kernel = new double[size][size];
    }

    /**
     * Applies the 3x3 kernel to the bitmap; the outer border of the result stays empty.
     */
    static Bitmap applyFilter(Bitmap bitmap, ConvolutionFilter filter) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int matrix[][] = new int[3][3];
        int aPixelVal;
        int rPixelVal;
        int gPixelVal;
        int bPixelVal;
        Bitmap newB = Bitmap.createBitmap(width, height, bitmap.getConfig());
        for (int y = 0; y < height - 2; y++) {
            for (int x = 0; x < width - 2; x++) {
                // The first matrix index is the horizontal offset, so kernel[i][j] weights the
                // pixel at (x + i, y + j): kernel rows map to x and columns map to y.
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 3; k++) {
                        matrix[j][k] = bitmap.getPixel(x + j, y + k);
                    }
                }
                aPixelVal = Color.alpha(matrix[1][1]);
                // Doubles, so fractional kernel weights are kept until the final cast.
                double red = 0, green = 0, blue = 0;
                for (int i1 = 0; i1 < 3; i1++) {
                    for (int j1 = 0; j1 < 3; j1++) {
                        red += (Color.red(matrix[i1][j1]) * filter.kernel[i1][j1]);
                        green += (Color.green(matrix[i1][j1]) * filter.kernel[i1][j1]);
                        blue += (Color.blue(matrix[i1][j1]) * filter.kernel[i1][j1]);
                    }
                }
                // Example: fillKernel(1) with divisor 9 and offset 1 over a flat grey of 100 gives
                // 900 / 9 + 1 = 101. The cast truncates toward zero before the clamp.
                rPixelVal = (int) ((red / filter.divisor) + filter.offset);
                if (rPixelVal < 0) {
                    rPixelVal = 0;
                } else if (rPixelVal > 255) {
                    rPixelVal = 255;
                }
                gPixelVal = (int) ((green / filter.divisor) + filter.offset);
                if (gPixelVal < 0) {
                    gPixelVal = 0;
                } else if (gPixelVal > 255) {
                    gPixelVal = 255;
                }
                bPixelVal = (int) ((blue / filter.divisor) + filter.offset);
                if (bPixelVal < 0) {
                    bPixelVal = 0;
                } else if (bPixelVal > 255) {
                    bPixelVal = 255;
                }
                // Each result goes to the window centre, so the first and last rows and columns
                // are never set. A bitmap narrower or shorter than 3 pixels gets no pixels at all.
                newB.setPixel(x + 1, y + 1, Color.argb(aPixelVal, rPixelVal, gPixelVal, bPixelVal));
            }
        }
        return newB;
    }

    void setKernel(double[][] myKernel) {
        for (int i = 0; i < 3; i++) {
            System.arraycopy(myKernel[i], 0, kernel[i], 0, 3);
        }
    }

    void fillKernel(double value) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                kernel[y][x] = value;
            }
        }
    }
}
