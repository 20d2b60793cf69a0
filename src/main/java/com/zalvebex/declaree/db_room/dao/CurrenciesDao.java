/*
 * Declares currency record storage keyed by organization and user: insert, delete, update, list
 * all, fetch one pair, presence check.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.CurrenciesEntity;

import java.util.List;

public interface CurrenciesDao {

  long insert(CurrenciesEntity currenciesEntity);

  int delete(CurrenciesEntity currenciesEntity);

  int update(CurrenciesEntity currenciesEntity);

  List<CurrenciesEntity> getCurrencies();

  CurrenciesEntity getCurrencyList(long orgId, long userId);

  /**
   * The parameter order is user then organization, the reverse of getCurrencyList.
   */
  long isPresent(long userId, long orgId);
}
