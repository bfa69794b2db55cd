/*
 * Turns an OBJ asset into a Vertices3 of unindexed triangles, each vertex holding its own
 * position, uv and normal. Lines are read in order, so the v, vt and vn lines must come before the
 * f lines that refer to them. Each face corner is expanded on the spot into eight floats. Read
 * errors become a RuntimeException naming the file.
 */
package com.badlogic.androidgames.framework.gl;

import com.badlogic.androidgames.framework.impl.GLGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Wavefront OBJ asset of triangles: v, vt and vn lines, and f lines whose corners are
 * v/vt/vn indices counted from 1. Other lines are skipped.
 */
public class ObjLoader {
    public static Vertices3 load(GLGame game, String file) {
        List<float[]> positions = new ArrayList<float[]>();
        List<float[]> uvs = new ArrayList<float[]>();
        List<float[]> normals = new ArrayList<float[]>();
        List<Float> data = new ArrayList<Float>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(game.getAssets().open(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming first stops leading spaces from producing an empty first token. A blank
                // line gives the single token "", which matches no case.
                String[] tokens = line.trim().split("\\s+");
                switch (tokens[0]) {
                case "v":
                    positions.add(floats(tokens));
                    break;
                case "vt":
                    uvs.add(floats(tokens));
                    break;
                case "vn":
                    normals.add(floats(tokens));
                    break;
                case "f":
                    // Only corners 1 to 3 are read, so each f line yields exactly one triangle.
                    for (int i = 1; i <= 3; i++) {
                        String[] corner = tokens[i].split("/");
                        // OBJ counts from 1, hence the - 1: the corner 5/2/1 takes positions[4],
                        // uvs[1] and normals[0].
                        float[] p = positions.get(Integer.parseInt(corner[0]) - 1);
                        float[] uv = uvs.get(Integer.parseInt(corner[1]) - 1);
                        float[] n = normals.get(Integer.parseInt(corner[2]) - 1);
                        // OBJ's v grows upwards, a bitmap's rows downwards
                        float[] vertex = { p[0], p[1], p[2], uv[0], 1 - uv[1], n[0], n[1], n[2] };
                        for (float value : vertex)
                            data.add(value);
                    }
                    break;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("couldn't load '" + file + "'", e);
        }
        float[] array = new float[data.size()];
        for (int i = 0; i < array.length; i++)
            array[i] = data.get(i);
        // Eight floats per vertex (3 position, 2 uv, 3 normal) match the Vertices3 layout with
        // texture coordinates and normals. For example, 12 faces give 288 floats and 36 vertices.
        // With no indices, draw uses glDrawArrays.
        Vertices3 model = new Vertices3(game.getGLGraphics(), array.length / 8, 0, true, true);
        model.setVertices(array, 0, array.length);
        return model;
    }

    /**
     * Parses every token after the keyword, so "v 1 2 3" gives three floats and "vt 0.5 0.5" gives
     * two.
     */
    private static float[] floats(String[] tokens) {
        float[] values = new float[tokens.length - 1];
        for (int i = 0; i < values.length; i++)
            values[i] = Float.parseFloat(tokens[i + 1]);
        return values;
    }
}
