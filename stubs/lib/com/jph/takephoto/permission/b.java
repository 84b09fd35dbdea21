package com.jph.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for takephoto's TakePhotoInvocationHandler, under the name the code calls it by:
 * a(listener) is of(listener), c(takePhoto) is bind(takePhoto). The proxy asks the listener
 * before every call that needs permissions and drops the call while the answer is WAIT (the
 * listener keeps it and PermissionManager makes it again once the user agrees).
 */
public class b implements InvocationHandler {
    private final a_2 listener;
    private Object delegate;

    private b(a_2 listener) {
        this.listener = listener;
    }

    public static b a(a_2 listener) {
        return new b(listener);
    }

    public Object c(com.jph.takephoto.a.a_2 takePhoto) {
        delegate = takePhoto;
        return Proxy.newProxyInstance(takePhoto.getClass().getClassLoader(),
                new Class<?>[]{com.jph.takephoto.a.a_2.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (PermissionManager.permissionsOf(method) != null
                && PermissionManager.TPermissionType.WAIT.equals(listener.a(new com.jph.takephoto.model.a_2(proxy, method, args)))) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
