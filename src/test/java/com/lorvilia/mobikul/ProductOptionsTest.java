/*
 * Drives the app under Robolectric against the shop server started by AppDriver and checks how
 * each kind of product option on the product page reaches the cart. Each test reaches a product
 * page, either through the on-boarding and home screens or directly by an intent carrying a
 * product id. It then works the option widgets, taps add to cart and reads the order line the
 * server recorded. The helpers find widgets by child position inside the page's options layouts,
 * so the checks depend on the order in which the page lays those rows out. Every test stops the
 * server in a finally block, whether or not an assertion fails.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.HomeActivity;
import com.lorvilia.mobikul.activities.OnBoardingActivity;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.CarouselBinding2;
import app.databinding.SwatchItemBinding;
import media.capture.ImageCaptureActivity;
import stubs.server.ShopData;
import stubs.server.ShopServer;

/** The product page's options (swatches, bundle parts, grouped rows, custom options) added to the stand-in's cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductOptionsTest {

    @Test
    public void aTileOpensTheConfigurableShirtWhoseSwatchesPickTheMatchingChildProduct() throws Exception {
        // Every request the app makes in this test goes to this server, which the finally block
        // below stops.
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = homeAsNewUser();
            // newArrivals returns null until the carousel row has been bound into the home list,
            // so the test waits for it before tapping.
            AppDriver.waitFor(() -> newArrivals(home) != null);
            // The shirt has options to choose: its tile's add to cart opens its page.
            newArrivals(home).productItemFive.addToCart.performClick();
            // AppDriver.next gives the activity the home page started; it is cast because a tile
            // for a product with options leads to its product page.
            ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.next(home);
            // The page sets mProductDetails only once the product has loaded, so reading the id
            // before this would find nothing.
            AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
            assertEquals("105", page.mContentViewBinding.getProductDetails().getId());

            // swatch(page, 0, 0) is the first swatch of the first attribute row, the colour row.
            swatch(page, 0, 0).container.performClick(); // Blue
            AppDriver.waitFor(() -> true);
            assertTrue(AppDriver.visibleTexts(page).contains("Color: Blue"));
            // No blue shirt is left in S.
            assertFalse(swatch(page, 1, 0).swatchData.isEnabled());
            // The M swatch stays enabled for blue, so the click below can select it.
            assertTrue(swatch(page, 1, 1).swatchData.isEnabled());
            swatch(page, 1, 1).container.performClick(); // M
            AppDriver.waitFor(() -> true);
            assertTrue(AppDriver.visibleTexts(page).contains("Size: M"));
            // The price shown is that of the child product matching blue and M.
            assertTrue(AppDriver.visibleTexts(page).contains("$45.00"));
            // The first gallery picture switches to the chosen child's image.
            assertTrue(galleryImage(page).endsWith("product-105-blue.png"));

            // Changing the colour keeps size M selected, and S becomes enabled again because white
            // has stock in S.
            swatch(page, 0, 1).container.performClick(); // White, on special
            AppDriver.waitFor(() -> true);
            assertTrue(swatch(page, 1, 0).swatchData.isEnabled());
            assertTrue(swatch(page, 1, 1).swatchData.isSelected());
            assertTrue(AppDriver.visibleTexts(page).contains("$39.00"));
            assertTrue(galleryImage(page).endsWith("product-105-white.png"));

            // Both attributes are chosen, so the add goes through; cart waits until the server
            // holds the line and the page has finished loading.
            page.mContentViewBinding.staticAddToCartButton.performClick();
            ShopData.OrderLine line = cart(server, page).get(0);
            assertEquals("105", line.productId);
            // Options are recorded as "label: value" in attribute order, colour first, then size.
            assertEquals(List.of("Color: White", "Size: M"), line.options);
            // The line carries the white child's special price of 39.00, not the 45.00 that was
            // shown for blue.
            assertEquals(39.0, line.price, 0.001);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBundleTakesItsPartsWithTheirQuantities() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // open starts the page directly by product id and returns once the details are bound.
            ProductDetailsActivity page = open("109");
            ViewGroup options = page.mContentViewBinding.optionsLayout;
            // The dress is the only choice of a required part: it is chosen, in its fixed quantity.
            View dress = options.getChildAt(0);
            assertEquals("1", ((TextView) dress.findViewById(com.kgpedidos.android.R.id.bundle_qty)).getText().toString());
            // The plus button is disabled, so the dress's fixed quantity of 1 cannot be raised.
            assertFalse(dress.findViewById(com.kgpedidos.android.R.id.bundle_qty_increment).isEnabled());

            // The top is still to choose.
            page.mContentViewBinding.staticAddToCartButton.performClick();
            // With a required part left unchosen, the add is refused with a toast naming the
            // product.
            assertEquals("Please choose the options of Summer Outfit Bundle.", ShadowToast.getTextOfLatestToast());

            View top = options.getChildAt(1);
            ((Spinner) top.findViewById(com.kgpedidos.android.R.id.bundle_option_spinner)).setSelection(1);
            TextView topQty = top.findViewById(com.kgpedidos.android.R.id.bundle_qty);
            AppDriver.waitFor(() -> topQty.getText().toString().equals("1"));
            View plus = top.findViewById(com.kgpedidos.android.R.id.bundle_qty_increment);
            assertTrue(plus.isEnabled());
            plus.performClick();
            // One click of plus takes the top's quantity from 1 to 2, since this part allows the
            // customer to set it.
            assertEquals("2", topQty.getText().toString());

            page.mContentViewBinding.staticAddToCartButton.performClick();
            ShopData.OrderLine line = cart(server, page).get(0);
            assertEquals(List.of("Dress: 1 x Linen Summer Dress", "Top: 2 x Cotton Tee"), line.options);
            // The price adds the dress at 44.00 and two tees at 19.00 each: 44 + 38 = 82.00.
            assertEquals(44.0 + 2 * 19.0, line.price, 0.001);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCustomerBuysTheGroupedProductsInTheirOwnQuantities() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // Signing in first sends the items to this customer's cart, which the check on quoteId
            // below confirms.
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            ProductDetailsActivity page = open("110");
            page.mContentViewBinding.staticAddToCartButton.performClick();
            // Every row starts at quantity 0, so nothing is chosen and the add is refused with a
            // toast.
            assertEquals("Please choose the options of Basics Pack.", ShadowToast.getTextOfLatestToast());

            ViewGroup rows = page.mContentViewBinding.optionsLayout;
            // Two plus clicks take the first row from 0 to 2.
            rows.getChildAt(0).findViewById(com.kgpedidos.android.R.id.qty_increment).performClick();
            rows.getChildAt(0).findViewById(com.kgpedidos.android.R.id.qty_increment).performClick();
            // One plus click takes the second row to 1; the minus click that follows leaves it at
            // 1.
            rows.getChildAt(1).findViewById(com.kgpedidos.android.R.id.qty_increment).performClick();
            // Minus stops at 1.
            rows.getChildAt(1).findViewById(com.kgpedidos.android.R.id.qty_decrement).performClick();
            assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(com.kgpedidos.android.R.id.qty_et)).getText().toString());
            assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(com.kgpedidos.android.R.id.qty_et)).getText().toString());

            page.mContentViewBinding.staticAddToCartButton.performClick();
            // Into the customer's own cart: each product its own item.
            List<ShopData.OrderLine> cart = cart(server, page);
            // The only cart key on the server equals the signed-in customer's quoteId.
            assertEquals(server.data().customers.stream().filter(c -> c.email.equals("jane.doe@example.com")).findFirst().get().quoteId,
                    server.data().carts.keySet().iterator().next());
            // Each grouped product becomes a separate line, in row order: 103 with quantity 2,
            // then 107 with quantity 1.
            assertEquals("103", cart.get(0).productId);
            assertEquals(2, cart.get(0).qty);
            assertEquals("107", cart.get(1).productId);
            assertEquals(1, cart.get(1).qty);
        } finally {
            server.stop();
        }
    }

    @Test
    public void customOptionsOfEveryTypeGoWithTheItemAndARequiredOneLeftEmptyIsRefused() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            // The custom option inputs are reached by position in customOptionsLayout, with the
            // name field's label at 0 and the field itself at 1.
            ProductDetailsActivity page = open("112");
            ViewGroup layout = page.mContentViewBinding.customOptionsLayout;

            // With nothing filled in, the add stops at the first required option, sets an error on
            // its label and leaves the server's carts empty.
            page.mContentViewBinding.staticAddToCartButton.performClick();
            assertEquals("Please choose Name on the mug.", ShadowToast.getTextOfLatestToast());
            assertEquals("Please choose Name on the mug.", ((TextView) layout.getChildAt(0)).getError().toString());
            assertTrue(server.data().carts.isEmpty());

            ((EditText) layout.getChildAt(1)).setText("Ada");
            // Typing into the name field clears the error on its label.
            assertNull(((TextView) layout.getChildAt(0)).getError());
            ((EditText) layout.getChildAt(3)).setText("Happy birthday");
            // Date: MM/dd/yy.
            row(layout, 5).getChildAt(0).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from zero, so the month shown in the field is one
            // higher than the argument, as the expected options list below shows.
            date.updateDate(2027, 6, 4);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> true);
            // Time: 12-hour, noon as 12.
            row(layout, 7).getChildAt(0).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // 12:05 in 24-hour form is just after noon and is written as 12:05 PM.
            time.updateTime(12, 5);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Date and time: the time first goes into the time field, padded, then the date is asked for.
            TextView partyDate = (TextView) row(layout, 9).getChildAt(0);
            TextView partyTime = (TextView) row(layout, 9).getChildAt(1);
            // Tapping the time field opens a time picker, and confirming it opens a date picker,
            // fetched next.
            partyTime.performClick();
            TimePickerDialog partyTimeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
            partyTimeDialog.updateTime(9, 7);
            partyTimeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Hour 9 is before noon and is padded to two digits.
            assertEquals("09:07 AM", partyTime.getText().toString());
            DatePickerDialog partyDateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            partyDateDialog.updateDate(2027, 11, 31);
            partyDateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.waitFor(() -> true);
            // The date is written with a two-digit month, day and year.
            assertEquals("12/31/27", partyDate.getText().toString());

            // A picture from the gallery, once reading is allowed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            row(layout, 11).getChildAt(0).performClick();
            // The picker is started for a result; receiveResult hands back a content uri, and the
            // line records only the file name from it.
            ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(1007, pick.requestCode);
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/photo-42.jpg")));
            // A picture from the camera.
            ((ViewGroup) layout.getChildAt(13)).getChildAt(1).performClick();
            ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(ImageCaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
            shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", "/cache/capture_1.jpg"));

            ((CheckBox) layout.getChildAt(15)).setChecked(true); // Gift box
            // Colour is required: left empty, the item is refused.
            page.mContentViewBinding.staticAddToCartButton.performClick();
            assertEquals("Please choose Colour.", ShadowToast.getTextOfLatestToast());
            RadioGroup colour = (RadioGroup) layout.getChildAt(18);
            // Checking by the id of the second radio button selects Black.
            colour.check(colour.getChildAt(1).getId()); // Black
            ((Spinner) layout.getChildAt(20)).setSelection(2); // Large
            ((CheckBox) layout.getChildAt(23)).setChecked(true); // Hearts
            AppDriver.waitFor(() -> true);

            page.mContentViewBinding.staticAddToCartButton.performClick();
            // Once every required option is set, the item reaches the server's cart.
            ShopData.OrderLine line = cart(server, page).get(0);
            // Each option becomes "label: value" in layout order, and the price below totals 15.00
            // + 2.00 + 1.00 + 3.00 + 0.50 = 21.50.
            assertEquals(List.of("Name on the mug: Ada", "Message: Happy birthday", "Delivery date: 07/04/27", "Pickup time: 12:05 PM",
                    "Party: 12/31/27 09:07 AM", "Your photo: photo-42.jpg", "Photo from the camera: /cache/capture_1.jpg",
                    "Extras: Gift box", "Colour: Black", "Size: Large", "Stickers: Hearts"), line.options);
            // 15.00 and the choices: gift box 2.00, black 1.00, large 3.00, hearts 0.50.
            assertEquals(21.5, line.price, 0.001);
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineTheItemGoesToTheOfflineCartWithItsOptions() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            ProductDetailsActivity page = open("105");
            // swatch(page, 0, 2) is the third colour swatch, and swatch(page, 1, 0) is the first
            // size swatch.
            swatch(page, 0, 2).container.performClick(); // Pink
            swatch(page, 1, 0).container.performClick(); // S
            AppDriver.waitFor(() -> true);
            ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, the page treats the device as offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);

            page.mContentViewBinding.staticAddToCartButton.performClick();
            // The page reports the offline add in a dialog, so the test waits for that before
            // reading the table.
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The offline cart row is read through the app's database handler; try-with-resources
            // closes the cursor.
            try (Cursor row = BaseActivity.Companion.getDatabaseHandler().getReadableDatabase()
                    .rawQuery("SELECT product_id, params FROM offline_cart", null)) {
                assertTrue(row.moveToFirst());
                assertEquals("105", row.getString(0));
                // The params JSON holds the chosen attribute values under super_attribute and an
                // empty options object, and nothing reaches the server's carts.
                assertEquals("{\"super_attribute\":{\"93\":\"c3\",\"141\":\"s1\"},\"options\":{}}", row.getString(1));
            }
            assertTrue(server.data().carts.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** The one cart on the stand-in, once the page's add to cart has put its item in and the page has its reply. */
    private static List<ShopData.OrderLine> cart(ShopServer server, ProductDetailsActivity page) {
        // Boolean.FALSE.equals treats a loading flag that is still null as not finished, so the
        // wait lasts until the page has its reply.
        AppDriver.waitFor(() -> !server.data().carts.isEmpty() && Boolean.FALSE.equals(page.mContentViewBinding.getLoading()));
        // Each test starts with no carts on the server, so the first cart is the one this test
        // filled.
        return server.data().carts.values().iterator().next();
    }

    private static ViewGroup row(ViewGroup layout, int index) {
        // The caller passes the index of a child that is itself a row of views.
        return (ViewGroup) layout.getChildAt(index);
    }

    /** The swatch at index of the attribute at position (the options list holds a label and a row per attribute). */
    private static SwatchItemBinding swatch(ProductDetailsActivity page, int attribute, int index) {
        // Each attribute takes a label and then a row, so attribute 0's row is child 1 and
        // attribute 1's row is child 3.
        ViewGroup row = (ViewGroup) page.mContentViewBinding.optionsLayout.getChildAt(attribute * 2 + 1);
        // getBinding returns the binding attached to the swatch view, which gives access to its
        // container and swatch data.
        return DataBindingUtil.getBinding(row.getChildAt(index));
    }

    private static String galleryImage(ProductDetailsActivity page) {
        ViewGroup pager = page.mContentViewBinding.productSliderViewPager;
        // Only the pages the pager has created are scanned, looking for the gallery item bound at
        // position 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(pager.getChildAt(i));
            if (binding instanceof app.databinding.ImageGalleryItemBinding && Integer.valueOf(0).equals(((app.databinding.ImageGalleryItemBinding) binding).position)) {
                return ((app.databinding.ImageGalleryItemBinding) binding).imageData.getLargeImage();
            }
        }
        // When no such page exists, the empty result makes the callers' endsWith checks fail.
        return "";
    }

    private static ProductDetailsActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        // The page needs both extras; the name is left empty because the page fills it from the
        // loaded details.
        intent.putExtra("productId", productId);
        intent.putExtra("productName", "");
        ProductDetailsActivity page = (ProductDetailsActivity) AppDriver.startFrom(intent);
        AppDriver.waitFor(() -> page.mContentViewBinding.mProductDetails != null);
        return page;
    }

    private static HomeActivity homeAsNewUser() {
        // The first activity the launch starts is the on-boarding screen.
        OnBoardingActivity onBoarding = (OnBoardingActivity) AppDriver.next(AppDriver.launch());
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.tabLayout.getTabCount() > 0);
        // The first footer click moves the pager to page 1, and the second click leaves
        // on-boarding for the home page.
        onBoarding.mContentViewBinding.footerView.performClick();
        AppDriver.waitFor(() -> onBoarding.mContentViewBinding.viewPager.getCurrentItem() == 1);
        onBoarding.mContentViewBinding.footerView.performClick();
        return (HomeActivity) AppDriver.next(onBoarding);
    }

    private static CarouselBinding2 newArrivals(HomeActivity home) {
        RecyclerView rows = home.mContentViewBinding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The first attached child bound as a CarouselBinding2 is returned, and null is
            // returned until that row has been laid out.
            if (DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof CarouselBinding2) {
                return DataBindingUtil.getBinding(rows.getChildAt(i));
            }
        }
        return null;
    }
}
