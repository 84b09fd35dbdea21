package com.jph.takephoto.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for takephoto's InvokeParam: one call on the TakePhoto proxy, held while a permission
 * request is answered.
 */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    /** Makes the held call again, through the proxy. */
    public void invoke() throws IllegalAccessException, InvocationTargetException {
        method.invoke(proxy, args);
    }
}
