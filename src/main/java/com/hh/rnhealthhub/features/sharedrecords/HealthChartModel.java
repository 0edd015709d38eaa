/*
 * Overrides all six value accessors of HealthParameterValueBo with its own private fields, so each
 * getter returns only what was passed to the matching setter of this class. Neither the getters
 * nor the setters call the parent's versions, so whatever the parent keeps by itself is never read
 * or written through these methods.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;

import java.util.Date;

public class HealthChartModel extends HealthParameterValueBo {

    private Integer viewStatusId2;
    private Date addedAt2;
    private Double value2;
    private Integer userId2;
    private Integer referenceId2;
    private Integer parameterId2;

    @Override
    public Date getAddedAt() {
        return addedAt2;
    }

    @Override
    public Integer getParameterId() {
        return parameterId2;
    }

    @Override
    public Integer getReferenceId() {
        return referenceId2;
    }

    @Override
    public Integer getUserId() {
        return userId2;
    }

    @Override
    public Double getValue() {
        return value2;
    }

    @Override
    public Integer getViewStatusId() {
        return viewStatusId2;
    }

    @Override
    public void setAddedAt(Date addedAt) {
        this.addedAt2 = addedAt;
    }

    @Override
    public void setParameterId(Integer parameterId) {
        this.parameterId2 = parameterId;
    }

    @Override
    public void setReferenceId(Integer referenceId) {
        this.referenceId2 = referenceId;
    }

    @Override
    public void setUserId(Integer userId) {
        this.userId2 = userId;
    }

    @Override
    public void setValue(Double value) {
        this.value2 = value;
    }

    @Override
    public void setViewStatusId(Integer viewStatusId) {
        this.viewStatusId2 = viewStatusId;
    }
}
