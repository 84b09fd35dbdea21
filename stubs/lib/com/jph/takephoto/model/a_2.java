package com.jph.takephoto.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for takephoto's InvokeParam, under the name the code calls it by: one call on the
 * TakePhoto proxy, held while a permission request is answered. lB() is getMethod().
 */
public class a_2 {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public a_2(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method lB() {
        return method;
    }

    /** Makes the held call again, through the proxy. */
    public void invoke() throws IllegalAccessException, InvocationTargetException {
        method.invoke(proxy, args);
    }
}
