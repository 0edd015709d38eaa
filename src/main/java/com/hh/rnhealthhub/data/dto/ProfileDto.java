/*
 * Holds a user's profile for display and editing. It is filled either from the static AuthDetails
 * fields plus the "profiledetails" and "addressdetails" shared preferences, or from a UserBo's
 * decrypted fields. Secondary values such as blood group, body size, insurance and emergency
 * contacts travel as one JSON object: the initiate overloads read them key by key, and
 * toJSONString writes them back with the same keys. Addresses stay a raw JSON array string that
 * each address method parses again on every call. save pushes identity fields to AuthDetails and
 * both JSON strings to preferences, then persists AuthDetails.
 */
package com.hh.rnhealthhub.data.dto;

import static com.hh.rnhealthhub.common.Debug.printException;
import static com.hh.rnhealthhub.utils.StringUtils.isEmpty;
import static com.hh.rnhealthhub.utils.StringUtils.isNotEmpty;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.enm.GenderEnm;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDto {
    public static final String KEY_VIP = "@user_vip";
    public static final String KEY_VIP_USER_PROFILE = "@vip_user_medical_info";
    /**
     * Returned by the normalising getters in place of an empty text field or a zero height or
     * weight. It is static, so changing it affects every instance.
     */
    private static String emptyValue = "";
    private int defaultUserIcon;
    /**
     * Empty-string defaults keep these getters non-null until an initiate overload runs, though
     * initiate can then copy in whatever AuthDetails or UserBo hold, including null.
     */
    private String name = "", email = "", jioId = "", bloodgroup = "", pincode = "";
    private String mobile = "", countryCode = "", birthDate = "", sex = "";
    /**
     * Zero means unset. getHeight and getWeight show 0 as emptyValue, and the initiate overloads
     * pass 0 as the fallback when parsing these keys.
     */
    private int height = 0, weight = 0;
    private String insuranceProvider = "", policyNumber = "", insurancePolicyUrl = "", insurancePolicyUploadTime = "";
    private String contactName1 = "", contactNumber1 = "", contactName2 = "", contactNumber2 = "";
    /**
     * A JSON array of address objects kept as text. It is null until an initiate overload assigns
     * it and is reparsed by each address method.
     */
    private String addressDetailsJson;
    private Map<String, String> contacts = new LinkedHashMap<>();
    private String profileImageUrl = null;
    private String medicalInfo = null;
    private String secureTags = "";
    private boolean emailVerificationStatus = false;
    private String recoveryMobileNo = "", recoveryCountryCode  = "";

    /**
     * secureTags is filled only by initiate(UserBo). This is a plain substring test, so a tag that
     * appears inside a longer tag in the text also matches.
     */
    public boolean checkSecureTag (String tag) {
        return secureTags.contains(tag);
    }

    /**
     * Returns a new list with one object per array element, each read with getString and reparsed
     * as an object. Null or empty text yields an empty list. On a parse error the exception is
     * logged and the objects parsed before it are returned.
     */
    public List<JSONObject> getAddressDetails() {
        List<JSONObject> list = new ArrayList<>();
        if (addressDetailsJson != null && !addressDetailsJson.equalsIgnoreCase("")) {
            try {
                JSONArray jsonArr = new JSONArray(addressDetailsJson);
                for (int i = 0; i < jsonArr.length(); i++) {
                    list.add(new JSONObject(jsonArr.getString(i)));
                }
            } catch (Exception e) {
                printException(e);
            }
        }
        return list;
    }

    /**
     * Returns the stored URL exactly as getInsurancePolicyUrl does; nothing is added to it here.
     */
    public String getAuthenticatedInsurancePolicyUrl () {
        return insurancePolicyUrl;
    }

    public String getBirthDate() {
        return isEmpty(birthDate) ? emptyValue : birthDate;
    }

    public String getBloodgroup() {
        return isEmpty(bloodgroup) ? emptyValue : bloodgroup;
    }

    public String getContactName1() {
        return contactName1;
    }

    public String getContactName2() {
        return contactName2;
    }

    public String getContactNumber1() {
        return contactNumber1;
    }

    public String getContactNumber2() {
        return contactNumber2;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Builds an HTML snippet for the primary address from its parts, joined with <br>. Example:
     * name "home", line1 "A1", empty line2, city "C", state "S", pincode "P", country "N" gives
     * "<b>HOME</b><br>A1<br>C, S - P<br>N". Null, empty or "[]" JSON gives the no_address string.
     * When entries exist but none is primary, or parsing fails before one is found, the result is
     * the primary_address string. If several entries are primary, the last one wins.
     */
    public String getDefaultAddressDetails(Context ctx) {
        String str = "";
        boolean found = false;
        if (addressDetailsJson != null && !addressDetailsJson.equalsIgnoreCase("")) {
            try {
                JSONArray jsonArr = new JSONArray(addressDetailsJson);
                if (jsonArr.length() > 0) {
                    for (int i = 0; i < jsonArr.length(); i ++) {
                        JSONObject addressObj = new JSONObject(jsonArr.getString(i));

                        // getBoolean throws when is_primary is not a boolean or its text form. The
                        // catch then ends the whole loop, keeping any result already built.
                        if (addressObj.has("is_primary") && addressObj.getBoolean("is_primary")) {
                            found = true;
                            String name = "", line1 = "", line2 = "", city = "", state = "", pincode = "", country = "";
                            // Key names must match the stored JSON exactly, including
                            // "adress_line1" and "adress_line2". A missing key leaves that part
                            // empty, though its separator is still written.
                            if (addressObj.has("name")) name = "<b>" + Parse.getString(addressObj.get("name"), "").toUpperCase() + "</b><br>";
                            if (addressObj.has("adress_line1")) line1 = Parse.getString(addressObj.get("adress_line1"), "");
                            if (addressObj.has("adress_line2")) line2 = Parse.getString(addressObj.get("adress_line2"), "");
                            if (addressObj.has("city")) city = Parse.getString(addressObj.get("city"), "");
                            if (addressObj.has("state")) state = Parse.getString(addressObj.get("state"), "");
                            if (addressObj.has("pincode")) pincode = Parse.getString(addressObj.get("pincode"), "");
                            if (addressObj.has("country")) country = Parse.getString(addressObj.get("country"), "");

                            // When line2 is empty it is left out together with its ", " separator.
                            // Otherwise both address lines share the second line of the snippet.
                            if (StringUtils.isEmpty(line2)) {
                                str = name + line1 +"<br>" + city + ", " +state + " - " + pincode + "<br>" + country;
                            } else {
                                str = name + line1 + ", " + line2 + "<br>" + city + ", " + state + " - " + pincode + "<br>" + country;
                            }
                        }
                    }
                } else {
                    found = true;
                    str = ctx.getResources().getString(R.string.no_address);
                }
            } catch (Exception e) {
                printException(e);
            }
        } else {
            found = true;
            str = ctx.getResources().getString(R.string.no_address);
        }
        // found is true when a primary entry was formatted or when there is nothing to list. Every
        // other path falls back to the prompt string.
        return found ? str : ctx.getResources().getString(R.string.primary_address);
    }

    public int getDefaultUserIcon() {
        return defaultUserIcon;
    }

    public String getEmail() {
        return email;
    }

    public boolean getEmailVerificationStatus() {
        return emailVerificationStatus;
    }

    /**
     * The name is trimmed before Tools.splitName and the chosen part after it. name must be
     * non-null here, since trim is called on it directly.
     */
    public String getFirstName() {
        return Tools.splitName(getName().trim())[0].trim();
    }

    /**
     * Zero maps to emptyValue; any other value becomes its decimal text, so 170 gives "170".
     */
    public String getHeight() {
        return height == 0 ? emptyValue : "" + height;
    }

    public String getInsurancePolicyUploadTime () {
        return insurancePolicyUploadTime;
    }

    public String getInsurancePolicyUrl () {
        return insurancePolicyUrl;
    }

    public String getInsuranceProvider() {
        return isEmpty(insuranceProvider) ? emptyValue : insuranceProvider;
    }

    public String getJioId() {
        return this.jioId;
    }

    public String getLastName() {
        return Tools.splitName(getName().trim())[1].trim();
    }

    public String getMedicalInfo() {
        return medicalInfo;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The two parts are joined with no separator or plus sign added. A null part appears as the
     * text "null".
     */
    public String getMobileWithCountryCode() {
        return countryCode + mobile;
    }

    public String getName() {
        return name;
    }

    public String getPincode() {
        return isEmpty(pincode) ? emptyValue : pincode;
    }

    /**
     * Builds a temporary ProfileDto from the current AuthDetails and preferences. Ids are compared
     * as text, and the first address whose id equals addressId is passed to
     * Tools.extractCityStringFromJson. The result is null when nothing matches or addressId is
     * null. A JSONException on one entry is printed and the loop moves to the next entry.
     */
    public static String getAddressFromAddressId(Context context, String addressId) {
        ProfileDto profileDto = new ProfileDto();
        profileDto.initiate(context);
        List<JSONObject> addressDetailsList = profileDto.getAddressDetails();
        String addressStr = null;
        for (JSONObject addressObj : addressDetailsList) {
            try {
                if (addressObj.has("id")) {
                    String id = Parse.getString(addressObj.get("id"), "");
                    if (id.equals(addressId)) {
                        addressStr = Tools.extractCityStringFromJson(context, addressObj);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return addressStr;
    }

    public String getPolicyNumber() {
        return isEmpty(policyNumber) ? emptyValue : policyNumber;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * If recoveryMobileNo is empty, countryCode is used;
     * otherwise recoveryCountryCode is returned.
     */
    public String getRecoveryCountryCode() {
        // The choice depends on the recovery mobile number, not on the recovery code. So a set
        // recovery number with an empty recovery code returns the empty code.
        if (StringUtils.isNotEmpty(recoveryMobileNo)) {
            return recoveryCountryCode;
        } else {
            return countryCode;
        }
    }

    /**
     * Falls back to the main mobile number when no recovery number is set, matching the
     * country-code choice above.
     */
    public String getRecoveryMobileNo() {
        if (StringUtils.isNotEmpty(recoveryMobileNo)) {
            return recoveryMobileNo;
        } else {
            return mobile;
        }
    }

    /**
     * Joins the raw recovery fields with no fallback to mobile or countryCode. So it can differ
     * from getRecoveryCountryCode() plus getRecoveryMobileNo() when no recovery number is set.
     */
    public String getRecoveryMobileWithCountryCode() {
        return recoveryCountryCode + recoveryMobileNo;
    }

    public String getSex() {
        return isEmpty(sex) ? emptyValue : sex;
    }

    public String getWeight() {
        return weight == 0 ? emptyValue : "" + weight;
    }

    /**
     * Reads the "addressdetails" preference directly rather than an instance. Returns the city of
     * the last primary entry, or "" when there is none or it has no city. Parse errors propagate
     * to the caller as JSONException instead of being logged.
     */
    public static String getDefaultAddressCity(Context context) throws JSONException {
        String jsonAddress = Common.getSharedPreference(context, "addressdetails");
        String city = "";
        if (jsonAddress != null && !jsonAddress.equalsIgnoreCase("")) {
            JSONArray jsonArr = new JSONArray(jsonAddress);
            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i ++) {
                    JSONObject addressObj = new JSONObject(jsonArr.getString(i));

                    if (addressObj.has("is_primary") && addressObj.getBoolean("is_primary")) {
                        if (addressObj.has("city")) city = Parse.getString(addressObj.get("city"), "");
                    }
                }
            }
        }
        return city;
    }

    /**
     * Same scan as getDefaultAddressCity, but returns the last primary entry's id. The result is
     * -1 when there is no address or no primary entry, and also the fallback handed to
     * Parse.getJsonValidateInt.
     */
    public static int getDefaultAddressId(Context context) throws JSONException {
        String jsonAddress = Common.getSharedPreference(context, "addressdetails");
        int addressId = -1;
        if (jsonAddress != null && !jsonAddress.equalsIgnoreCase("")) {
            JSONArray jsonArr = new JSONArray(jsonAddress);
            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i ++) {
                    JSONObject addressObj = new JSONObject(jsonArr.getString(i));

                    if (addressObj.has("is_primary") && addressObj.getBoolean("is_primary")) {
                        if (addressObj.has("id"))
                            addressId = Parse.getJsonValidateInt(addressObj, "id", -1);
                    }
                }
            }
        }
        return addressId;
    }

    public boolean hasInsurancePolicy() {
        return isNotEmpty(insurancePolicyUrl);
    }

    /**
     * Copies identity fields from the static AuthDetails, then overlays the secondary fields from
     * the "profiledetails" JSON. A key absent from that JSON leaves its field unchanged. A parse
     * error stops at the failing key and keeps the values already read. secureTags and medicalInfo
     * are not set on this path.
     */
    public void initiate(Context context) {
        this.name = AuthDetails.name;
        this.email = AuthDetails.email;
        this.jioId = AuthDetails.jioId;
        this.mobile = AuthDetails.mobileNo;
        this.countryCode = AuthDetails.countryCode;
        this.birthDate = AuthDetails.dob;

        this.recoveryMobileNo = AuthDetails.recoveryMobileNo;
        this.recoveryCountryCode = AuthDetails.recoveryCountryCode;

        // A null gender becomes the text "null" before parsing. The parsed id, with 1 as fallback,
        // is mapped through GenderEnm. The same lookup picks the icon: female_circular only for
        // GenderEnm.female, otherwise male_circular.
        this.sex = GenderEnm.getById(Parse.Integer("" + AuthDetails.gender, 1)).getShortcode();

        this.emailVerificationStatus = AuthDetails.verify_email_id;

        this.defaultUserIcon =  GenderEnm.getById(Parse.Integer("" + AuthDetails.gender, 1)) == GenderEnm.female ? R.drawable.female_circular : R.drawable.male_circular;

        this.profileImageUrl = AuthDetails.profileImageUrl;

        String jsonProfile = Common.getSharedPreference(context, "profiledetails");
        if (jsonProfile != null && !jsonProfile.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonProfile);
                if (jsonObj.has("bloodgroup")) this.bloodgroup = Parse.getString(jsonObj.get("bloodgroup"), "");
                if (jsonObj.has("pincode")) this.pincode = Parse.getString(jsonObj.get("pincode"), "");
                if (jsonObj.has("height")) this.height = Parse.Integer(jsonObj.get("height"), 0);
                if (jsonObj.has("weight")) this.weight = Parse.Integer(jsonObj.get("weight"), 0);
                if (jsonObj.has("insuranceProvider")) this.insuranceProvider = Parse.getString(jsonObj.get("insuranceProvider"), "");
                if (jsonObj.has("policyNumber")) this.policyNumber = Parse.getString(jsonObj.get("policyNumber"), "");
                if (jsonObj.has("insurancePolicyUrl")) this.insurancePolicyUrl = Parse.getString(jsonObj.get("insurancePolicyUrl"), "");
                if (jsonObj.has("insurancePolicyUploadTime")) this.insurancePolicyUploadTime = Parse.getString(jsonObj.get("insurancePolicyUploadTime"), "");
                if (jsonObj.has("contactName1")) this.contactName1 = Parse.getString(jsonObj.get("contactName1"), "");
                if (jsonObj.has("contactNumber1")) this.contactNumber1 = Parse.getString(jsonObj.get("contactNumber1"), "");
                if (jsonObj.has("contactName2")) this.contactName2 = Parse.getString(jsonObj.get("contactName2"), "");
                if (jsonObj.has("contactNumber2")) this.contactNumber2 = Parse.getString(jsonObj.get("contactNumber2"), "");
            } catch (Exception e) {
                printException(e);
            }
        }

        // Read after the profile block, so it is assigned even when the profile JSON fails to
        // parse. It may be null if the preference is absent.
        this.addressDetailsJson = Common.getSharedPreference(context, "addressdetails");
    }

    /**
     * Fills the same fields as the Context overload from UserBo's decrypted getters, and also
     * secureTags and medicalInfo. Email comes from getEmailId. Recovery numbers and the email
     * verification flag are not set here. A null userBo leaves every field as it was.
     */
    public void initiate(UserBo userBo) {
        if (userBo != null) {
            this.secureTags = userBo.getDecryptedTags();
            this.name = userBo.getDecryptedName();
            this.jioId = userBo.getDecryptedJioId();
            this.email = userBo.getEmailId();
            this.mobile = userBo.getDecryptedMobileNo();
            this.countryCode = userBo.getDecryptedCountryCode();
            this.birthDate = userBo.getDecryptedDob();

            this.sex = GenderEnm.getById(Parse.Integer("" + userBo.getGender(), 1)).getShortcode();
            this.defaultUserIcon =  GenderEnm.getById(Parse.Integer("" + userBo.getGender(), 1)) == GenderEnm.female ? R.drawable.female_circular : R.drawable.male_circular;
            this.profileImageUrl = userBo.getProfileImageUrl();
            this.medicalInfo = userBo.getDecryptedMedicalDetails();

            String jsonProfile = userBo.getDecryptedProfileDetails();
            if (jsonProfile != null && !jsonProfile.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonProfile);
                    if (jsonObj.has("bloodgroup"))
                        this.bloodgroup = Parse.getString(jsonObj.get("bloodgroup"), "");

                    if (jsonObj.has("pincode"))
                        this.pincode = Parse.getString(jsonObj.get("pincode"), "");

                    if (jsonObj.has("height"))
                        this.height = Parse.Integer(jsonObj.get("height"), 0);

                    if (jsonObj.has("weight"))
                        this.weight = Parse.Integer(jsonObj.get("weight"), 0);

                    if (jsonObj.has("insuranceProvider"))
                        this.insuranceProvider = Parse.getString(jsonObj.get("insuranceProvider"), "");

                    if (jsonObj.has("policyNumber"))
                        this.policyNumber = Parse.getString(jsonObj.get("policyNumber"), "");

                    if (jsonObj.has("insurancePolicyUrl"))
                        this.insurancePolicyUrl = Parse.getString(jsonObj.get("insurancePolicyUrl"), "");

                    if (jsonObj.has("insurancePolicyUploadTime"))
                        this.insurancePolicyUploadTime = Parse.getString(jsonObj.get("insurancePolicyUploadTime"), "");

                    if (jsonObj.has("contactName1")) this.contactName1 = Parse.getString(jsonObj.get("contactName1"), "");
                    if (jsonObj.has("contactNumber1")) this.contactNumber1 = Parse.getString(jsonObj.get("contactNumber1"), "");
                    if (jsonObj.has("contactName2")) this.contactName2 = Parse.getString(jsonObj.get("contactName2"), "");
                    if (jsonObj.has("contactNumber2")) this.contactNumber2 = Parse.getString(jsonObj.get("contactNumber2"), "");
                } catch (Exception e) {
                    printException(e);
                }
            }

            this.addressDetailsJson = userBo.getDecryptedAddressDetails();
        }
    }

    /**
     * Stops at the first entry whose is_primary is true. An entry with is_primary false resets
     * found, but it can only end true through the break. A parse error is logged and returns the
     * value held at that point.
     */
    public boolean isDefaultAddressPresent() {
        boolean found = false;
        if (addressDetailsJson != null && !addressDetailsJson.equalsIgnoreCase("")) {
            try {
                JSONArray jsonArr = new JSONArray(addressDetailsJson);
                if (jsonArr.length() > 0) {
                    for (int i = 0; i < jsonArr.length(); i ++) {
                        JSONObject addressObj = new JSONObject(jsonArr.getString(i));

                        if (addressObj.has("is_primary")) {
                            found = addressObj.getBoolean("is_primary");
                            if (found)
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                printException(e);
            }
        }
        return found;
    }

    /**
     * Writes identity fields into the static AuthDetails, the profile JSON and the raw address
     * text into shared preferences, then persists AuthDetails last. jioId, profileImageUrl,
     * secureTags and medicalInfo are not written back.
     */
    public void save(Context ctx) {
        AuthDetails.name = this.name;
        AuthDetails.email = this.email;
        AuthDetails.mobileNo = this.mobile;
        AuthDetails.countryCode = this.countryCode;
        AuthDetails.dob = this.birthDate;
        // Reverses the mapping in initiate: the short code is looked up in GenderEnm and its id is
        // stored as text.
        AuthDetails.gender = GenderEnm.getByShortcode(this.sex).getId() + "";
        AuthDetails.verify_email_id = this.emailVerificationStatus;

        // An empty recovery number makes both recovery fields fall back to the main number and
        // code, as the getters do.
        AuthDetails.recoveryCountryCode = StringUtils.isNotEmpty(recoveryMobileNo) ? recoveryCountryCode : countryCode;
        AuthDetails.recoveryMobileNo = StringUtils.isNotEmpty(recoveryMobileNo) ? recoveryMobileNo : mobile;

        try {
            // Each preference write has its own try, so a failure in one still lets the other and
            // AuthDetails.save run.
            Common.updateSharedPreference(ctx, "profiledetails", toJSONString());
        } catch (Exception e) {
            printException(e);
        }

        try {
            Common.updateSharedPreference(ctx, "addressdetails", addressDetailsJson);
        } catch (Exception e) {
            printException(e);
        }

        AuthDetails.save(ctx);
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public void setContactName1(String contactName) {
        this.contactName1 = contactName;
    }

    public void setContactName2(String contactName) {
        this.contactName2 = contactName;
    }

    public void setContactNumber1(String contactNumber) {
        this.contactNumber1 = contactNumber;
    }

    public void setContactNumber2(String contactNumber) {
        this.contactNumber2 = contactNumber;
    }

    public void setContacts(Map<String, String> contacts) {
        this.contacts = contacts;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerificationStatus(boolean emailVerificationStatus) {
        this.emailVerificationStatus = emailVerificationStatus;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInsurancePolicyUploadTime(String date) {
        this.insurancePolicyUploadTime = date;
    }

    public void setInsurancePolicyUrl(String url) {
        this.insurancePolicyUrl = url;
    }

    public void setInsuranceProvider(String insuranceProvider) {
        this.insuranceProvider = insuranceProvider;
    }

    public void setJioId(String jioId) {
        this.jioId = jioId;
    }

    public void setMedicalInfo(String medicalInfo) {
        this.medicalInfo = medicalInfo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRecoveryCountryCode (String val) {
        this.recoveryCountryCode = val;
    }

    public void setRecoveryMobileNo (String val) {
        this.recoveryMobileNo = val;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Writes only the secondary fields that both initiate overloads read back, under the same
     * keys, with height and weight as numbers. The "" prefix turns a null bloodgroup into the text
     * "null". Other null fields leave their key out, because org.json's put with a null value
     * removes the key. Returns "" if building the JSON fails.
     */
    public String toJSONString() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bloodgroup", "" + bloodgroup);
            jsonObj.put("pincode", pincode);
            jsonObj.put("height", height);
            jsonObj.put("weight", weight);
            jsonObj.put("insuranceProvider", insuranceProvider);
            jsonObj.put("policyNumber", policyNumber);
            jsonObj.put("insurancePolicyUrl", insurancePolicyUrl);
            jsonObj.put("insurancePolicyUploadTime", insurancePolicyUploadTime);
            jsonObj.put("contactName1", contactName1);
            jsonObj.put("contactNumber1", contactNumber1);
            jsonObj.put("contactName2", contactName2);
            jsonObj.put("contactNumber2", contactNumber2);

            return jsonObj.toString();
        } catch (Exception e) {
            printException(e);
        }
        return "";
    }
}
