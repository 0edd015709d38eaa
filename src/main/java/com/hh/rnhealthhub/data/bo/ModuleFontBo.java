/*
 * Room row in MODULE_UI_FONT that ties a module name, module version and UI app version to a
 * font's URL, local file path and name. All six columns are plain strings with no defaults, so
 * each is null until set.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "MODULE_UI_FONT")
public class ModuleFontBo extends BaseBo {

  @ColumnInfo(name = "MODULE_NAME")
  private String moduleName;

  @ColumnInfo(name = "MODULE_VERSION")
  private String moduleVersion;

  @ColumnInfo(name = "UI_APP_VERSION")
  private String uiAppVersion;

  @ColumnInfo(name = "FONT_URL")
  private String fontUrl;

  /**
   * The column is FONT_PATH while the field and its accessors use fontLocalPath, so queries must
   * use the column name.
   */
  @ColumnInfo(name = "FONT_PATH")
  private String fontLocalPath;

  @ColumnInfo(name = "FONT_NAME")
  private String fontName;

  public String getFontLocalPath() {
    return fontLocalPath;
  }

  public String getFontName() {
    return fontName;
  }

  public String getFontUrl() {
    return fontUrl;
  }

  public String getModuleName() {
    return moduleName;
  }

  public String getModuleVersion() {
    return moduleVersion;
  }

  public String getUiAppVersion() {
    return uiAppVersion;
  }

  public void setFontLocalPath(String fontLocalPath) {
    this.fontLocalPath = fontLocalPath;
  }

  public void setFontName(String fontName) {
    this.fontName = fontName;
  }

  public void setFontUrl(String fontUrl) {
    this.fontUrl = fontUrl;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public void setModuleVersion(String moduleVersion) {
    this.moduleVersion = moduleVersion;
  }

  public void setUiAppVersion(String uiAppVersion) {
    this.uiAppVersion = uiAppVersion;
  }
}
