/*
 * Carries a single int tab, set by constructor or setter, defaulting to 0.
 */
package com.dranonex.ejl.bean;

public class HomeEven {

    private int tab;

    public HomeEven(int tab) {
        this.tab = tab;
    }

    public HomeEven() {
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
