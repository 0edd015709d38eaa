/*
 * Serializable holder for one sync action: its id, type, message, title, details, report and
 * appointment data, a patient name, a pcc name, and a managed-health subtype and deeplink. The KEY
 * constants are the string keys for these fields. Accessors are plain getters and setters with no
 * validation. The two managed-health strings default to empty, while the other strings start as
 * null.
 */
package com.hh.rnhealthhub.sync;

import java.io.Serializable;

public class SyncAction implements Serializable {

    public static final String KEY_SYNC_ACTION_REPORT_ID = "report_id";

    public static final String KEY_SYNC_ACTION_APPOINTMENT_ID = "appointment_id";

    public static final String KEY_SYNC_ACTION_APPOINTMENT_STATUS = "appointment_status";

    public static final String KEY_SYNC_ACTION_PCC_NAME = "pcc_name";

    /**
     * The patient-name key maps to "sender_name", not to a name matching the constant.
     */
    public static final String KEY_SYNC_ACTION_PATIENT_NAME = "sender_name";

    public static final String KEY_SYNC_ACTION_TITLE = "title";

    public static final String KEY_SYNC_ACTION_MESSAGE = "message";

    public static final String KEY_SYNC_ACTION_TYPE = "action_type";

    public static final String KEY_SYNC_ACTION_DETAILS = "details";

    public static final String KEY_SYNC_MANAGED_HEALTH_SUB_TYPE = "sub_type";

    /**
     * Key for the managed-health deeplink parameter list, held below as a single string.
     */
    public static final String KEY_SYNC_MANAGED_HEALTH_DEEPLINK = "deeplink_param_list";

    /**
     * Exposed through getId and setId rather than accessors named after the field.
     */
    private int syncId;
    /**
     * Exposed through getType and setType.
     */
    private int actionType;
    private String details;
    private String message;
    private String patientName;
    private String pccName;
    private String reportId;
    private String title;
    private int appointmentId;
    private int appointmentStatus;
    /**
     * Starts as empty so the getter returns "" until a setter is called. A setter can still store
     * null.
     */
    private String managedHealthNotificationSubtype = "";
    private String managedHealthDeeplink = "";

    public int getAppointmentId() {
        return appointmentId;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Returns syncId. The method name does not follow the field name.
     */
    public int getId() {
        return syncId;
    }

    public String getManagedHealthDeeplink() {
        return managedHealthDeeplink;
    }

    public String getManagedHealthNotificationSubtype() {
        return managedHealthNotificationSubtype;
    }

    public String getMessage() {
        return message;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPccName() {
        return pccName;
    }

    public String getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns actionType. The method name does not follow the field name.
     */
    public int getType() {
        return actionType;
    }

    public void setAppointmentId(int id) {
        this.appointmentId = id;
    }

    public void setAppointmentStatus(int status) {
        this.appointmentStatus = status;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(int syncId) {
        this.syncId = syncId;
    }

    public void setManagedHealthDeeplink(String managedHealthDeeplink) {
        this.managedHealthDeeplink = managedHealthDeeplink;
    }

    public void setManagedHealthNotificationSubtype(String managedHealthNotificationSubtype) {
        this.managedHealthNotificationSubtype = managedHealthNotificationSubtype;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPccName(String pccName) {
        this.pccName = pccName;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int actionType) {
        this.actionType = actionType;
    }
}
