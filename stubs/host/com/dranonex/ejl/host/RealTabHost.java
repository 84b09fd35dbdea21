package com.dranonex.ejl.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the host stand-in: Robolectric's own TabHost and TabSpec shadows keep tab specs without making their
 * tab views, so HomeAty's tab bar would stay empty. These shadows implement nothing, so the framework's real
 * TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
