package com.jph.takephoto.permission;

/**
 * Stand-in for takephoto's InvokeListener, under the name the code calls it by: asked before a
 * TakePhoto call that needs permissions; a WAIT answer holds the call back.
 */
public interface a_2 {
    PermissionManager.TPermissionType a(com.jph.takephoto.model.a_2 invokeParam);
}
