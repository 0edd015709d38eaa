/*
 * Defines six categories of medical information, each holding a display name, a list of critical
 * items and a list of other items. Ids are 1-based and come from declaration order: getId turns a
 * constant into an id and getById turns it back. Reordering or inserting constants therefore
 * changes the meaning of any id already stored. getContents merges both lists into one sorted
 * array, and isCritical checks an item only against the critical list.
 */
package com.hh.rnhealthhub.data.enm;

import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Arrays;

public enum MedicalInformationTypeEnm {

    /**
     * Some items appear in more than one category, such as Diabetes in familyHistory and
     * knownConditions. isCritical is judged per category, so the same item can be critical in one
     * and not in another.
     */
    foodAllergies("Food Allergies", new String[]{}, new String[]{"Milk","Cheese","Curd","Tamarind","Nuts","Garlic","Peanut", "Soya","Lemon","Other Fruits","Wheat","Oats","Peppers","Gluten", "Egg","Meat", "Shellfish/Fish","Synthetic Colouring","Preserved Foods"}),
    drugAllergies("Drug Allergies",new String[]{"Oral Contraceptives", "Sulfa Drugs"}, new String[]{"Antibiotics","Painkillers","NSAIDS","Sedatives","Psychiatric Drugs","Local Anaesthetics (Xylocaine, Lignocaine)","Cardiovascular Drugs","Vaccines","Phenytoin(Eptoin)","Carbamazepine(Tegretol)","Penicillin","Contrast Dyes"}),
    environmentalAllergies("Environmental Allergies", new String[]{"Latex"}, new String[]{"Smoke","Pollen","Cat/Dog/Pet Hair","Insect Sting","Mold", "Perfume","Cosmetics","Dust","Dust Mites","Gold","Metals","Sunlight","Insecticides","Chemicals","Detergents","Hair Dye","Tattoo Ink","Medical Spirit","Soap"}),
    familyHistory("Family History", new String[]{"Diabetes", "Heart Disease","High Cholesterol","High Blood Pressure","Epilepsy","Retinitis Pigmentosa"}, new String[]{"Alzheimer's Disease/Dementia","Arthritis","Asthma","Blood Clots","Cancer","Mental Health History","Pregnancy Losses and Birth Defects","Stroke","Allergy","Liver Disease","Alcohol Intake","Smoking","Depression"}),
    knownConditions("Known Conditions", new String[]{"Diabetes", "Hypertension"}, new String[]{"Mental Health History","Previous Surgery","Previous Long Term Illness","Stroke", "Substance Abuse","Retroviral Disease","Tuberculosis","Arthritis","Gout","Chest Pain","Metal Implant","Pacemaker","Asthma","High Cholesterol", "Epilepsy","HIV"}),
    geneticDisorder("Genetic Disorders", new String[]{"Thalassemia", "Phenylketonuria", "Retinitis Pigmentosa", "G6PD Deficiency"}, new String[]{"Colour Blindness","Cystic Fibrosis","Muscular Dystrophy","Haemochromatosis","Haemophilia","Down's Syndrome","Klinefelter's Syndrome","Neurofibromatosis", "Sickle Cell Anaemia", "Turner Syndrome" });

    private String name;
    private String[] criticalItems;
    private String[] otherItems;

    MedicalInformationTypeEnm(String name, String[] criticalItems, String[] otherItems) {
        this.name = name;
        this.criticalItems = criticalItems;
        this.otherItems = otherItems;
    }

    /**
     * The id is the ordinal plus one, so foodAllergies is 1 and geneticDisorder is 6.
     */
    public int getId() {
        return this.ordinal() + 1;
    }

    public String getName() {
        return name;
    }

    public String[] getContents() {
        // The merged array is rebuilt and sorted on every call. Arrays.sort on strings uses
        // natural order, which is case-sensitive, so capitalised entries sort before lowercase
        // ones.
        String[] items = StringUtils.concatArrays(criticalItems, otherItems);
        Arrays.sort(items);
        return items;
    }

    public boolean isCritical(String item) {
        return StringUtils.containsIgnoreCaseInArray(criticalItems, item);
    }

    public static MedicalInformationTypeEnm getById(int id) {
        // Reverses getId, so getById(2) reads index 1 and returns drugAllergies. Any id outside 1
        // to 6 throws ArrayIndexOutOfBoundsException.
        return MedicalInformationTypeEnm.values()[id-1];
    }

}
