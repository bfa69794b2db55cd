/*
 * Keeps interleaved vertex data in a native-order direct FloatBuffer, with an optional short index
 * buffer, and hands both to GL's client-side arrays. Fill it with setVertices, and with setIndices
 * when it is indexed, then call bind, draw and unbind around each draw. bind points each attribute
 * at its first float within a shared stride. With maxIndices 0 there is no index buffer and draw
 * takes the vertices in order.
 */
package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertices with a 3D position, optionally followed by texture coordinates (u, v) and a normal,
 * kept in direct buffers for GL's vertex arrays; optionally drawn through indices.
 */
public class Vertices3 {
    final GLGraphics glGraphics;
    final boolean hasTexCoords;
    final boolean hasNormals;
    final int vertexSize;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    public Vertices3(GLGraphics glGraphics, int maxVertices, int maxIndices, boolean hasTexCoords,
            boolean hasNormals) {
        this.glGraphics = glGraphics;
        this.hasTexCoords = hasTexCoords;
        this.hasNormals = hasNormals;
        // Stride in bytes: 3 position floats, plus 2 for uv, plus 3 for a normal, at 4 bytes each.
        // With uv and normals that is 32; with uv only, 20.
        this.vertexSize = (3 + (hasTexCoords ? 2 : 0) + (hasNormals ? 3 : 0)) * 4;
        vertices = ByteBuffer.allocateDirect(maxVertices * vertexSize)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Two bytes per short index.
        indices = maxIndices > 0 ? ByteBuffer.allocateDirect(maxIndices * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer() : null;
    }

    public void setVertices(float[] vertices, int offset, int length) {
        // clear, then flip, set the limit to the number of floats just put, so GL and
        // getNumVertices see only this data.
        this.vertices.clear();
        this.vertices.put(vertices, offset, length);
        this.vertices.flip();
    }

    public void setIndices(short[] indices, int offset, int length) {
        this.indices.clear();
        this.indices.put(indices, offset, length);
        this.indices.flip();
    }

    public int getNumVertices() {
        // limit counts floats; multiplying by 4 bytes and dividing by the stride gives vertices,
        // so 200 floats at stride 20 are 40 vertices.
        return vertices.limit() * 4 / vertexSize;
    }

    public void bind() {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Each pointer call starts reading at the buffer's current position, so the position is
        // moved to the attribute's first float before each call.
        vertices.position(0);
        gl.glVertexPointer(3, GL10.GL_FLOAT, vertexSize, vertices);
        if (hasTexCoords) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            vertices.position(3);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
        }
        if (hasNormals) {
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            // Normals come after the uv pair when there is one, otherwise straight after the
            // position.
            vertices.position(hasTexCoords ? 5 : 3);
            gl.glNormalPointer(GL10.GL_FLOAT, vertexSize, vertices);
        }
    }

    public void draw(int primitiveType, int offset, int numVertices) {
        GL10 gl = glGraphics.getGL();
        if (indices != null) {
            // When indexed, offset and numVertices count indices; otherwise glDrawArrays takes
            // them as vertex counts.
            indices.position(offset);
            gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indices);
        } else {
            gl.glDrawArrays(primitiveType, offset, numVertices);
        }
    }

    public void unbind() {
        GL10 gl = glGraphics.getGL();
        if (hasTexCoords)
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        if (hasNormals)
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }
}
