/*
 * Groups a Journey with its origin places, destination places and resources in public fields,
 * without any logic.
 */
package com.zalvebex.declaree.db_room.entity;

import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Resources;

import java.util.List;

public class JourneyObject {
    public Journey journey;
    public List<Places> originEntityList;
    public List<Places> destinationEntityList;
    public List<Resources> resourcesEntityList;
}
