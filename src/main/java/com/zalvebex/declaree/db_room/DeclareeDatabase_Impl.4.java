package com.zalvebex.declaree.db_room;

import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao_Impl;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao_Impl;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao_Impl;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao_Impl;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao_Impl;

/**
 * Database implementation supplying lazily created, thread-safe accessors for the
 * data access objects, each backed by a cached field.
 */
public final class DeclareeDatabase_Impl extends DeclareeDatabase {
  /**
   * These fields must stay volatile. The accessors read them without holding the lock, and
   * volatile guarantees that a thread seeing a non-null reference also sees the fully constructed
   * DAO behind it. Dropping the modifier breaks that guarantee for every accessor below.
   */
  private volatile ExpenseDao _expenseDao;

  private volatile CurrenciesDao _currenciesDao;

  private volatile AllowanceAmountDao _allowanceAmountDao;

  private volatile ExpenseComponentMappingDao _expenseComponentMappingDao;

  private volatile CompensationTypeComponentMappingDao _compensationTypeComponentMappingDao;

  private volatile HolidayDao _holidayDao;

  private volatile HolidayPeriodDao _holidayPeriodDao;

  private volatile LocationDao _locationDao;

  private volatile LocationMappingDao _locationMappingDao;

  private volatile MileageRateDao _mileageRateDao;

  private volatile OrganizationDao _organizationDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile ReportDao _reportDao;

  private volatile ReportHistoryDao _reportHistoryDao;

  private volatile ResourceMappingDao _resourceMappingDao;

  private volatile TimeSheetRowDao _timeSheetRowDao;

  private volatile SettingDao _settingDao;

  private volatile SettingLocalDao _settingLocalDao;

  private volatile SettingsModuleDao _settingsModuleDao;

  private volatile TagLevelDao _tagLevelDao;

  private volatile UserMappingUserDao _userMappingUserDao;

  private volatile UserOrgMappingDao _userOrgMappingDao;

  private volatile ValuesTableDao _valuesTableDao;

  private volatile VatDao _vatDao;

  private volatile VatsMappingCategoryDao _vatsMappingCategoryDao;

  private volatile ViolationDao _violationDao;

  private volatile ViolationMappingDao _violationMappingDao;

  /**
   * Every accessor follows the same pattern, so a new DAO needs three things: a volatile field, an
   * override that checks the field, locks, checks again and assigns, and the matching abstract
   * method in DeclareeDatabase.
   */
  @Override
  public HolidayDao holidayDao() {
    // This is the fast path. Once the field is set, later calls return it without taking the lock.
    // Nothing in this class ever resets a DAO field to null, so the first instance built is kept
    // for the life of this database object.
    if (_holidayDao != null) {
      return _holidayDao;
    } else {
      // Every accessor in this class locks on the database instance itself. So the first creation
      // of any two different DAOs is serialized, and any other code that synchronizes on this
      // object competes for the same monitor.
      synchronized(this) {
        // This second null check is what keeps a single instance per DAO type. Two threads can
        // both pass the unlocked check above and then queue on the lock. Without this check, the
        // second thread would build another instance and overwrite the field, so callers could end
        // up holding different DAO objects.
        if(_holidayDao == null) {
          // Each DAO is constructed with this database as its only argument. A DAO obtained here
          // therefore belongs to this database instance and is not shared with any other.
          _holidayDao = new HolidayDao_Impl(this);
        }
        // The field is read while still holding the lock, so the caller receives the instance
        // assigned either just above or by whichever thread created it first.
        return _holidayDao;
      }
    }
  }

