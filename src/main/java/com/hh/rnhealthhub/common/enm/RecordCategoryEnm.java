package com.hh.rnhealthhub.common.enm;

import android.content.Context;
import android.content.res.Resources;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The various types of records that the application supports.
 */
public enum RecordCategoryEnm
{
    /**
     * Ordinals act as ids: noCategory 0, prescriptions 1, medicalBills 2, medicalImages 3,
     * labReports 4, ecgReports 5. Reordering constants changes what getId(), getIdByName() and
     * getByID() exchange. View positions and view indexes must each stay a permutation of 0..5.
     */
    noCategory          (5, R.string.record_category_title_consultation_singular, R.string.record_category_title_consultation_plural, 5, R.drawable.other, R.drawable.others_empty, R.string.record_category_description_consultation, R.string.record_category_title_consultation_system_label, R.string.record_category_title_consultation_system_name),
    prescriptions       (1, R.string.record_category_title_prescription_singular, R.string.record_category_title_prescription_plural, 0, R.drawable.prescription, R.drawable.prescription_empty, R.string.record_category_description_prescription, R.string.record_category_title_prescription_system_label, R.string.record_category_title_prescription_system_name),
    medicalBills        (4, R.string.record_category_title_medical_bill_singular, R.string.record_category_title_medical_bill_plural, 4, R.drawable.medical_bills, R.drawable.medical_bills_empty, R.string.record_category_description_medical_bill, R.string.record_category_title_medical_bill_system_label, R.string.record_category_title_medical_bill_system_name),
    medicalImages       (2, R.string.record_category_title_medical_images_singular, R.string.record_category_title_medical_images_plural, 1, R.drawable.medical_images, R.drawable.medical_images_empty, R.string.record_category_description_medical_images, R.string.record_category_title_medical_images_system_label, R.string.record_category_title_medical_images_system_name),
    labReports          (0, R.string.record_category_title_lab_report_singular, R.string.record_category_title_lab_report_plural, 2, R.drawable.lab_reports, R.drawable.lab_reports_empty, R.string.record_category_description_lab_report, R.string.record_category_title_lab_report_system_label, R.string.record_category_title_lab_report_system_name),
    ecgReports          (3, R.string.record_category_title_ecg_report_singular, R.string.record_category_title_ecg_report_plural, 3, R.drawable.ecg_reports, R.drawable.ecg_empty, R.string.record_category_description_ecg_report, R.string.record_category_title_ecg_report_system_label, R.string.record_category_title_ecg_report_system_name);

    /**
     * This is the display name of the record type, and should NOT be referenced by the healthhub service.
     */
    private String name;

    /**
     * This is the display name of the plural of the record type, and should NOT be referenced by the healthhub service.
     */
    private String plural;

    /**
     * This is the description of the record type, that is displayed when choosing a record type in the administration functions.
     */
    private String description;

    /**
     * This is the id by which to references when dealing with the health hub service.
     */
    private int viewIndex;

    /**
     * The colour icon of the category.
     */
    private int icon;

    /**
     * The black and white icon of the category.
     */
    private int emptyIcon;

    /**
     * The index that the view type should be displayed at.
     */
    private int viewPosition;

    /**
     * The pluralised name of the record type, according to the healthhub service.
     */
    private String systemPlural;

    /**
     * The singular name of the record type, according to the healthhub service.
     */
    private String systemName;


    /**
     * This is read when each constant is built, during class initialisation. The application
     * context must therefore exist before any code first touches this enum.
     */
    private Context context = HealthHubApplication.getContext();

    /**
     * The first argument is the view position and the fourth is the view index. Strings are
     * resolved once here. refreshAll() later reloads only name, plural and description, so
     * systemName and systemPlural keep these first values.
     */
    RecordCategoryEnm(int viewPosition, int systemSingularId, int systemPluralId, int viewIndex, int icon, int emptyIcon, int descriptionId, int labelPluralId, int labelSystemId)
    {
        this.name = context.getString(systemSingularId);
        this.plural = context.getString(systemPluralId);
        this.description = context.getString(descriptionId);
        this.viewIndex = viewIndex;
        this.icon = icon;
        this.emptyIcon = emptyIcon;
        this.viewPosition = viewPosition;
        this.systemPlural = context.getString(labelPluralId);
        this.systemName = context.getString(labelSystemId);
    }

    /**
     * Gets the enumerated type based on the given id.
     */
    public static RecordCategoryEnm getByID(int id)
    {
        // The id here is the ordinal. Negative or too-large ids fall back to noCategory, which is
        // also ordinal 0.
        if(id >= 0 && id < RecordCategoryEnm.values().length)
        {
            return RecordCategoryEnm.values()[id];
        }

        return noCategory;
    }

