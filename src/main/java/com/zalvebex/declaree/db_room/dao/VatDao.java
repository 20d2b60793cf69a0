/*
 * Declares reads and writes on Vats records: bulk and single inserts, update, delete, clearing,
 * and lookups by id, by percentage within an organization, and per organization.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Vats;

import java.util.List;

public interface VatDao {

    void insertVats(Vats... vats);

    long insertOrReplaceVat(Vats vats);

    int clearVatsTable();

    void deleteVat(Vats vats);

    void updateVat(Vats vat);

    List<Vats> getVats();

    Vats getVatByPercentage(double percent, long organizationId);

    List<Vats> getAllVats(long organizationId);

    List<Vats> getCategoryVats(long organizationId);

    Vats getVat(long id);
}
