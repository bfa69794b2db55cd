/*
 * Fills a float array with four corners per sprite, each corner being x, y, z = 0, u, v, and draws
 * each sprite as two triangles through fixed indices. beginBatch binds the texture and resets the
 * counts, drawSprite appends, and endBatch copies the filled part into the Vertices3 and draws it.
 * Calls must come in that order, and a batch holds at most maxSprites sprites.
 */
package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/** Collects sprites of one texture as quads and draws them in one call on endBatch. */
public class SpriteBatcher {
    final float[] verticesBuffer;
    final Vertices3 vertices;
    int bufferIndex;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        // Four corners per sprite and five floats per corner: 10 sprites need 200 floats.
        verticesBuffer = new float[maxSprites * 4 * 5];
        vertices = new Vertices3(glGraphics, maxSprites * 4, maxSprites * 6, true, false);
        short[] indices = new short[maxSprites * 6];
        // The corners j to j+3 of each quad become the triangles (j, j+1, j+2) and (j+2, j+3, j).
        // The second sprite, for example, uses 4, 5, 6, 6, 7, 4.
        for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = (short) j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) j;
        }
        vertices.setIndices(indices, 0, indices.length);
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        vertices.setVertices(verticesBuffer, 0, bufferIndex);
        vertices.bind();
        // Six indices per sprite, so three sprites draw 18 indices.
        vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
        vertices.unbind();
    }

    /** (x, y) is the sprite's centre. */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float x1 = x - width / 2, y1 = y - height / 2;
        float x2 = x + width / 2, y2 = y + height / 2;
        // Corners run counter-clockwise from bottom-left. The bottom edge takes v2 because
        // TextureRegion's v grows downward from the top of the texture, so the image appears
        // upright.
        corner(x1, y1, region.u1, region.v2);
        corner(x2, y1, region.u2, region.v2);
        corner(x2, y2, region.u2, region.v1);
        corner(x1, y2, region.u1, region.v1);
        numSprites++;
    }

    private void corner(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = 0;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
