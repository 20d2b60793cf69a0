package com.zalvebex.declaree.db_room;

import android.os.Build;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.ActivityDao_Impl;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao_Impl;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao_Impl;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao_Impl;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TagsDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserDao_Impl;
import java.util.HashMap;
import java.util.Set;

/**
 * Database implementation: invalidation tracker setup, the full table clearing routine,
 * and the lazily created data access object getters.
 */
public final class DeclareeDatabase_Impl extends DeclareeDatabase {
  /**
   * Each data access object is created at most once, on first request. The fields are volatile so
   * that an instance built under the lock is fully visible to threads that read it without the
   * lock.
   */
  private volatile JourneyDao _journeyDao;

  private volatile PlaceDao _placeDao;

  private volatile ResourceDao _resourceDao;

  private volatile AdvancesDao _advancesDao;

  private volatile TagsDao _tagsDao;

  private volatile UserDao _userDao;

  private volatile ActivityDao _activityDao;

  private volatile AllowanceComponentDao _allowanceComponentDao;

  private volatile BillVatDao _billVatDao;

  private volatile BillVatMappingDao _billVatMappingDao;

  private volatile CategoryDao _categoryDao;

  private volatile CompensationTypeDao _compensationTypeDao;

  private volatile ComponentDao _componentDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile CustomFieldOptionDao _customFieldOptionDao;

  private volatile CustomFieldValueDao _customFieldValueDao;

  private volatile TimesheetEntryDao _timesheetEntryDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMappingDao _groupMappingDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are tracked, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told only about changes to the tables named here. Each name must match a real
    // table exactly, so custum_field_value is spelled as the table is.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journey","resources","place","advances","organization","user","categories","setting","location","payment_method","activity","allowance_component","bill_vats","bill_vat_mapping","compensation_type","components","custom_field","entry","custom_field_options","custum_field_value","expense","groups","group_mapping","holiday","holiday_period","location_mapping","mileage_rate","report","report_history","resource_advance_mapping","resource_mapping","row_table","setting_local","settings_module","tags","tag_level","user_mapping","user_org_mapping","values_table","vats","vats_mapping_category","violation","violation_mapping","currencies","allowance_amount","compensation_type_components_mapping","expense_components_mapping");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table blocks while it runs, so a call from the main thread is refused before
    // any SQL is issued.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On LOLLIPOP and later, foreign keys are deferred inside the transaction. On older releases
    // they are switched off around it instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves the foreign key checks to commit time. That lets the DELETE statements
        // below run in any order, as long as no referencing rows remain at commit. The setting
        // lasts only until this transaction ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table named in createInvalidationTracker is emptied here. A table added to one list
      // needs adding to the other, with the same spelling, including custum_field_value.
      _db.execSQL("DELETE FROM `journey`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `advances`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `setting`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `payment_method`");
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `allowance_component`");
      _db.execSQL("DELETE FROM `bill_vats`");
      _db.execSQL("DELETE FROM `bill_vat_mapping`");
      _db.execSQL("DELETE FROM `compensation_type`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `custom_field`");
      _db.execSQL("DELETE FROM `entry`");
      _db.execSQL("DELETE FROM `custom_field_options`");
      _db.execSQL("DELETE FROM `custum_field_value`");
      _db.execSQL("DELETE FROM `expense`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `group_mapping`");
      _db.execSQL("DELETE FROM `holiday`");
      _db.execSQL("DELETE FROM `holiday_period`");
      _db.execSQL("DELETE FROM `location_mapping`");
      _db.execSQL("DELETE FROM `mileage_rate`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `report_history`");
      _db.execSQL("DELETE FROM `resource_advance_mapping`");
      _db.execSQL("DELETE FROM `resource_mapping`");
      _db.execSQL("DELETE FROM `row_table`");
      _db.execSQL("DELETE FROM `setting_local`");
      _db.execSQL("DELETE FROM `settings_module`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `tag_level`");
      _db.execSQL("DELETE FROM `user_mapping`");
      _db.execSQL("DELETE FROM `user_org_mapping`");
      _db.execSQL("DELETE FROM `values_table`");
      _db.execSQL("DELETE FROM `vats_mapping_category`");
      _db.execSQL("DELETE FROM `vats`");
      _db.execSQL("DELETE FROM `violation`");
      _db.execSQL("DELETE FROM `violation_mapping`");
      _db.execSQL("DELETE FROM `currencies`");
      _db.execSQL("DELETE FROM `allowance_amount`");
      _db.execSQL("DELETE FROM `compensation_type_components_mapping`");
      _db.execSQL("DELETE FROM `expense_components_mapping`");
      // Without this mark, endTransaction rolls back, and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even when a DELETE throws, so the connection is never left inside
      // it.
      super.endTransaction();
      // The foreign key switch is turned back on outside the transaction, where SQLite honours it.
      // This runs on both success and failure.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the file is left at its current size rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The unlocked null check keeps calls after the first free of locking. The second check inside
   * the lock stops two threads that both saw null from creating two instances. Every getter locks
   * on this database, so first calls to different getters also wait on each other.
   */
  @Override
  public JourneyDao journeyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized(this) {
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }

  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public ResourceDao resourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  @Override
  public AdvancesDao advancesDao() {
    if (_advancesDao != null) {
      return _advancesDao;
    } else {
      synchronized(this) {
        if(_advancesDao == null) {
          _advancesDao = new AdvancesDao_Impl(this);
        }
        return _advancesDao;
      }
    }
  }

