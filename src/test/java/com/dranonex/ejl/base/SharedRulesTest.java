/*
 * Each test reaches the widget through a real screen or a bare Activity, drives it and then checks
 * what is selected, drawn or uploaded. The photo tests grant the storage and camera permissions
 * and answer the gallery or camera intent with a real PNG from writeImage, so the upload path runs
 * on actual file bytes. expireToken forces a token refresh just before an upload. The remaining
 * tests build widgets inside a blank Activity to pin rules of selection, headers and drawing.
 */
package com.dranonex.ejl.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dranonex.ejl.AppTest;
import com.dranonex.ejl.R;
import com.dranonex.ejl.ui.ChoseProductDetailAty;
import com.dranonex.ejl.ui.CommitPhotoAty;
import com.dranonex.ejl.ui.HomeAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.SingleChoiceItemsView;
import com.dranonex.ejl.widget.SpinnerDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the shared screen bases, adapters and widgets, met through the screens that use them. */
public class SharedRulesTest extends AppTest {

    private State.User demo() {
        // User 1 is the account that signIn logs into, so its avatar and photo addresses show what
        // the uploads stored.
        return server.state.users.get(1L);
    }

    /** Lets two hours pass for the signed-in token, on the backend and on the app's clock. */
    private void expireToken() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the backend's expiry and the app's stored time lapse, so the next upload has to
        // refresh its token first.
        server.state.sessions.get(UserPrefs.getToken(app)).accessExpires = System.currentTimeMillis() - 1;
        app.getSharedPreferences("user", 0).edit()
                .putLong("time", System.currentTimeMillis() - UserPrefs.getOutTime(app)).commit();
    }

    private static void writeImage(File file) throws IOException {
        // The camera's output path may point into a folder that does not exist yet, hence mkdirs
        // first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300x200 PNG at quality 100 gives the upload code a decodable image of known size.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the camera that the screen asked for with a picture written where it asked. */
    private void answerCamera(Activity screen) throws IOException {
        // This consumes the recorded request, so each call answers exactly one camera launch.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen chose the output file through EXTRA_OUTPUT; writing the picture there and
        // returning RESULT_OK with an empty intent is how a camera replies when it saved to that
        // file.
        writeImage(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    private ChoseProductDetailAty openAttributes(long productId) {
        ProductDetailAty detail = open(ProductDetailAty.class,
                new Intent().putExtra("productId", productId).putExtra("shopId", 1L));
        click(detail, R.id.tv_add_car);
        // The add-to-cart tap starts the attribute chooser, which openNext then brings up.
        return (ChoseProductDetailAty) openNext(detail);
    }

    private void pick(SingleChoiceItemsView items, int pos) {
        // Taps the item's view rather than calling setItemSelected, so the click path of the
        // widget is what runs.
        items.getItemView(pos).performClick();
        settle();
    }

    @Test
    public void uploadsRightAfterATokenRefreshCarryTheNewToken() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn();
        HomeAty home = open(HomeAty.class, new Intent().putExtra("tab", 3));
        expireToken();
        // The camera icon opens a choice dialog; item 1 leads to a plain started intent that is
        // answered with a file Uri, the gallery route.
        click(home, R.id.iv_user_center_camera);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        Intent pick = shadowOf(home).getNextStartedActivity();
        File photo = new File(home.getCacheDir(), "avatar.png");
        writeImage(photo);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        assertEquals("图片上传成功，感谢使用", toast());
        // An avatar address under /files/avatar- on the backend shows the upload was stored, which
        // needs the refreshed token.
        assertTrue(demo().avatar.startsWith(server.baseUrl() + "/files/avatar-"));

        Activity photos = open(CommitPhotoAty.class, new Intent().putExtra("isAll", false));
        // Expired after the screen opened, so the refresh has to fall between the tap and the
        // upload request of the camera route.
        expireToken();
        click(photos, R.id.iv_commit_photo_vcard_front);
        answerCamera(photos);
        assertEquals("图片上传成功，感谢使用", toast());
        // The ID photo lands under the idFront key of the user's photos.
        assertTrue(demo().photos.get("idFront").startsWith(server.baseUrl() + "/files/photo-idFront-"));
    }

    @Test
    public void thePhotoPickerSurvivesItsScreenBeingRecreated() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn();
        ActivityController<CommitPhotoAty> photos = Robolectric.buildActivity(CommitPhotoAty.class,
                new Intent().putExtra("isAll", false)).setup();
        settle();
        photos.get().findViewById(R.id.iv_commit_photo_vcard_front).performClick();
        settle();
        // recreate destroys and rebuilds the activity; the picker fragment under the empty tag
        // must come back with it and still take the camera result in the new instance.
        photos.recreate();
        settle();
        assertTrue(photos.get().getSupportFragmentManager().findFragmentByTag("") instanceof TakePhotoDialogFragment);
        answerCamera(photos.get());
        // Once the result is handled, the fragment has removed itself.
        assertNull(photos.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void photosWhoseAddressEndsOtherwiseAreShownToo() {
        signIn();
        // Appending a query changes how the address ends, and the front image must still load.
        demo().photos.put("idFront", demo().photos.get("idFront") + "?v=2");
        Activity photos = open(CommitPhotoAty.class, null);
        ImageView front = photos.findViewById(R.id.iv_commit_photo_vcard_front);
        // Only a GlideDrawable in the view shows the address reached Glide and loaded.
        waitFor(() -> front.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void choosingAnotherColourReplacesItsSizesAndTheirSelection() {
        signIn();
        // Product 2's second colour is left with no sizes, so switching to it must empty the size
        // list.
        server.state.products.get(2L).attrs.get(1).children.clear();
        ChoseProductDetailAty chose = openAttributes(2L);
        SingleChoiceItemsView colours = chose.findViewById(R.id.fa_items);
        SingleChoiceItemsView sizes = chose.findViewById(R.id.chid_items);
        pick(colours, 0);
        pick(sizes, 1);
        assertEquals(1, sizes.getSelectedPosition());
        pick(colours, 1);
        // Switching colours rebuilds the sizes and drops their selection to -1, the no-selection
        // value, even though size 1 was chosen before.
        assertEquals(0, sizes.getChildCount());
        assertEquals(-1, sizes.getSelectedPosition());

        pick(colours, 0);
        // Going back to the first colour does not bring the earlier size choice back.
        assertEquals(-1, sizes.getSelectedPosition());
        // setItemSelected on the rebuilt items marks both the item view and the tracked position.
        sizes.setItemSelected(1, true);
        assertTrue(sizes.getItemView(1).isSelected());
        assertEquals(1, sizes.getSelectedPosition());
    }

    @Test
    public void anItemSelectedBeforeLayoutIsShownSelected() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SingleChoiceItemsView sizes = new SingleChoiceItemsView(screen);
        sizes.setItems(Arrays.asList("S", "M", "L"));
        // Selection is set before the view is attached or laid out, so the widget must keep it and
        // show it once its item views exist.
        sizes.setItemSelected(1, true);
        screen.setContentView(sizes);
        settle();
        assertTrue(sizes.getItemView(1).isSelected());
        assertEquals(1, sizes.getSelectedPosition());
    }

    @Test
    public void removingAllHeadersUpdatesTheList() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")) {
            @Override
            protected void convert(RecyclerHolder holder, String data) {
                ((TextView) holder.itemView).setText(data);
            }
        };
        list.setAdapter(adapter);
        TextView header = new TextView(screen);
        header.setText("header");
        adapter.addHeaderView(header);
        screen.setContentView(list);
        settle();
        // Three items plus one header make four children.
        assertEquals(4, list.getChildCount());

        adapter.removeAllHeaderViews();
        settle();
        // Back to three children after the header goes; the loop checks that the first child now
        // holds "a" rather than a stale header view.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("abc".substring(i, i + 1), ((TextView) list.getChildAt(i)).getText().toString());
        }
    }

    /**
     * NATIVE graphics makes Robolectric rasterize draw calls into real pixels; otherwise the
     * bitmap could stay blank and the bounds check would prove nothing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSpinnerTurnsInsideItsBounds() {
        SpinnerDrawable spinner = new SpinnerDrawable(RuntimeEnvironment.getApplication());
        // Bounds of 20..60 by 10..50 leave a margin inside the 200x100 bitmap on every side, so
        // drawing outside them would show up.
        spinner.setBounds(20, 10, 60, 50);
        spinner.setPercent(0.99f, true);
        Bitmap canvas = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        spinner.draw(new Canvas(canvas));
        boolean drawn = false;
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                // Any pixel with alpha counts as drawn and must lie in the half-open bounds
                // rectangle; the coordinates name the stray pixel on failure.
                if (Color.alpha(canvas.getPixel(x, y)) != 0) {
                    drawn = true;
                    assertTrue(x + "," + y, x >= 20 && x < 60 && y >= 10 && y < 50);
                }
            }
        }
        // Keeps the test from passing when nothing was drawn at all.
        assertTrue(drawn);
    }
}
