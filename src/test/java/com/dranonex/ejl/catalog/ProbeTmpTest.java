package com.dranonex.ejl.catalog;

import android.content.Intent;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.ProductDetailAty;
import org.junit.Test;

public class ProbeTmpTest extends AppTest {
    @Test
    public void guestOpensShop() {
        ProductDetailAty d = open(ProductDetailAty.class, new Intent().putExtra("productId", 8L).putExtra("shopId", 8327L));
        click(d, R.id.btn_shop_product_shop_into);
        android.app.Activity shop = openNext(d);
        System.out.println("PROBE shop=" + text(shop, R.id.shop_name) + " finishing=" + shop.isFinishing() + " toast=" + toast());
    }
}
