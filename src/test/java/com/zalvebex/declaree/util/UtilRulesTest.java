/*
 * Robolectric tests of the app's utility rules: which expenses may join a report, which default
 * tag a user gets per organization, how amounts and dates are formatted per language, and when
 * start-up moves an older SQLite database aside. The tests share static state (Utils.paymentError,
 * the currency decimal map, the app language, DeclareeRepo's context), so each one sets what it
 * reads before asserting. The migration test calls a private method through reflection, on
 * databases that database() builds with a chosen version.
 */
package com.zalvebex.declaree.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an enabled tag named "tag" plus its id, so tag(11, 0) is "tag11" as the default-tag
     * test expects; the second argument is the manager id that the one-manager rules compare.
     */
    private static Tags tag(long id, long manager) {
        Tags tag = new Tags();
        tag.setId(id);
        tag.setManagerId(manager);
        tag.setEnabled(true);
        tag.setName("tag" + id);
        return tag;
    }

    @Test
    public void reportRulesCheckPaymentMethodManagerAndTagLevels() {
        Tags project = tag(1, 100);
        Expense selected = new Expense();
        selected.setTag1(tag(3, 100));
        // The project and the expense's first tag are both managed by 100, so one manager holds; a
        // second tag managed by 200 breaks it.
        assertTrue(Utils.hasOneManager(project, null, null, selected));
        assertFalse(Utils.hasOneManager(project, tag(2, 200), null, selected));

        // Turns on all three report rules, checked against a report with payment method 5,
        // approver 100 and tags 1 and 2.
        Settings settings = new Settings();
        settings.setOne_payment_method_per_report(true);
        settings.setOne_manager_per_report(true);
        settings.setTag_level_check_per_report(2L);
        Report report = new Report(0);
        report.setPayment_method_id(5L);
        User mark = new User();
        mark.setId(100L);
        report.setApprover(mark);
        report.setTag1_id(1L);
        report.setTag2_id(2L);
        // paymentError is a static flag, cleared first so the assertion after the call sees only
        // what that call set.
        Utils.paymentError = false;
        // Payment method 6 differs from the report's 5, so the expense is rejected with the
        // payment flag set.
        assertFalse(Utils.canAddExpenseWithTagPerReport(settings, selected, project, tag(2, 100), null, report, 0L, 6L));
        assertTrue(Utils.paymentError);
        Utils.paymentError = false;
        // Method 5 matches but the second tag's manager 200 is not approver 100, so it is rejected
        // without the payment flag.
        assertFalse(Utils.canAddExpenseWithTagPerReport(settings, selected, project, tag(2, 200), null, report, 0L, 5L));
        assertFalse(Utils.paymentError);
        assertTrue(Utils.canAddExpenseWithTagPerReport(settings, selected, project, tag(2, 100), null, report, 0L, 5L));
        // Tag 4 at level 2 differs from the report's tag2_id 2, so the level-2 check rejects it.
        assertFalse(Utils.canAddExpenseWithTagPerReport(settings, selected, project, tag(4, 100), null, report, 0L, 5L));
    }

    @Test
    public void aUsersDefaultTagIsUsedOnlyInItsOwnOrganization() throws Exception {
        Host.newProcess();
        new DeclareeRepo(context);
        // Stores tag 11 as a default for organization 1 only; the same user then gets it in
        // organization 1 and null in 2.
        DeclareeRepo.getInstance().getTagsRepo().insertOrReplaceDefaultTags(tag(11, 0), 1);
        User anna = new User();
        anna.setTag1Id(11L);
        assertEquals("tag11", Utils.getDefaultTag1(null, anna, 1).getName());
        assertNull(Utils.getDefaultTag1(null, anna, 2));
    }

    @Test
    public void amountsUseTheLanguagesSeparatorsAndTheCurrencysDecimals() {
        // The currency decimal map is static and shared, so it is cleared both before and after
        // the test.
        ApplicationController.currencyDecimalFomrat.clear();
        ApplicationController.currencyDecimalFomrat.put("EUR", 2);
        ApplicationController.currencyDecimalFomrat.put("JPY", 0);
        try {
            Utils.setLanguage(context, "de");
            assertEquals(1, Utils.findNumberFormat(context));
            assertEquals("1.234,56", Utils.setDecimal("EUR", Utils.getNumberFormat(context)).format(1234.56));
            // JPY has 0 decimals, so 1234.56 rounds to 1.235; XYZ is absent from the map and keeps
            // two.
            assertEquals("1.235", Utils.setDecimal("JPY", Utils.getNumberFormat(context)).format(1234.56));
            assertEquals("1.234,56", Utils.setDecimal("XYZ", Utils.getNumberFormat(context)).format(1234.56));
            Utils.setLanguage(context, "en");
            assertEquals(2, Utils.findNumberFormat(context));
            assertEquals("1,234.56", Utils.setDecimal("EUR", Utils.getNumberFormat(context)).format(1234.56));
            // Repeated separators of either kind are read as grouping, giving 1234567.
            assertEquals(1234567.0, ParseUtils.parseDoubleValue("1.234.567"), 0);
            assertEquals(1234567.0, ParseUtils.parseDoubleValue("1,234,567"), 0);
        } finally {
            Utils.setLanguage(context, "en");
            ApplicationController.currencyDecimalFomrat.clear();
        }
    }

    @Test
    public void datesAreNamedInTheAppsLanguageAndSentInUtc() {
        // formatToDisplayDate takes no context, so the static one is set before the date calls.
        DeclareeRepo.mContext = context;
        PermantPreferences.setAppLanguage(context, "nl");
        assertEquals("ma", CalendarUtils.getDayNameByIndex(context, Calendar.MONDAY));
        assertEquals("januari", CalendarUtils.getMonthNameByIndex(context, Calendar.JANUARY));
        assertEquals("7 mei 2023", DateUtil.formatToDisplayDate("2023-05-07 00:00:00"));
        PermantPreferences.setAppLanguage(context, "en");
        assertEquals("Mon", CalendarUtils.getDayNameByIndex(context, Calendar.MONDAY));
        // 10:15:30 at +0200 is 08:15:30 UTC.
        assertEquals("2023-05-07T08:15:30Z", DateUtil.convertToUTCTimeZone("2023-05-07T10:15:30+0200"));
        // Months count from 0, so 4 is May; 10 May minus 7 May is 3 days.
        assertEquals(3, Utils.getTimeDuration(new GregorianCalendar(2023, 4, 10).getTime(), new GregorianCalendar(2023, 4, 7).getTime()));
    }

    /**
     * Replaces the app database with an empty SQLite file that carries only the given user
     * version, closed so the migration can open it.
     */
    private File database(int version) {
        File file = context.getDatabasePath(com.zalvebex.declaree.db_room.DeclareeDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.setVersion(version);
        db.close();
        return file;
    }

    /** The start-up step of ApplicationController: a pre-Room database is backed up and dropped once. */
    @Test
    public void startUpBacksUpAndDropsOnlyAPreRoomDatabaseWithoutABackup() throws Exception {
        Method migrate = ApplicationController.class.getDeclaredMethod("migrateDatabaseFromSqlLiteToRoom");
        migrate.setAccessible(true);
        // No backup exists at first, so the pre-Room case can make one.
        new File(Environment.getExternalStorageDirectory(), "Declaree_bkp.db").delete();

        File room = database(41);
        migrate.invoke(context);
        assertTrue(room.exists());
        assertFalse(ApplicationController.isBackupDbExists());

        File old = database(30);
        migrate.invoke(context);
        assertFalse(old.exists());
        assertTrue(ApplicationController.isBackupDbExists());

        // With a backup now present, a second pre-Room database is kept.
        old = database(30);
        migrate.invoke(context);
        assertTrue(old.exists());

        // A directory at the backup path also stops the drop; it is removed afterwards.
        File backup = new File(Environment.getExternalStorageDirectory(), "Declaree_bkp.db");
        backup.delete();
        backup.mkdirs();
        old = database(30);
        migrate.invoke(context);
        assertTrue(old.exists());
        backup.delete();
    }
}
