/*
 * Room row in health_tips holding a tip's id, its text and a pipe-separated tags string, plus an
 * in-memory LinkedHashSet of tags that is not persisted. getTagsSet fills the set from the string
 * on first use. hasTag and containsTag only read the set, so they report no tags until getTagsSet
 * or addTag has run.
 */
package com.hh.rnhealthhub.data.bo;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.utils.StringUtils;

import java.util.LinkedHashSet;
import java.util.regex.Pattern;

@Entity(tableName = "health_tips")
public class HealthTipBo extends BaseBo {

  @ColumnInfo(name = "health_tip_id")
  Long healthTipId;

  @ColumnInfo(name = "health_tip")
  String healthTip;

  @ColumnInfo(name = "tags")
  String tags;

  @Ignore
  LinkedHashSet<String> tagsSet;

  public void addTag(final String tag) {
    if (tagsSet == null) {
      tagsSet = new LinkedHashSet<>();
    }
    tagsSet.add(tag);
  }

  public boolean containsTag() {
    if (tagsSet != null && tagsSet.size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  public String getHealthTip() {
    return healthTip;
  }

  public Long getHealthTipId() {
    return healthTipId;
  }

  public String getTags() {
    return tags;
  }

  public LinkedHashSet<String> getTagsSet() {
    if (tagsSet == null || tagsSet.size() == 0) {
      if (!TextUtils.isEmpty(tags)) {
        // Pattern.quote makes "|" a literal separator rather than regex alternation; "a|b|" splits
        // to "a","b" because split drops trailing empty pieces.
        final String tagsList[] = tags.split(Pattern.quote("|"));
        for (String tag : tagsList) {
          if (StringUtils.isNotEmpty(tag)) {
            addTag(tag);
          }
        }
      }
    }
    // Returns null when tags is empty and no tag was ever added.
    return tagsSet;
  }

  public boolean hasTag(final String tagKey) {
    if (tagsSet != null) {
      return tagsSet.contains(tagKey);
    }
    return false;
  }

  public void setHealthTip(String healthTip) {
    this.healthTip = healthTip;
  }

  public void setHealthTipId(Long healthTipId) {
    this.healthTipId = healthTipId;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

}
