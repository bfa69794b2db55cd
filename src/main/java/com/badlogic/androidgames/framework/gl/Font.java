package com.badlogic.androidgames.framework.gl;

/** A grid of glyphs for the characters ' ' to '~', row by row from (offsetX, offsetY). */
public class Font {
    final int glyphWidth;
    final int glyphHeight;
    final TextureRegion[] glyphs = new TextureRegion[95];

    public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth,
            int glyphHeight) {
        this.glyphWidth = glyphWidth;
        this.glyphHeight = glyphHeight;
        for (int i = 0; i < glyphs.length; i++) {
            glyphs[i] = new TextureRegion(texture, offsetX + i % glyphsPerRow * glyphWidth,
                    offsetY + i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
        }
    }

    /** Draws the text from the centre of its first glyph at (x, y); unknown characters are skipped. */
    public void drawText(SpriteBatcher batcher, String text, float x, float y) {
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - ' ';
            if (c >= 0 && c < glyphs.length)
                batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[c]);
            x += glyphWidth;
        }
    }
}
