/*
 * Exercises the address book screens end to end against the ShopServer, one test per behaviour:
 * listing, deleting after confirmation, adding with a missing field, editing, keeping custom
 * attributes and filling the form from the device location. Every test starts the server, signs in
 * and opens the book through openAddressBook, and stops the server in a finally block so a failed
 * assertion does not leave it running. Forms are opened from a button on the book with openForm
 * and closed through saveAndReturn, which hands the form's result back to the book and waits for
 * it to reload. The geocoder shadow lets one test choose what the device reports for the current
 * place.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.activities.AddressBookActivity;

import androidx.databinding.DataBindingUtil;

import app.databinding.AddressBookBinding2;
import app.databinding.AddressFormBinding3;
import app.databinding.CheckBoxItemBinding;
import app.databinding.FormFieldBase;
import app.databinding.SpinnerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.ShopServer;

/** The address book: list, delete, add, edit, fill from the current location, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Signing in must come first, since the book is started from a bare intent and relies on the
     * signed-in session.
     */
    private static AddressBookActivity openAddressBook() throws Exception {
        AppDriver.signIn("jane.doe@example.com", "Secret123");
        AddressBookActivity book = (AddressBookActivity) AppDriver.startFrom(
                new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        // Both conditions are needed because the data arrives after the activity starts: the
        // binding's addressBook is set once loaded, and the recycler has at least one row only
        // once it has been laid out; checking one alone could read an empty screen.
        AppDriver.waitFor(() -> book.binding.addressBook != null && book.binding.addressRecycler.getChildCount() > 0);
        return book;
    }

    private static String screen(Activity activity) {
        // Joins every visible text with newlines, so tests can match multi-line blocks such as a
        // name followed by its street.
        return String.join("\n", AppDriver.visibleTexts(activity));
    }

    /** Opens the form from the given button and waits for it to be filled. */
    private static AddEditAddressActivity openForm(AddressBookActivity book, android.view.View button) {
        button.performClick();
        // AppDriver.next returns the activity that the click on the book started, which here must
        // be the add or edit form.
        AddEditAddressActivity form = (AddEditAddressActivity) AppDriver.next(book);
        AppDriver.waitFor(() -> form.getBinding().addressForm != null);
        return form;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Saves the form and hands its result back to the address book, as the system does. */
    private static void saveAndReturn(AddressBookActivity book, AddEditAddressActivity form) {
        form.getBinding().submitButton.performClick();
        AppDriver.waitFor(form::isFinishing);
        // The form must have finished with RESULT_OK; a validation failure would leave it open and
        // fail the wait before this check.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The result is passed back by hand with receiveResult so the book's result handling runs
        // as it would after the system closes the form.
        shadowOf(book).receiveResult(new Intent(book, AddEditAddressActivity.class), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // Using Boolean.TRUE.equals treats a null loading flag as finished, so the wait ends both
        // after a reload and when no reload flag was ever set.
        AppDriver.waitFor(() -> !Boolean.TRUE.equals(book.binding.loading));
    }

    @Test
    public void listsDefaultAndOtherAddresses() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AddressBookActivity book = openAddressBook();
            String texts = screen(book);
            // The default billing block is matched as one multi-line string, so the order of name,
            // street and city line is checked too.
            assertTrue(texts, texts.contains("Default Billing Address\nJane Doe\n12 Elm Street\nSpringfield, Illinois 62701"));
            assertTrue(texts, texts.contains("Default Shipping Address"));
            assertTrue(texts, texts.contains("400 Lake Shore Drive, Suite 9\nChicago, Illinois 60611"));
            // Two addresses are counted: the default one and the single other one on Lake Shore
            // Drive.
            assertEquals(2, book.binding.addressBook.getAddressCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void deletesAnotherAddressAfterConfirming() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AddressBookActivity book = openAddressBook();
            android.view.ViewGroup row = (android.view.ViewGroup) book.binding.addressRecycler.getChildAt(0);
            ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(OrdersTest.dialogTexts(confirm).contains("Are you sure you want to delete this address?"));
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waiting on the other-address list being empty shows the delete finished on the
            // server and the book reloaded.
            AppDriver.waitFor(() -> book.binding.addressBook.getAdditionalAddress().isEmpty());
            String texts = screen(book);
            assertFalse(texts, texts.contains("Lake Shore"));
            assertTrue(texts, texts.contains("You have no other address entries in your address book."));
            // The count drops from two to one because only the other address was removed and the
            // default remains.
            assertEquals(1, book.binding.addressBook.getAddressCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void addsANewAddressAsDefaultShippingAndRefusesAMissingField() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AddressBookActivity book = openAddressBook();
            AddEditAddressActivity form = openForm(book, ((AddressBookBinding2) book.binding).getAddNewAddressButton());
            AddressFormBinding3 binding = form.getBinding();
            // The new form is prefilled from the signed-in customer, so only the missing fields
            // are typed.
            assertEquals("Jane", binding.firstNameInput.getText().toString());
            assertEquals("United States", binding.countryField.getText().toString());
            type(binding.zipField, "77 Harbor Road");
            type(binding.telephoneInput, "5550123");
            type(binding.postcodeInput, "10001");
            // Selecting the fourth entry of the state list is expected to show Oregon, which the
            // next line checks.
            binding.stateField.getOnItemClickListener().onItemClick(null, null, 3, 3);
            assertEquals("Oregon", binding.stateField.getText().toString());
            // The city is left out: the form marks it and saves nothing.
            binding.submitButton.performClick();
            // Idling the main looper runs the queued validation so the field error is set before
            // it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("City is required", String.valueOf(binding.streetLayout.getError()));
            assertFalse(form.isFinishing());
            type(binding.cityInput, "Portland");
            binding.defaultShippingSwitch.setChecked(true);
            saveAndReturn(book, form);
            AppDriver.waitFor(() -> screen(book).contains("77 Harbor Road"));
            String texts = screen(book);
            assertTrue(texts, texts.contains("Default Shipping Address\nJane Doe\n77 Harbor Road\nPortland, Oregon 10001"));
            // The count grows from two to three with the new address saved.
            assertEquals(3, book.binding.addressBook.getAddressCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void editsTheDefaultBillingAddress() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AddressBookActivity book = openAddressBook();
            AddEditAddressActivity form = openForm(book, ((AddressBookBinding2) book.binding).getBillingEditButton());
            AddressFormBinding3 binding = form.getBinding();
            // The edit form opens with the current billing street and state filled, so only city
            // and postcode are changed.
            assertEquals("12 Elm Street", binding.zipField.getText().toString());
            assertEquals("Illinois", binding.stateField.getText().toString());
            type(binding.cityInput, "Peoria");
            type(binding.postcodeInput, "61602");
            saveAndReturn(book, form);
            AppDriver.waitFor(() -> screen(book).contains("Peoria"));
            // The street and name stay as before, showing the edit kept the untouched fields.
            assertTrue(screen(book), screen(book).contains("Default Billing Address\nJane Doe\n12 Elm Street\nPeoria, Illinois 61602"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void keepsTheAddressCustomAttributes() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            AddressBookActivity book = openAddressBook();
            AddEditAddressActivity form = openForm(book, ((AddressBookBinding2) book.binding).getBillingEditButton());
            // The custom attributes live in regionRow and are found by their tags, so each view's
            // data binding is fetched to reach its input.
            android.view.ViewGroup attributes = form.getBinding().regionRow;
            assertEquals(android.view.View.VISIBLE, attributes.getVisibility());
            assertTrue(screen(form), screen(form).contains("Gate code") && screen(form).contains("Photo of the entrance"));
            type(((FormFieldBase) DataBindingUtil.getBinding(attributes.findViewWithTag("gate_code"))).tvValue, "4711");
            ((CheckBoxItemBinding) DataBindingUtil.getBinding(attributes.findViewWithTag("leave_with_neighbour"))).checkBox.setChecked(true);
            ((SpinnerBinding) DataBindingUtil.getBinding(attributes.findViewWithTag("building_type"))).spinner.setSelection(2);
            // Idling lets the spinner's selection callback run before the form is saved, so the
            // choice is part of the submitted data.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            saveAndReturn(book, form);

            // Reopening the same edit form after saving shows the values came back from the server
            // rather than from the old form.
            AddEditAddressActivity again = openForm(book, ((AddressBookBinding2) book.binding).getBillingEditButton());
            android.view.ViewGroup saved = again.getBinding().regionRow;
            assertEquals("4711", ((FormFieldBase) DataBindingUtil.getBinding(saved.findViewWithTag("gate_code"))).tvValue.getText().toString());
            assertTrue(((CheckBoxItemBinding) DataBindingUtil.getBinding(saved.findViewWithTag("leave_with_neighbour"))).checkBox.isChecked());
            assertEquals(2, ((SpinnerBinding) DataBindingUtil.getBinding(saved.findViewWithTag("building_type"))).spinner.getSelectedItemPosition());
        } finally {
            server.stop();
        }
    }

    /** The device's geocoder, answering the address the test gives it for any place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so a test can set the answer before the activity calls the geocoder; it starts
         * empty, meaning no place is found until a test sets it.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app use it rather than treating it as
            // unavailable.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so every location resolves to the same
            // set list.
            return found;
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void fillsTheFormFromTheCurrentLocation() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both location permissions are granted up front so the location lookup runs without a
            // permission prompt.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(34.0522);
            here.setLongitude(-118.2437);
            here.setTime(System.currentTimeMillis());
            // The last known GPS fix is set to the chosen point, which the form reads when the
            // location button is pressed.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            Address found = new Address(Locale.US);
            found.setAddressLine(0, "200 N Spring St, Los Angeles, CA 90012, USA");
            found.setLocality("Los Angeles");
            found.setPostalCode("90012");
            found.setCountryCode("US");
            found.setAdminArea("California");
            DeviceGeocoder.found = Collections.singletonList(found);

            AddressBookActivity book = openAddressBook();
            AddEditAddressActivity form = openForm(book, ((AddressBookBinding2) book.binding).getAddNewAddressButton());
            AddressFormBinding3 binding = form.getBinding();
            binding.saveButton.performClick();
            // The wait ends either when the city is filled or when a toast appears, so a failed
            // lookup stops the wait early and is caught by the next assertion.
            AppDriver.waitFor(() -> "Los Angeles".equals(binding.cityInput.getText().toString())
                    || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // Only the first part of the address line before the comma, 200 N Spring St, is
            // expected in the street field, out of 200 N Spring St, Los Angeles, CA 90012, USA.
            assertEquals("200 N Spring St", binding.zipField.getText().toString());
            assertEquals("90012", binding.postcodeInput.getText().toString());
            // The state comes from the admin area, California, not from the CA in the address
            // line.
            assertEquals("California", binding.stateField.getText().toString());
            // The geocoder supplies no telephone, so it is typed before saving.
            type(binding.telephoneInput, "5550177");
            saveAndReturn(book, form);
            AppDriver.waitFor(() -> screen(book).contains("200 N Spring St"));
            assertTrue(screen(book), screen(book).contains("Los Angeles, California 90012"));
        } finally {
            server.stop();
        }
    }
}
