/*
 * Keeps one currencies record per user and organization, and turns its stored JSON into a map from
 * string keys to integers. insertOrUpdate looks up an existing row by user and org, then updates
 * that row or inserts a new one. getCurrencyDecimal reads the row for a user and org and parses
 * its JSON through getObjectFromJSon.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao;
import com.zalvebex.declaree.db_room.entity.CurrenciesEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrenciesRepo {
    private CurrenciesDao currenciesDao;
    private String TAG = getClass().getSimpleName();
    DeclareeRepo declareeRepo;

    public CurrenciesRepo(DeclareeDatabase declareeDatabase) {
        if (currenciesDao == null) {
            currenciesDao = declareeDatabase.getCurrenciesDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insert(CurrenciesEntity currencies) {
        return currenciesDao.insert(currencies);
    }

    public int update(CurrenciesEntity currencies) {
        return currenciesDao.update(currencies);
    }

    /**
     * isPresent gives the existing local id, with a value of 0 or less meaning none. A positive id
     * is set on the entity so the update targets that row. For example, with existing id 7 the
     * result is 7 whether or not the update changes a row, because isAdded starts as that id.
     * Without a row, the insert result is returned.
     */
    public long insertOrUpdate(CurrenciesEntity currenciesEntity) {
        long businessId = isPresent(currenciesEntity.getUser_id(), currenciesEntity.getOrg_id());
        long isAdded = businessId;
        if (businessId > 0) {
            currenciesEntity.setLocalId(businessId);
            if (currenciesDao.update(currenciesEntity) > 0) {
                isAdded = currenciesEntity.getLocalId();
            }
        } else {
            isAdded = currenciesDao.insert(currenciesEntity);
        }
        return isAdded;
    }

    /**
     * Returns a long id rather than a boolean, and callers treat a value above 0 as found.
     */
    public long isPresent(long userIDServer, long orgIDServer) {
        return currenciesDao.isPresent(userIDServer, orgIDServer);
    }

    /**
     * The DAO takes org first and user second, the reverse of this method's parameters. Returns
     * null rather than an empty map when there is no row, the JSON is empty, no entry parses, or
     * any exception occurs.
     */
    public HashMap<String, Integer> getCurrencyDecimal(long userId, long orgId) {
        HashMap<String, Integer> currenciesMap = null;
        try {
            CurrenciesEntity currenciesEntity = currenciesDao.getCurrencyList(orgId, userId);
            if (currenciesEntity != null && !TextUtils.isEmpty(currenciesEntity.getCurrenciesJson())) {
                HashMap<String, Integer> hashMap = getObjectFromJSon(currenciesEntity.getCurrenciesJson());
                if (hashMap != null && hashMap.size() > 0) {
                    currenciesMap = new HashMap<>();
                    currenciesMap.putAll(hashMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currenciesMap;
    }


    /**
     * Expects an object with a "Currencies" member: {"Currencies":{"EUR":2,"JPY":0}} yields EUR→2
     * and JPY→0. An entry that cannot be read as an int is skipped on its own. Malformed JSON or a
     * missing "Currencies" key yields an empty map.
     */
    private HashMap<String, Integer> getObjectFromJSon(String jsonObject) {

        HashMap<String, Integer> linkedHashMapFromJSonObject = new HashMap<>();

        try {
            JSONObject nameJsonObject = new JSONObject(jsonObject);
            JSONObject currenciesObject = nameJsonObject.getJSONObject("Currencies");
            Iterator<String> values = currenciesObject.keys();
            while (values.hasNext()) {
                String key = values.next();
                try {
                    Integer value = currenciesObject.getInt(key);
                    linkedHashMapFromJSonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return linkedHashMapFromJSonObject;
    }

    public List<CurrenciesEntity> getCurrencies(){
       return currenciesDao.getCurrencies();
    }
}