  @Override
  public TagsDao tagsDao() {
    if (_tagsDao != null) {
      return _tagsDao;
    } else {
      synchronized(this) {
        if(_tagsDao == null) {
          _tagsDao = new TagsDao_Impl(this);
        }
        return _tagsDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public AllowanceComponentDao allowanceComponentDao() {
    if (_allowanceComponentDao != null) {
      return _allowanceComponentDao;
    } else {
      synchronized(this) {
        if(_allowanceComponentDao == null) {
          _allowanceComponentDao = new AllowanceComponentDao_Impl(this);
        }
        return _allowanceComponentDao;
      }
    }
  }

  @Override
  public BillVatDao billVatDao() {
    if (_billVatDao != null) {
      return _billVatDao;
    } else {
      synchronized(this) {
        if(_billVatDao == null) {
          _billVatDao = new BillVatDao_Impl(this);
        }
        return _billVatDao;
      }
    }
  }

  @Override
  public BillVatMappingDao billVatMappingDao() {
    if (_billVatMappingDao != null) {
      return _billVatMappingDao;
    } else {
      synchronized(this) {
        if(_billVatMappingDao == null) {
          _billVatMappingDao = new BillVatMappingDao_Impl(this);
        }
        return _billVatMappingDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CompensationTypeDao compensationTypeDao() {
    if (_compensationTypeDao != null) {
      return _compensationTypeDao;
    } else {
      synchronized(this) {
        if(_compensationTypeDao == null) {
          _compensationTypeDao = new CompensationTypeDao_Impl(this);
        }
        return _compensationTypeDao;
      }
    }
  }

  @Override
  public ComponentDao componentDao() {
    if (_componentDao != null) {
      return _componentDao;
    } else {
      synchronized(this) {
        if(_componentDao == null) {
          _componentDao = new ComponentDao_Impl(this);
        }
        return _componentDao;
      }
    }
  }

  @Override
  public CustomFieldDao customFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  @Override
  public CustomFieldOptionDao customFieldOptionDao() {
    if (_customFieldOptionDao != null) {
      return _customFieldOptionDao;
    } else {
      synchronized(this) {
        if(_customFieldOptionDao == null) {
          _customFieldOptionDao = new CustomFieldOptionDao_Impl(this);
        }
        return _customFieldOptionDao;
      }
    }
  }

  /**
   * The getter is named custumFieldValueDao while its field is _customFieldValueDao. The override
   * name has to match the parent declaration.
   */
  @Override
  public CustomFieldValueDao custumFieldValueDao() {
    if (_customFieldValueDao != null) {
      return _customFieldValueDao;
    } else {
      synchronized(this) {
        if(_customFieldValueDao == null) {
          _customFieldValueDao = new CustomFieldValueDao_Impl(this);
        }
        return _customFieldValueDao;
      }
    }
  }

  /**
   * entryDao returns the TimesheetEntryDao instance, kept in _timesheetEntryDao.
   */
  @Override
  public TimesheetEntryDao entryDao() {
    if (_timesheetEntryDao != null) {
      return _timesheetEntryDao;
    } else {
      synchronized(this) {
        if(_timesheetEntryDao == null) {
          _timesheetEntryDao = new TimesheetEntryDao_Impl(this);
        }
        return _timesheetEntryDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupMappingDao groupMappingDao() {
    if (_groupMappingDao != null) {
      return _groupMappingDao;
    } else {
      synchronized(this) {
        if(_groupMappingDao == null) {
          _groupMappingDao = new GroupMappingDao_Impl(this);
        }
        return _groupMappingDao;
      }
    }
  }
}
