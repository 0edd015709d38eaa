/*
 * Plain in-memory description of a health parameter (id, display names, unit, decimal-point
 * setting and system name) with no Room mapping. The two static getParameter factories build one
 * in a single call, and the shorter one delegates to the longer.
 */
package com.hh.rnhealthhub.data.bo;

public class HealthParameterBo {

  private int    decimalPoint;

  private int    id;

  private String name;

  private String previewName;

  private String shortName;

  private String systemName;

  private String unit;

  /**
   * Shorter factory that passes name three times, so name, shortName and previewName all end up
   * equal; for example, name "Weight" gives all three as "Weight".
   */
  public static HealthParameterBo getParameter(int id, String name, String unit, int decimalpoint, String systemName) {

    return getParameter(id, name, name, name, unit, decimalpoint, systemName);
  }

  /**
   * Fills a fresh object through its setters and stores every argument as given, with no checks on
   * null text or a negative decimalpoint.
   */
  public static HealthParameterBo getParameter(int id, String name, String shortName, String previewName, String unit, int decimalpoint, String systemName) {

    HealthParameterBo hpb = new HealthParameterBo();
    hpb.setId(id);
    hpb.setName(name);
    hpb.setShortName(shortName);
    hpb.setPreviewName(previewName);
    hpb.setUnit(unit);
    hpb.setDecimalPoint(decimalpoint);
    hpb.setSystemName(systemName);
    return hpb;
  }

  public int getDecimalPoint() {
    return decimalPoint;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPreviewName() {
    return previewName;
  }

  public String getShortName() {
    return shortName;
  }

  public String getSystemName() {
    return systemName;
  }

  public String getUnit() {
    return unit;
  }

  public void setDecimalPoint(int decimalpoint) {
    this.decimalPoint = decimalpoint;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPreviewName(String previewName) {
    this.previewName = previewName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public void setSystemName(String systemName) {
    this.systemName = systemName;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
