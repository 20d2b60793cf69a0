/*
 * Drives the app's expense screens end to end against a local server that is started before and
 * stopped after each test. Each test logs in as anna through Host, then issues text steps such as
 * click, type, menu, dialog and back, with a settle after each. It then checks either the screen
 * dump or the server's expense list, fetched by a direct API request. Helpers write a noisy JPEG
 * to answer camera and gallery intents, fire the list's refresh listener directly, and read the
 * adapter's backing list by reflection. Native graphics mode lets bitmaps carry real pixels for
 * compression and comparison.
 */
package com.zalvebex.declaree.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.DeclareeServer;

/** The expense jobs, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExpensesTest {

    private DeclareeServer server;
    /**
     * Set only by logIn, so every helper that touches host requires a prior logIn in the same
     * test.
     */
    private Host host;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        // @After runs even when the test fails, so the server never outlives its test.
        server.stop();
    }

    private void logIn() throws Exception {
        host = Host.launch(Host.url(server));
        host.logIn("anna", "declaree");
        host.settle(2000);
    }

    /** What anna's expenses on the server are, as the API lists them (page 1). */
    private String serverExpenses() throws Exception {
        return http("GET", "api/v4/organizations/1/users/1/expenses?status=1", null);
    }

    private String http(String method, String path, String body) throws Exception {
        // Every request is sent as anna. body is null for a GET.
        return Host.request(server, "anna", method, path, body);
    }

    private void pull() throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) host.find("swipeRefreshLayout");
        // Reads the refresh listener that the app registered in SwipeRefreshLayout's private field
        // and calls it directly, which has the same effect as a finished pull gesture. This
        // depends on the library keeping the field name mListener.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        host.settle(4000);
    }

    private int listed() {
        RecyclerView list = (RecyclerView) host.find("recycler_expenseList");
        // Counts the adapter's items, loaded or not drawn, rather than visible rows.
        return list.getAdapter().getItemCount();
    }

    private static File picture() throws Exception {
        // Each call creates a new temp file, so callers never collide on the same path.
        File f = File.createTempFile("receipt", ".jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            // The fixed seed gives the same pixels on every call. OR-ing with 0xff000000 makes
            // each pixel opaque; for example, a draw of 0x12ab34 becomes 0xff12ab34.
            java.util.Random r = new java.util.Random(1);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 300; x++) {
                    b.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
                }
            }
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private String step(String s) throws Exception {
        // Performs one action, waits 1500, and returns the screen dump so callers can assert on
        // it.
        host.act(s);
        host.settle(1500);
        return host.screen();
    }

    /** The camera writes its photo where the app's FileProvider uri points (external-path "."), then answers. */
    private void takePhoto() throws Exception {
        Intent camera = host.outside();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app's FileProvider uri names the file the app expects the camera to fill.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uri path starts with "/external/". Removing that prefix and resolving the rest under
        // external storage gives the real file, so a path of "/external/a/b.jpg" maps to
        // <external>/a/b.jpg. Files.copy throws if that file already exists.
        java.nio.file.Files.copy(picture().toPath(), new File(android.os.Environment.getExternalStorageDirectory(),
                out.getPath().substring("/external/".length())).toPath());
        // The camera answers RESULT_OK with no data intent, because the photo was already written
        // to EXTRA_OUTPUT.
        host.answer(Activity.RESULT_OK, null);
        host.settle(3000);
    }

    private void newExpenseFromCamera() throws Exception {
        step("click menu_expense_fab");
        step("click fab_take_photo");
        host.settle(2000);
    }

    @Test
    public void listPullToRefreshAndPaging() throws Exception {
        // Seeds thirty expenses: amount i, hash "H"+i, and day i of November 2026. String.format
        // pads the day, so i=5 gives "2026-11-05".
        for (int i = 1; i <= 30; i++) {
            http("POST", "api/v4/organizations/1/expenses", "{\"expense\":{\"hash\":\"H" + i + "\",\"amount\":" + i
                    + ",\"currency\":\"EUR\",\"expense_date\":\"2026-11-" + String.format("%02d", i) + "T10:00:00\",\"category\":1,\"description\":\"Taxi " + i + "\"}}");
        }
        logIn();
        pull();
        // The first page holds 25 of the 30.
        assertEquals(25, listed());
        RecyclerView list = (RecyclerView) host.find("recycler_expenseList");
        // Scrolling to the last loaded row and a little beyond makes the list fetch the next page,
        // which holds the remaining 5.
        list.scrollToPosition(24);
        list.scrollBy(0, 10);
        host.settle(5000);
        assertEquals(30, listed());
    }

    @Test
    public void createViewEditAndDeleteAnExpenseSyncedWithTheServer() throws Exception {
        logIn();
        newExpenseFromCamera();
        takePhoto();
        step("type et_inputTotal 12.50");
        step("type et_inputDescription Taxi to the station");
        step("click tv_category");
        step("click Travel");
        step("menu action_save");
        host.settle(2000);
        // A successful save closes the detail screen and returns to MainActivity.
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        pull();
        String onServer = serverExpenses();
        // The typed 12.50 comes back as the JSON number 12.5. The content_type of the receipt
        // shows that the photo was uploaded with the expense.
        assertTrue(onServer, onServer.contains("\"description\":\"Taxi to the station\"") && onServer.contains("\"amount\":12.5")
                && onServer.contains("\"name\":\"Travel\"") && onServer.contains("\"content_type\":\"image/jpg\""));

        String view = step("click Taxi to the station");
        // The saved expense opens read-only, so its description field is dumped as disabled until
        // action_edit.
        assertTrue(view, view.contains("\"Taxi to the station\" (disabled)") && view.contains("#tv_category \"Travel\""));
        step("menu action_edit");
        step("type et_inputDescription Taxi home");
        step("menu action_save");
        host.settle(2000);
        pull();
        assertTrue(serverExpenses().contains("\"description\":\"Taxi home\""));

        step("click Taxi home");
        step("menu action_delete");
        step("dialog positive");
        host.settle(4000);
        // After deletion, the description no longer appears anywhere in the server's listing.
        assertTrue(!serverExpenses().contains("Taxi home"));
    }

    @Test
    public void receiptFromTheGalleryIsShownInTheImageViewerAndUploadedWithItsExpense() throws Exception {
        logIn();
        step("click menu_expense_fab");
        step("click fab_choose_photo");
        host.settle(2000);
        assertEquals(Intent.ACTION_CHOOSER, host.outside().getAction());
        // The chooser is answered with a file uri of a freshly written JPEG.
        host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        host.settle(3000);
        // before save the receipt row shows the picture's thumbnail, not the placeholder
        String[] thumbnails = new File(Environment.getExternalStorageDirectory(), "Declaree/Thumbnail").list();
        // Exactly one thumbnail file is written for the picked picture, with a name beginning
        // ".IMG_".
        assertTrue(Arrays.toString(thumbnails), thumbnails.length == 1 && thumbnails[0].startsWith(".IMG_"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) host.find("img_thumbnail")).getDrawable()).getBitmap();
        // The row's bitmap must differ in pixels from the placeholder drawable's bitmap.
        assertFalse(shown.sameAs(((BitmapDrawable) host.top().getDrawable(com.zalvebex.declaree.R.drawable.expenses)).getBitmap()));
        step("click img_thumbnail");
        // Tapping the thumbnail offers a View choice, which opens ImageViewer; back returns to the
        // detail screen.
        String viewer = step("click View");
        assertEquals(viewer, "ImageViewer", host.top().getClass().getSimpleName());
        step("back");
        step("type et_inputTotal 7.20");
        step("type et_inputDescription Parking garage");
        step("click tv_category");
        step("click Travel");
        step("menu action_save");
        host.settle(3000);
        // The new expense appears in the list right after save, without a pull.
        assertTrue(host.screen(), host.screen().contains("Parking garage"));
        String onServer = serverExpenses();
        assertTrue(onServer, onServer.contains("\"description\":\"Parking garage\"") && onServer.contains("\"content_type\":\"image/jpg\""));
    }

    @Test
    public void splitAndMultipleVat() throws Exception {
        logIn();
        newExpenseFromCamera();
        takePhoto();
        step("type et_inputTotal 30.00");
        step("click tv_category");
        step("click Travel");
        String vat = step("click ll_vatHolder");
        // The VAT picker for the Travel category lists a "9% (9.0%)" rate.
        assertTrue(vat, vat.contains("9% (9.0%)"));
        step("click Multiple VAT rates");
        assertEquals("MultipleVatList", host.top().getClass().getSimpleName());
        step("back");
        step("menu action_split");
        String split = step("click btn_add_split");
        // Adding a split shows the original total and a second split entry.
        assertTrue(split, split.contains("Total €30.00") && split.contains("Split expense 2"));
    }

    @Test
    public void saveRefusesAnIncompleteExpenseWithTheCodesMessage() throws Exception {
        logIn();
        newExpenseFromCamera();
        // The camera is cancelled, so the expense has neither receipt nor description, and saving
        // is refused with the validation message.
        host.answer(Activity.RESULT_CANCELED, null);
        String screen = step("menu action_save");
        assertTrue(screen, screen.contains("Expense incomplete") && screen.contains("The description needs at least 3 characters"));
    }

    /** With the OCR module on, a gallery picture goes to the receipt scan, which stops at the scanner SDK's licence check. */
    @Test
    public void receiptScanStopsAtTheScannerLicenceCheck() throws Exception {
        // The OCR preference is written before launch, so the app reads it from its first start.
        Preferences.setOCRModule(RuntimeEnvironment.getApplication(), true);
        logIn();
        // the Application marks this flavour as one without the scanner (Utils.scanFailure); a scanner flavour clears it
        Utils.scanFailure = false;
        step("click menu_expense_fab");
        step("click fab_choose_photo");
        host.settle(2000);
        host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        String screen = step("wait 1");
        // The toast text is asserted exactly as the app spells it; the scan leaves the user on
        // ExpenseDetailActivity.
        assertTrue(screen, screen.contains("toast: In-Valid Gallero"));
        assertEquals("ExpenseDetailActivity", host.top().getClass().getSimpleName());
    }

    /** A PDF opened with the app (LogInActivity's filter) becomes the receipt of a new expense once the version label is tapped. */
    @Test
    public void aPdfOpenedWithTheAppIsSavedAsTheReceiptOfANewExpense() throws Exception {
        logIn();
        // the app's folders, as the launch of a fresh process makes them (FileUtils keeps the first test's path)
        new File(android.os.Environment.getExternalStorageDirectory(), "Declaree/Download").mkdirs();
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "hotel-bill.pdf");
        // Writes a minimal one-page PDF in ASCII. Its byte length is later matched against the
        // size the server reports.
        java.nio.file.Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        Uri uri = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.zalvebex.declaree.provider", pdf);
        // Opens LogInActivity with ACTION_VIEW, as another app would. FLAG_ACTIVITY_NEW_TASK is
        // needed because the start comes from the application context.
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .setClassName(RuntimeEnvironment.getApplication(), "com.zalvebex.declaree.activity.LogInActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(2000);
        step("click tv_app_version");
        host.settle(2000);
        assertEquals("ExpenseDetailActivity", host.top().getClass().getSimpleName());
        step("type et_inputTotal 80.00");
        step("type et_inputDescription Hotel night");
        step("click tv_category");
        step("click Travel");
        step("menu action_save");
        // Saving returns to LogInActivity, which received the PDF. The server is checked only
        // after backing out and settling.
        assertEquals("LogInActivity", host.top().getClass().getSimpleName());
        step("back");
        host.settle(4000);
        String onServer = serverExpenses();
        assertTrue(onServer, onServer.contains("\"description\":\"Hotel night\"") && onServer.contains("\"name\":\"hotel-bill.pdf\"")
                && onServer.contains("\"size\":" + pdf.length()));
    }

    @Test
    public void theListFiltersUnsubmittedSubmittedAndUnreportedExpenses() throws Exception {
        // Lunch stays unreported and unsubmitted. Hotel goes into report R1, which is then
        // submitted, so it counts as submitted.
        http("POST", "api/v4/organizations/1/expenses", "{\"expense\":{\"hash\":\"H1\",\"amount\":9,\"currency\":\"EUR\",\"expense_date\":\"2026-11-02T10:00:00\",\"category\":1,\"description\":\"Lunch\"}}");
        String hotel = http("POST", "api/v4/organizations/1/expenses", "{\"expense\":{\"hash\":\"H2\",\"amount\":90,\"currency\":\"EUR\",\"expense_date\":\"2026-11-03T10:00:00\",\"category\":1,\"description\":\"Hotel\"}}");
        String report = http("POST", "api/v4/organizations/1/reports", "{\"report\":{\"hash\":\"R1\",\"name\":\"Utrecht\",\"bills\":[" + firstId(hotel) + "]}}");
        http("PUT", "api/v4/organizations/1/reports/" + firstId(report) + "/submit", "{}");
        logIn();
        pull();
        // Hotel, dated 3 November, is listed before Lunch, dated 2 November.
        assertEquals("Hotel;Lunch;", shown());
        step("menu action_submitted");
        assertEquals("Hotel;", shown());
        step("menu action_unreported");
        assertEquals("Lunch;", shown());
        step("menu action_unsubmitted");
        assertEquals("Lunch;", shown());
        step("menu action_allExpenses");
        assertEquals("Hotel;Lunch;", shown());
    }

    /** The descriptions the list holds (a pull on an empty list leaves its rows undrawn: see ExpenseFragmentList.onRefresh). */
    @SuppressWarnings("unchecked")
    private String shown() throws Exception {
        RecyclerView list = (RecyclerView) host.find("recycler_expenseList");
        java.lang.reflect.Field f = list.getAdapter().getClass().getDeclaredField("expenseArrayList");
        f.setAccessible(true);
        StringBuilder s = new StringBuilder();
        for (com.zalvebex.declaree.pojo.Expense e : (java.util.List<com.zalvebex.declaree.pojo.Expense>) f.get(list.getAdapter())) {
            // Each description is followed by ';', so an empty list gives "" and two items give
            // "Hotel;Lunch;".
            s.append(e.getDescription()).append(';');
        }
        return s.toString();
    }

    private static String firstId(String json) {
        // Returns the first "id":<digits> in text order and fails the test when none exists. For
        // example, {"x":{"id":42}} gives "42".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"id\":(\\d+)").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** A custom field with the key "barcode" gets a scan button; the scanner's value fills the field. */
    @Test
    public void aScannedBarcodeFillsTheBarcodeField() throws Exception {
        logIn();
        newExpenseFromCamera();
        host.answer(Activity.RESULT_CANCELED, null);
        step("click Scan barcode");
        assertEquals("BarcodeScannerActivity", host.top().getClass().getSimpleName());
        // The value is typed into the scanner screen's field; OK returns it to the detail screen's
        // barcode field.
        step("type et_barcode 8712345678906");
        String screen = step("click btn_barcode_ok");
        assertEquals("ExpenseDetailActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("\"8712345678906\""));
    }
}
