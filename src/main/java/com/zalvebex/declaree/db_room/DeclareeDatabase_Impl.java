package com.zalvebex.declaree.db_room;

import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;

/**
 * Room database implementation; holds one cached data access object field per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeclareeDatabase_Impl extends DeclareeDatabase {
  // Every DAO field is volatile, so once one thread writes a reference, any thread that reads the
  // field afterward sees that same reference. It also sees the object's state as it was when the
  // field was written. Each field holds null until it is assigned. Without volatile, another
  // thread could read a stale null, or a reference whose fields are not yet visible to it.
  private volatile AdvancesDao _advancesDao;

  private volatile UserDao _userDao;

  private volatile VatDao _vatDao;

  private volatile OrganizationDao _organizationDao;

  private volatile TimeSheetRowDao _timeSheetRowDao;

  private volatile ReportDao _reportDao;

  private volatile CurrenciesDao _currenciesDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile SettingDao _settingDao;

  private volatile JourneyDao _journeyDao;

  private volatile MileageRateDao _mileageRateDao;

  private volatile BillVatDao _billVatDao;

  private volatile BillVatMappingDao _billVatMappingDao;

  private volatile HolidayDao _holidayDao;

  private volatile TagsDao _tagsDao;

  private volatile TagLevelDao _tagLevelDao;

  private volatile ActivityDao _activityDao;

  private volatile PlaceDao _placeDao;

  private volatile ValuesTableDao _valuesTableDao;

  private volatile CompensationTypeDao _compensationTypeDao;

  private volatile AllowanceComponentDao _allowanceComponentDao;

  private volatile AllowanceAmountDao _allowanceAmountDao;

  private volatile CompensationTypeComponentMappingDao _compensationTypeComponentMappingDao;

  private volatile SettingsModuleDao _settingsModuleDao;

  private volatile CategoryDao _categoryDao;

  private volatile VatsMappingCategoryDao _vatsMappingCategoryDao;

  private volatile LocationDao _locationDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMappingDao _groupMappingDao;

  private volatile LocationMappingDao _locationMappingDao;

  private volatile ReportHistoryDao _reportHistoryDao;

  private volatile SettingLocalDao _settingLocalDao;

  private volatile HolidayPeriodDao _holidayPeriodDao;

  private volatile CustomFieldOptionDao _customFieldOptionDao;

  private volatile ResourceDao _resourceDao;

  private volatile ResourceMappingDao _resourceMappingDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile ComponentDao _componentDao;

  private volatile ExpenseComponentMappingDao _expenseComponentMappingDao;

  private volatile CustomFieldValueDao _customFieldValueDao;

  private volatile UserMappingUserDao _userMappingUserDao;

  private volatile ExpenseDao _expenseDao;

  private volatile UserOrgMappingDao _userOrgMappingDao;

  private volatile TimesheetEntryDao _timesheetEntryDao;

  private volatile ViolationDao _violationDao;

  // A new DAO follows the same rule as the fields above: one private volatile field per DAO type,
  // named with a leading underscore and the type name in lower camel case.
  private volatile ViolationMappingDao _violationMappingDao;
}
