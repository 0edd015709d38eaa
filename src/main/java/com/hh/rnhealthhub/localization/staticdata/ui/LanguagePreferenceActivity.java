/*
 * The first-run screen where the user picks English or Hindi before moving on to StartUpActivity.
 * attachBaseContext finishes any pending logout and, unless app data is already loaded, wraps the
 * base context in the device language. onCreate then either forwards straight to StartUpActivity,
 * or sets up Dagger, the views and the presenter and highlights the saved language. Clicks go to
 * the presenter, which calls back into the view methods here to mark a button, switch the locale
 * and reapply the screen texts. selectedLocale links these steps: the setLanguageAs methods write
 * it and updateLanguage reads it.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.ReactActivity;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.localization.staticdata.di.component.DaggerLanguageSupportComponent;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.galsavik.hh.doctor.R;

import javax.inject.Inject;

/**
 * Initial screen to select language preference
 */
public class LanguagePreferenceActivity extends ReactActivity implements View.OnClickListener,
        LanguagePreferenceActivityView {

    /**
     * Filled by initDagger; stays null on the data-loaded path, where onCreate skips injection.
     */
    @Inject
    ILanguagePreferencePresenter preferencePresenter;
    private UbuntuRegularTextView englishButton;
    private UbuntuRegularTextView hindiButton;
    private UbuntuRegularTextView nextButton;
    /**
     * All view fields stay null until initViews runs, which is why applyStrings checks each one.
     */
    private UbuntuLightTextView selectLanguageText,
            languageGuide1View,
            languageGuide2View;
    /**
     * The language code last marked, such as "en" or "hi"; updateLanguage uses it to build the new
     * locale context.
     */
    private String selectedLocale;
    private FullScreenLoadingDialog loadingDialog;

    /**
     * logout was called but could not be completed because app was shutdown or crashed
     * completing logout at start of the app
     */
    private void clearIncompleteLogout(Context context) {
        // A true "has_user_loggedout" flag means a logout began but did not finish. The data is
        // cleared and the flag reset, so the cleanup runs only once.
        if (context != null) {
            if (Common.getBooleanSharedPreference(context,
                    "has_user_loggedout", false)) {
                Debug.print("previous logout process was not completed");
                AndroidUtils.clearDataOnLogout(context, false);
                Common.updateBooleanSharedPreference(context,
                        "has_user_loggedout", false);
            }
        }
    }



    /**
     * Returns the device's primary language when it is in the supported list, otherwise "en". For
     * example, a device set to a language missing from that list gets "en".
     */
    private String getDeviceLanguage() {
        String language;
        // From API 24 (N) the first entry of the system locale list is used; older versions read
        // the single locale field. Resources.getSystem() reads the system setting, not this app's
        // own locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = Resources.getSystem().getConfiguration().getLocales().get(0).
                    getLanguage();
        } else {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        if (LocalizationManager.getSupportedLanguage().contains(language)) {
            return language;
        }
        return "en";
    }


    private void attachPresenter() {
        preferencePresenter.attach(this);
    }

    /**
     * Initialize views
     */
    private void initViews() {
        // nextButton is looked up through the imported app R class, while the other views use
        // com.hh.rnhealthhub.R. onClick compares ids the same way, so the two places must change
        // together.
        nextButton = findViewById(R.id.nextButton);
        englishButton = findViewById(com.hh.rnhealthhub.R.id.english);
        hindiButton = findViewById(com.hh.rnhealthhub.R.id.hindi);
        selectLanguageText = findViewById(com.hh.rnhealthhub.R.id.textviewselectlanguage);
        selectLanguageText.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/JioType-Bold.ttf"));
        languageGuide1View = findViewById(com.hh.rnhealthhub.R.id.languageGuide1);
        languageGuide2View = findViewById(com.hh.rnhealthhub.R.id.languageGuide2);
        languageGuide1View.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/JioType-Medium.ttf"));
        languageGuide2View.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/JioType-Medium.ttf"));
        nextButton.setOnClickListener(this);
        hindiButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        // The loader dialog is created here, so startLoading and stopLoading do nothing until
        // initViews has run.
        loadingDialog = new FullScreenLoadingDialog(this);
        // The first labels come from this activity's resources, which attachBaseContext may
        // already have set to the device language.
        applyStrings(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.hh.rnhealthhub.R.layout.activity_language_preference);
        Tools.disableScreenShot(this);
        // When data is already loaded, the screen forwards to StartUpActivity and closes, skipping
        // dagger, views and presenter. Nothing below may be used on that path.
        if(AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED){
            launchStartUpActivity();
            finish();
        }else{
            // Dagger must inject before attachPresenter uses the presenter, and initViews must run
            // before applySavedLanguage, which styles the buttons.
            initDagger();
            initViews();
            attachPresenter();
            applySavedLanguage();
        }
    }

    /**
     * Only highlights a button and records the code; it does not call updateLanguage. A saved "HI"
     * matches without regard to case and is stored as "HI", while an empty or unknown value falls
     * back to "en".
     */
    private void applySavedLanguage() {
        String language = LocaleManager.getLocale(this);
        if (StringUtils.isNotEmpty(language)) {
            if (language.equalsIgnoreCase("en")) {
                setLanguageAsEnglish(language);
                return;
            } else if (language.equalsIgnoreCase("hi")) {
                setLanguageAsHindi(language);
                return;
            }
        }
        setLanguageAsEnglish("en");
    }

    private void setSelectedLocale(String language) {
        selectedLocale = language;
    }

    /**
     * Launches {@link StartUpActivity}
     */
    @Override
    public void launchStartUpActivity() {
        Intent intent = new Intent(this, StartUpActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing StartUpActivity in the task to the front and
        // removes any activities above it. This screen is finished only on the onCreate path.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.hh.rnhealthhub.R.id.english) {
            preferencePresenter.onEngLangButtonClick();
        } else if (id == com.hh.rnhealthhub.R.id.hindi) {
            preferencePresenter.onHindiLangButtonClick();
        } else if (id == R.id.nextButton) {
            preferencePresenter.onNextButtonClick();
        }
    }

    @Override
    public void setLanguageAsEnglish(String language) {
        // An empty language changes neither the button states nor selectedLocale.
        if (StringUtils.isNotEmpty(language)) {
            englishButton.setBackgroundDrawable(getResources().
                    getDrawable(com.hh.rnhealthhub.R.drawable.selector_rounded_corner));
            // The selected state drives the selector background. Text colours are set by hand:
            // white on the chosen button and header_text_color on the other.
            englishButton.setSelected(true);
            englishButton.setTextColor(getResources().getColor(com.hh.rnhealthhub.R.color.white));
            hindiButton.setSelected(false);
            hindiButton.setTextColor(getResources().getColor(com.hh.rnhealthhub.R.color.header_text_color));
            setSelectedLocale(language);
        }
    }

    @Override
    public void setLanguageAsHindi(String language) {
        if (StringUtils.isNotEmpty(language)) {
            hindiButton.setBackgroundDrawable(getResources().
                    getDrawable(com.hh.rnhealthhub.R.drawable.selector_rounded_corner));
            hindiButton.setSelected(true);
            hindiButton.setTextColor(getResources().getColor(com.hh.rnhealthhub.R.color.white));
            englishButton.setSelected(false);
            englishButton.setTextColor(getResources().getColor(com.hh.rnhealthhub.R.color.header_text_color));
            setSelectedLocale(language);
        }
    }

    @Override
    public void updateLanguage() {
        // If setLocale gives no context, nothing is refreshed and the screen keeps its current
        // texts.
        Context context = LocaleManager.setLocale(this, selectedLocale);
        if(context != null) {
            StringConstants.intiaiteStringsfromXml(context);
            RecordCategoryEnm.refreshAll(context);
            DateFormatUtils.initializeHeadersAsPerLocale(context);
            // Relabels this screen from the new locale's resources, so the change shows without
            // recreating the activity.
            applyStrings(context);
        }
    }

    /**
     * Reads strings from the given context rather than from the activity, which lets
     * updateLanguage pass in a context that already has the new locale.
     */
    private void applyStrings(Context context){
        if(nextButton != null){
            nextButton.setText(context.getResources().getString(com.hh.rnhealthhub.R.string.next));
        }
        if(languageGuide1View != null) {
            languageGuide1View.setText(context.getResources().getString(com.hh.rnhealthhub.R.string.language_guide_1));
        }
        if(languageGuide2View != null) {
            languageGuide2View.setText(context.getResources().getString(com.hh.rnhealthhub.R.string.language_guide_2));
        }
        if(englishButton != null) {
            englishButton.setText(context.getResources().getString(com.hh.rnhealthhub.R.string.english));
        }
        if(hindiButton != null) {
            hindiButton.setText(context.getResources().getString(com.hh.rnhealthhub.R.string.hindi));
        }
        if(selectLanguageText != null) {
            selectLanguageText.setText(context.getResources().
                    getString(com.hh.rnhealthhub.R.string.select_prefered_language));
        }
    }

    @Override
    public void showFullScreenLoading() {
        startLoading();
    }

    @Override
    public void hideFullScreenLoading() {
        stopLoading();
    }

    private void initDagger() {
        // Combines a module that holds this activity with the application's component, then
        // injects preferencePresenter into this instance.
        DaggerLanguageSupportComponent.builder().
                languageSupportModule(new LanguageSupportModule(this)).
                applicationComponent(((HealthHubApplication) this.getApplicationContext()).getApplicationComponent()).
                build().inject(this);
    }

    /**
     * start showing loading dialog
     */
    private void startLoading() {
        // The isShowing check stops a double show, and the isFinishing check stops showing a
        // dialog on a window that is closing.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * stop showing loading dialog
     */
    private void stopLoading() {
        // Dismisses only a dialog that is showing, on an activity that is not finishing.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {

        // Runs before onCreate, so a leftover logout is cleared before any screen logic runs.
        clearIncompleteLogout(newBase);
        // The locale wrap is skipped when data is loaded, because onCreate then forwards at once.
        if(AppStateManager.getCurrentState() != AppStateManager.STATE_DATA_LOADED){
            newBase = LocaleManager.onAttach(newBase, getDeviceLanguage());
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected String getMainComponentName() {
        // The name of the React Native component that this ReactActivity registers.
        return "healthhub";
    }

    @Override
    public void onBackPressed() {
        // Resets the "languagePreference" shared preference to an empty string before the default
        // back handling closes the screen.
        Common.updateSharedPreference(this,
                "languagePreference", "");
        super.onBackPressed();
    }
}
