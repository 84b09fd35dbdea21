/*
 * Fragment whose layout id is 0 and whose UI setup and click handler both do nothing.
 */
package com.dranonex.ejl.ui.frag;

import android.view.View;

import com.dranonex.ejl.base.BaseFragment;

public class EmptyFrag extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void doMainUI() {

    }

    @Override
    public void onClick(View view) {

    }
}
