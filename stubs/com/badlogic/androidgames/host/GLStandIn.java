// Stand-in for the renderer: a GL10 whose calls draw nothing. Each call returns zero or null and
// is counted by its name, so that a test can see what reached GL.
package com.badlogic.androidgames.host;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {
    public static GL10 create(Map<String, Integer> calls) {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    calls.merge(method.getName(), 1, Integer::sum);
                    Class<?> type = method.getReturnType();
                    return type.isPrimitive() && type != void.class
                            ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
    }
}
