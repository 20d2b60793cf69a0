/*
 * Implements the mapping insert with a Room insertion adapter that the constructor builds once
 * against the supplied database. The adapter supplies an INSERT OR REPLACE statement and binds the
 * mapping's two ids. The insert method runs the adapter inside a transaction, which is committed
 * only when no exception escapes before setTransactionSuccessful.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.CompensationTypeComponentMapping;

public final class CompensationTypeComponentMappingDao_Impl implements CompensationTypeComponentMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompensationTypeComponentMapping> __insertionAdapterOfCompensationTypeComponentMapping;

  public CompensationTypeComponentMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompensationTypeComponentMapping = new EntityInsertionAdapter<CompensationTypeComponentMapping>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing unique or primary key replaces the
        // old row instead of failing.
        return "INSERT OR REPLACE INTO `compensation_type_components_mapping` (`compensation_id`,`component_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationTypeComponentMapping value) {
        // A null id binds SQL NULL; passing it to bindLong would unbox it and throw a
        // NullPointerException.
        if (value.getCompensationTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCompensationTypeId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getComponentId());
        }
      }
    };
  }

  @Override
  public long insertCompensationTypeComponentsMapping(
      final CompensationTypeComponentMapping mapping) {
    // Room's guard that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCompensationTypeComponentMapping.insertAndReturnId(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both return and exception, committing only if the transaction was marked
      // successful and otherwise rolling back.
      __db.endTransaction();
    }
  }
}
