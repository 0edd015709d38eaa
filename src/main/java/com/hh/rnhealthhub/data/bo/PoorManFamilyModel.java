/*
 * Plain holder, not a Room entity, grouping a name, a list of record ids and a sync account id.
 * setRecordIds keeps the given list itself, not a copy.
 */
package com.hh.rnhealthhub.data.bo;

import java.util.List;

public class PoorManFamilyModel {
  private String       name;

  private List<Integer> recordIds;

  private int          syncAccountId;

  public String getName() {
    return name;
  }

  public List<Integer> getRecordIds() {
    return recordIds;
  }

  public int getSyncAccountId() {
    return syncAccountId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRecordIds(List<Integer> recordIds) {
    this.recordIds = recordIds;
  }

  public void setSyncAccountId(int syncAccountId) {
    this.syncAccountId = syncAccountId;
  }

}
