/*
 * Stand-in for OpenGL ES 1.0 (the host's GPU driver), which Robolectric does not have: a GL10 that
 * draws nothing and only hands out texture ids from glGenTextures.
 */
package com.yc011979.game.glhost;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL10 {

	private StubGL10() {
	}

	public static GL10 create() {
		final AtomicInteger nextId = new AtomicInteger(1);
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids[(Integer) args[2] + i] = nextId.getAndIncrement();
						}
					}
					Class<?> type = method.getReturnType();
					// Every query gives false, zero or null, unlike real OpenGL ES.
					if (type == boolean.class) {
						return false;
					}
					if (type.isPrimitive() && type != void.class) {
						return 0;
					}
					return null;
				});
	}
}
