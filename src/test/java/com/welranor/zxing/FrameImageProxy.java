/*
 * Builds a CameraX-style YUV_420_888 frame from a plain grey-scale byte array, so an analyzer can
 * be fed a picture without a camera. The constructor makes three planes: the given luminance as Y
 * and two colourless chroma planes. The getters return these fixed values, with no timestamp,
 * rotation or Image behind them.
 */
package com.welranor.zxing;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;

/** A camera frame in YUV_420_888 made from a grey-scale picture, the way CameraX hands frames to an analyzer. */
public final class FrameImageProxy implements ImageProxy {
    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private Rect crop;

    public FrameImageProxy(byte[] luminance, int width, int height) {
        this.width = width;
        this.height = height;
        this.crop = new Rect(0, 0, width, height);
        // In 4:2:0, chroma is sampled once per 2 by 2 block, so a 320 by 240 frame gets 160 * 120
        // = 19200 bytes per plane. 128 is the neutral value, which leaves the picture grey.
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        java.util.Arrays.fill(chroma, (byte) 128);
        // The Y plane's row stride is the width, so luminance must hold width * height bytes in
        // unpadded rows. V gets its own copy of the chroma array.
        planes = new PlaneProxy[] {plane(luminance, width), plane(chroma, width / 2), plane(chroma.clone(), width / 2)};
    }

    private static PlaneProxy plane(byte[] data, int rowStride) {
        return new PlaneProxy() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            // Wrapped anew on each call, so every reader starts at position 0.
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
        };
    }

    @Override public void close() {}
    @Override public Rect getCropRect() { return crop; }
    @Override public void setCropRect(Rect rect) { crop = rect; }
    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public PlaneProxy[] getPlanes() { return planes; }
    @Override public Image getImage() { return null; }

    @Override public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return 0; }
            @Override public int getRotationDegrees() { return 0; }
            @Override public void populateExifData(ExifData.Builder builder) {}
        };
    }
}
