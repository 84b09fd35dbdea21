/*
 * A ViewPager that wraps its adapter so that pages away from the current one are not built until
 * they are reached. LazyAdapter gives ViewPager a Page shell for every position and asks the real
 * adapter to instantiate only the pages within pageLimit of the current item. setPrimaryItem
 * builds a shell's page when it becomes current. Every other call forwards to the real adapter
 * with the built object, or is skipped for shells that are still empty.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 内容页的ViewPager：只建当前页和 setOffscreenPageLimit 给的相邻页（默认 0），其余页翻到时才建
 */
public class LazyViewPager extends ViewPager {

    /**
     * Defaults to 0 and is read on each instantiation, so it has to be set before pages are
     * created. ViewPager itself keeps at least one neighbour, and here that neighbour stays an
     * empty shell.
     */
    private int pageLimit;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        pageLimit = limit;
        super.setOffscreenPageLimit(limit);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter is passed through unwrapped.
        super.setAdapter(adapter == null ? null : new LazyAdapter(adapter));
    }

    /** A page that ViewPager keeps beside the current one; its real page is built when it is turned to. */
    private static class Page {
        Object built;
    }

    private class LazyAdapter extends PagerAdapter {
        private final PagerAdapter pages;

        LazyAdapter(PagerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.getPageTitle(position);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            // The update brackets are forwarded so that adapters doing their work between
            // startUpdate and finishUpdate still receive them.
            pages.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Page page = new Page();
            // With pageLimit 0 and current item 2, ViewPager asks for positions 1, 2 and 3. Only
            // position 2 (distance 0) is built, and 1 and 3 stay shells.
            if (Math.abs(position - getCurrentItem()) <= pageLimit) {
                page.built = pages.instantiateItem(container, position);
            }
            return page;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Page page = (Page) object;
            if (page.built == null) {
                // The first time a shell becomes current, it is built here, and the real adapter
                // then receives the built page as primary.
                page.built = pages.instantiateItem(container, position);
            }
            pages.setPrimaryItem(container, position, page.built);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A shell that was never built has nothing to destroy.
            if (((Page) object).built != null) {
                pages.destroyItem(container, position, ((Page) object).built);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            pages.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An empty shell owns no view, so ViewPager matches no child to it.
            return ((Page) object).built != null && pages.isViewFromObject(view, ((Page) object).built);
        }

        @Override
        public int getItemPosition(Object object) {
            // An unbuilt shell reports its position as unchanged, so a data-set refresh leaves it
            // in place.
            return ((Page) object).built == null ? POSITION_UNCHANGED : pages.getItemPosition(((Page) object).built);
        }
    }
}
