// Part of the app server stand-in (see AppServer): the conversion server's effects, each a simple
// transform of the uploaded picture chosen by its effect code.
package com.bridazo.gardenphoto.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

final class Effects {
    private Effects() {
    }

    /** The picture with the effect applied, as PNG; null for an unknown effect or no picture. */
    static byte[] apply(String effectCode, byte[] picture) throws IOException {
        IntUnaryOperator pixel = transform(effectCode);
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(picture));
        if (pixel == null || in == null) return null;
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int source = effectCode.equals("mirror") ? in.getRGB(in.getWidth() - 1 - x, y) : in.getRGB(x, y);
                out.setRGB(x, y, pixel.applyAsInt(source) & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return png.toByteArray();
    }

    private static IntUnaryOperator transform(String effectCode) {
        switch (effectCode) {
            case "sketch":
                return rgb -> {
                    int grey = (red(rgb) * 30 + green(rgb) * 59 + blue(rgb) * 11) / 100;
                    return grey << 16 | grey << 8 | grey;
                };
            case "sepia":
                return rgb -> {
                    int r = red(rgb), g = green(rgb), b = blue(rgb);
                    return clamp((r * 393 + g * 769 + b * 189) / 1000) << 16
                            | clamp((r * 349 + g * 686 + b * 168) / 1000) << 8
                            | clamp((r * 272 + g * 534 + b * 131) / 1000);
                };
            case "negative":
                return rgb -> ~rgb;
            case "mirror":
                return rgb -> rgb;
            default:
                return null;
        }
    }

    private static int red(int rgb) {
        return rgb >> 16 & 0xFF;
    }

    private static int green(int rgb) {
        return rgb >> 8 & 0xFF;
    }

    private static int blue(int rgb) {
        return rgb & 0xFF;
    }

    private static int clamp(int value) {
        return Math.min(255, value);
    }
}
