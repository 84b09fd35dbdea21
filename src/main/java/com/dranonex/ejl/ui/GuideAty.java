/*
 * Shows a four-page full-screen introduction and then hands off to HomeAty. onCreate inflates the
 * pages, loads one drawable into each page's background image and gives the pages to a ViewPager
 * in order. It also wires the enter button on the last page, which records that the first run is
 * over, starts HomeAty and finishes this activity so back from home does not return here.
 */
package com.dranonex.ejl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.GuidePagerAdp;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class GuideAty extends Activity {


    ViewPager pager;
    private List<View> pages;
    private View page1, page2, page3, page4;
    private ImageView image1, image2, image3, image4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the guide images fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_activity_guide_layout);

        pager = (ViewPager) findViewById(R.id.vpager_guide_layout);

        pages = new ArrayList<>();
        page1 = getLayoutInflater().inflate(R.layout.start_activity_guide_1, null);
        // The second page reuses the first page's layout, so its image is found by the same ID
        // within page2.
        page2 = getLayoutInflater().inflate(R.layout.start_activity_guide_1, null);
        page3 = getLayoutInflater().inflate(R.layout.start_activity_guide_3, null);
        page4 = getLayoutInflater().inflate(R.layout.start_activity_guide_4, null);

        image1 = (ImageView) page1.findViewById(R.id.iv_start_guide_bg);
        image2 = (ImageView) page2.findViewById(R.id.iv_start_guide_bg);
        image3 = (ImageView) page3.findViewById(R.id.iv_start_guide_bg3);
        image4 = (ImageView) page4.findViewById(R.id.iv_start_guide_bg4);

        GlideUtils.loadImageRes(this, image1, R.drawable.a_img_sliding_1);
        GlideUtils.loadImageRes(this, image2, R.drawable.a_img_sliding_2);
        GlideUtils.loadImageRes(this, image3, R.drawable.a_img_sliding_3);
        GlideUtils.loadImageRes(this, image4, R.drawable.a_img_sliding_4);

        // Adding order sets the swipe order; the enter button exists only on page4, so it appears
        // on the last page.
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);

        pager.setAdapter(new GuidePagerAdp(pages));

        page4.findViewById(R.id.btn_start_guide_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录 非第一次启动，设置非首次启动
                UserPrefs.setFirstRun(GuideAty.this, false);
                startActivity(new Intent(GuideAty.this, HomeAty.class));
                // Finishing removes the guide from the back stack once the home screen is started.
                finish();
            }
        });


    }


}