    /**
     * Gets the category based on the view index.
     */
    public static RecordCategoryEnm getByViewIndex(int id)
    {
        // If no constant has this index, the result is noCategory.
        for(RecordCategoryEnm element : RecordCategoryEnm.values())
        {
            if(element.getViewIndex() == id)
            {
                return element;
            }
        }

        return noCategory;
    }

    /**
     * Gets the category based on the view position.
     */
    public static RecordCategoryEnm getByViewPosition(int id)
    {
        // If no constant has this position, the result is noCategory.
        for(RecordCategoryEnm element : RecordCategoryEnm.values())
        {
            if(element.getViewPosition() == id)
            {
                return element;
            }
        }

        return noCategory;
    }

    public static List<RecordCategoryEnm> getAllByViewIndex()
    {
        List<RecordCategoryEnm> list = new ArrayList<>();

        // This walks positions 0..5, not view indexes, giving labReports, prescriptions,
        // medicalImages, ecgReports, medicalBills, noCategory. A gap or duplicate among the
        // positions would put noCategory in the list more than once.
        for(int i = 0; i < RecordCategoryEnm.values().length; i++)
        {
            RecordCategoryEnm element = RecordCategoryEnm.getByViewPosition(i);
            list.add(element);
        }

        return list;
    }

    /**
     * Converts from the name, to its relative id.
     */
    public static int getIdByName(String name)
    {
        for(RecordCategoryEnm element : RecordCategoryEnm.values())
        {
            // The match is exact and case-sensitive against the current localised name. A null or
            // unmatched name returns noCategory's ordinal, 0.
            if(element.getName().equals(name))
            {
                return element.ordinal();
            }
        }

        return noCategory.ordinal();
    }

    /**
     * Converts from the plural name, to its relative id.
     */
    public static int getIdByPluralName(String plural)
    {
        for(RecordCategoryEnm element : RecordCategoryEnm.values())
        {
            // A null or unmatched plural returns noCategory's ordinal, 0.
            if(element.getPlural().equals(plural))
            {
                return element.ordinal();
            }
        }
        return noCategory.ordinal();
    }

    /**
     *  Get the object ID.
     */
    public Integer getId()
    {
        // The result is boxed, and it is the same ordinal that getByID() accepts.
        return ordinal();
    }

    /**
     * Gets the interface name of this category.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the plural (interface) name of this category.
     */
    public String getPlural()
    {
        return plural;
    }

    /**
     * Gets the description for this category.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Gets this categories' view index.
     */
    public int getViewIndex()
    {
        return viewIndex;
    }

    public int getViewPosition()
    {
        return viewPosition;
    }


    /**
     * The system's singular name for the category.
     */
    public String getSystemName()
    {
        return systemName;
    }

    /**
     * The colour icon for this category
     */
    public int getIcon()
    {
        return icon;
    }

    /**
     * The monotone icon for this category
     */
    public int getEmptyIcon()
    {
        return emptyIcon;
    }

    /**
     * The system's plural name for the category.
     */
    public String getSystemPlural()
    {
        return systemPlural;
    }


    /**
     * Enum constants are shared singletons, so these setters change the values seen everywhere in
     * the process.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    public void setIcon(int value)
    {
        icon = value;
    }
    public void setEmptyIcon(int value)
    {
        emptyIcon = value;
    }


    /**
     * Reloads the localised name, plural and description of every category from the given context.
     *
     * @param scope
     *            The context to read the string resources from
     */
    public static void refreshAll(Context scope)
    {
        // Each branch uses the same resource ids as the matching constant's constructor arguments.
        // A new constant needs its own branch here, or it keeps the strings it was built with.
        for (RecordCategoryEnm element : RecordCategoryEnm.values())
        {
            if(element == RecordCategoryEnm.noCategory)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_consultation_singular));
                // No setter exists for plural, so the field is assigned directly.
                element.plural = scope.getResources().getString(R.string.record_category_title_consultation_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_consultation));
            }
            else if(element == RecordCategoryEnm.prescriptions)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_prescription_singular));
                element.plural = scope.getResources().getString(R.string.record_category_title_prescription_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_prescription));
            }
            else if(element == RecordCategoryEnm.medicalBills)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_medical_bill_singular));
                element.plural = scope.getResources().getString(R.string.record_category_title_medical_bill_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_medical_bill));
            }
            else if(element == RecordCategoryEnm.medicalImages)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_medical_images_singular));
                element.plural = scope.getResources().getString(R.string.record_category_title_medical_images_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_medical_images));
            }
            else if(element == RecordCategoryEnm.labReports)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_lab_report_singular));
                element.plural = scope.getResources().getString(R.string.record_category_title_lab_report_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_lab_report));
            }
            else if(element == RecordCategoryEnm.ecgReports)
            {
                element.setName( scope.getResources().getString(R.string.record_category_title_ecg_report_singular));
                element.plural = scope.getResources().getString(R.string.record_category_title_ecg_report_plural);
                element.setDescription( scope.getResources().getString(R.string.record_category_description_ecg_report));
            }
        }
    }

}