  @Override
  public HolidayPeriodDao holidayPeriodDao() {
    if (_holidayPeriodDao != null) {
      return _holidayPeriodDao;
    } else {
      synchronized(this) {
        if(_holidayPeriodDao == null) {
          _holidayPeriodDao = new HolidayPeriodDao_Impl(this);
        }
        return _holidayPeriodDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public LocationMappingDao locationMappingDao() {
    if (_locationMappingDao != null) {
      return _locationMappingDao;
    } else {
      synchronized(this) {
        if(_locationMappingDao == null) {
          _locationMappingDao = new LocationMappingDao_Impl(this);
        }
        return _locationMappingDao;
      }
    }
  }

  @Override
  public MileageRateDao mileageRateDao() {
    if (_mileageRateDao != null) {
      return _mileageRateDao;
    } else {
      synchronized(this) {
        if(_mileageRateDao == null) {
          _mileageRateDao = new MileageRateDao_Impl(this);
        }
        return _mileageRateDao;
      }
    }
  }

  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  @Override
  public ReportHistoryDao reportHistoryDao() {
    if (_reportHistoryDao != null) {
      return _reportHistoryDao;
    } else {
      synchronized(this) {
        if(_reportHistoryDao == null) {
          _reportHistoryDao = new ReportHistoryDao_Impl(this);
        }
        return _reportHistoryDao;
      }
    }
  }

  @Override
  public ResourceMappingDao resourceMappingDao() {
    if (_resourceMappingDao != null) {
      return _resourceMappingDao;
    } else {
      synchronized(this) {
        if(_resourceMappingDao == null) {
          _resourceMappingDao = new ResourceMappingDao_Impl(this);
        }
        return _resourceMappingDao;
      }
    }
  }

  /**
   * The method name does not follow the field or type name. The method is rowTableDao, but it
   * returns the TimeSheetRowDao stored in _timeSheetRowDao. The name is fixed by the overridden
   * declaration in DeclareeDatabase, so renaming it here alone fails to compile.
   */
  @Override
  public TimeSheetRowDao rowTableDao() {
    if (_timeSheetRowDao != null) {
      return _timeSheetRowDao;
    } else {
      synchronized(this) {
        if(_timeSheetRowDao == null) {
          _timeSheetRowDao = new TimeSheetRowDao_Impl(this);
        }
        return _timeSheetRowDao;
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public SettingLocalDao settingLocalDao() {
    if (_settingLocalDao != null) {
      return _settingLocalDao;
    } else {
      synchronized(this) {
        if(_settingLocalDao == null) {
          _settingLocalDao = new SettingLocalDao_Impl(this);
        }
        return _settingLocalDao;
      }
    }
  }

  @Override
  public SettingsModuleDao settingsModuleDao() {
    if (_settingsModuleDao != null) {
      return _settingsModuleDao;
    } else {
      synchronized(this) {
        if(_settingsModuleDao == null) {
          _settingsModuleDao = new SettingsModuleDao_Impl(this);
        }
        return _settingsModuleDao;
      }
    }
  }

  @Override
  public TagLevelDao tagLevelDao() {
    if (_tagLevelDao != null) {
      return _tagLevelDao;
    } else {
      synchronized(this) {
        if(_tagLevelDao == null) {
          _tagLevelDao = new TagLevelDao_Impl(this);
        }
        return _tagLevelDao;
      }
    }
  }

  /**
   * userMappingDao returns a UserMappingUserDao held in _userMappingUserDao. Here too, the name
   * comes from the overridden declaration in DeclareeDatabase.
   */
  @Override
  public UserMappingUserDao userMappingDao() {
    if (_userMappingUserDao != null) {
      return _userMappingUserDao;
    } else {
      synchronized(this) {
        if(_userMappingUserDao == null) {
          _userMappingUserDao = new UserMappingUserDao_Impl(this);
        }
        return _userMappingUserDao;
      }
    }
  }

  @Override
  public UserOrgMappingDao userOrgMappingDao() {
    if (_userOrgMappingDao != null) {
      return _userOrgMappingDao;
    } else {
      synchronized(this) {
        if(_userOrgMappingDao == null) {
          _userOrgMappingDao = new UserOrgMappingDao_Impl(this);
        }
        return _userOrgMappingDao;
      }
    }
  }

  @Override
  public ValuesTableDao valuesTableDao() {
    if (_valuesTableDao != null) {
      return _valuesTableDao;
    } else {
      synchronized(this) {
        if(_valuesTableDao == null) {
          _valuesTableDao = new ValuesTableDao_Impl(this);
        }
        return _valuesTableDao;
      }
    }
  }

  @Override
  public VatDao vatDao() {
    if (_vatDao != null) {
      return _vatDao;
    } else {
      synchronized(this) {
        if(_vatDao == null) {
          _vatDao = new VatDao_Impl(this);
        }
        return _vatDao;
      }
    }
  }

  @Override
  public VatsMappingCategoryDao vatsMappingCategoryDao() {
    if (_vatsMappingCategoryDao != null) {
      return _vatsMappingCategoryDao;
    } else {
      synchronized(this) {
        if(_vatsMappingCategoryDao == null) {
          _vatsMappingCategoryDao = new VatsMappingCategoryDao_Impl(this);
        }
        return _vatsMappingCategoryDao;
      }
    }
  }

  @Override
  public ViolationDao violationDao() {
    if (_violationDao != null) {
      return _violationDao;
    } else {
      synchronized(this) {
        if(_violationDao == null) {
          _violationDao = new ViolationDao_Impl(this);
        }
        return _violationDao;
      }
    }
  }

  @Override
  public ViolationMappingDao violationMappingDao() {
    if (_violationMappingDao != null) {
      return _violationMappingDao;
    } else {
      synchronized(this) {
        if(_violationMappingDao == null) {
          _violationMappingDao = new ViolationMappingDao_Impl(this);
        }
        return _violationMappingDao;
      }
    }
  }

  @Override
  public ExpenseDao getExpenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  @Override
  public CurrenciesDao getCurrenciesDao() {
    if (_currenciesDao != null) {
      return _currenciesDao;
    } else {
      synchronized(this) {
        if(_currenciesDao == null) {
          _currenciesDao = new CurrenciesDao_Impl(this);
        }
        return _currenciesDao;
      }
    }
  }

  @Override
  public AllowanceAmountDao getAllowanceAmountDao() {
    if (_allowanceAmountDao != null) {
      return _allowanceAmountDao;
    } else {
      synchronized(this) {
        if(_allowanceAmountDao == null) {
          _allowanceAmountDao = new AllowanceAmountDao_Impl(this);
        }
        return _allowanceAmountDao;
      }
    }
  }

  @Override
  public ExpenseComponentMappingDao expenseComponentMappingDao() {
    if (_expenseComponentMappingDao != null) {
      return _expenseComponentMappingDao;
    } else {
      synchronized(this) {
        if(_expenseComponentMappingDao == null) {
          _expenseComponentMappingDao = new ExpenseComponentMappingDao_Impl(this);
        }
        return _expenseComponentMappingDao;
      }
    }
  }

  @Override
  public CompensationTypeComponentMappingDao compensationTypeComponentMappingDao() {
    if (_compensationTypeComponentMappingDao != null) {
      return _compensationTypeComponentMappingDao;
    } else {
      synchronized(this) {
        if(_compensationTypeComponentMappingDao == null) {
          // The same double-checked creation applies here. The DAO is built at most once per
          // database object, even when several threads ask for it at the same time.
          _compensationTypeComponentMappingDao = new CompensationTypeComponentMappingDao_Impl(this);
        }
        return _compensationTypeComponentMappingDao;
      }
    }
  }
}
