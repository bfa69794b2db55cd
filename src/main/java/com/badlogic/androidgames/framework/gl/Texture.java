/*
 * Creates a GL texture object from a bitmap asset, with optional mipmaps made by halving the
 * bitmap repeatedly. The constructor uploads at once, so it needs the current GL context. reload
 * repeats the same steps and generates a fresh texture id. width and height keep the full-size
 * bitmap's size, which TextureRegion uses to turn pixels into texture coordinates.
 */
package com.badlogic.androidgames.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/** A texture loaded from an asset; reload() uploads it again after the GL context was lost. */
public class Texture {
    final GLGraphics glGraphics;
    final AssetManager assets;
    final String fileName;
    final boolean mipmapped;
    int textureId;
    int width;
    int height;

    public Texture(GLGame glGame, String fileName, boolean mipmapped) {
        this.glGraphics = glGame.getGLGraphics();
        this.assets = glGame.getAssets();
        this.fileName = fileName;
        this.mipmapped = mipmapped;
        load();
    }

    private void load() {
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("couldn't load texture '" + fileName + "'", e);
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        // Mipmapped textures sample the nearest prefiltered level linearly; other textures take
        // the nearest texel when minified.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                mipmapped ? GL10.GL_LINEAR_MIPMAP_NEAREST : GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // each mipmap level is half the size of the one before, down to a side of one pixel
        for (int level = 0; ; level++) {
            // Level 0 is the full bitmap. A 256 x 128 mipmapped bitmap yields eight levels from
            // 256 x 128 down to 2 x 1, stopping when the next height would be 0. Without
            // mipmapping the loop ends after level 0.
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap, 0);
            int w = bitmap.getWidth() / 2, h = bitmap.getHeight() / 2;
            if (!mipmapped || w == 0 || h == 0)
                break;
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap, w, h, true);
            // Each larger bitmap is freed once its scaled copy exists; the last one is freed after
            // the loop.
            bitmap.recycle();
            bitmap = smaller;
        }
        bitmap.recycle();
        // Leaves texture 0 bound, so drawing code has to call bind first.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
    }

    public void reload() {
        load();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }
}
