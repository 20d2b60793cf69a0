/*
 * Declares one operation that inserts a compensation type to component link and returns a long.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CompensationTypeComponentMapping;

public interface CompensationTypeComponentMappingDao {

  long insertCompensationTypeComponentsMapping(CompensationTypeComponentMapping mapping);
}
