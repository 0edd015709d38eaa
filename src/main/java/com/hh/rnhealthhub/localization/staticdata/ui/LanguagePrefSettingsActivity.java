/*
 * Settings screen that shows every LanguagesEnum value in a list and applies the pick when
 * continue is pressed. onCreate builds the Dagger component to inject the presenter, wires the
 * views and toolbar, then attaches itself as the presenter's view. The adaptor reports each pick
 * through onLanguagePrefChange, which stores the code and relabels the toolbar and button. On
 * continue, a non-empty pick that differs from LocaleManager's current locale goes to the
 * presenter; anything else just closes the screen.
 */
package com.hh.rnhealthhub.localization.staticdata.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.localization.staticdata.LanguagesEnum;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.localization.staticdata.adaptor.LanguagesListAdaptor;
import com.hh.rnhealthhub.localization.staticdata.di.component.DaggerLanguageSupportComponent;
import com.hh.rnhealthhub.localization.staticdata.di.component.LanguageSupportComponent;
import com.hh.rnhealthhub.localization.staticdata.di.module.LanguageSupportModule;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.StringUtils;

import javax.inject.Inject;

public class LanguagePrefSettingsActivity extends AppCompatActivity implements View.OnClickListener, LanguagePrefSettingsActivityView, LanguagesListAdaptor.ILanguagePrefChange {

    private Toolbar toolbar;
    private TextView toolbar_title;
    private UbuntuRegularTextView continueButton;
    private LanguagesListAdaptor adaptor;
    private ListView languagesListView;
    private FullScreenLoadingDialog loadingDialog;
    @Inject
    ILanguagePrefSettingsPresenter languagePrefSettingsPresenter;
    /**
     * Name of the chosen LanguagesEnum constant. It is null until the adaptor reports a pick, and
     * onClick treats null as nothing to change.
     */
    private String selectedLanguage;

    /**
     * Wraps the base context through LocaleManager before the activity uses it, so this screen's
     * resources come from the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_pref_setttings);
        Tools.disableScreenShot(this);
        // initDagger must run before attachPresenter, because the presenter field stays null until
        // injection.
        initDagger();
        initViews();
        initToolbar();
        attachPresenter();
    }

    private void initLanguagesList() {
        languagesListView = (ListView) findViewById(R.id.languagesListView);
        LanguagesEnum[] languagesEnums = LanguagesEnum.values();
        // The adaptor gets this activity as its ILanguagePrefChange listener, along with every
        // enum constant in declaration order.
        adaptor = new LanguagesListAdaptor(this, languagesEnums);
        languagesListView.setAdapter(adaptor);
        languagesListView.setDividerHeight(0);
    }

    private void attachPresenter() {
        languagePrefSettingsPresenter.attach(this);
    }

    private void initToolbar() {
        // Toolbar ids are read from a separate R class, not the R used for this screen's other
        // ids.
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        toolbar_title = (TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.change_language));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The back arrow acts like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        continueButton = (UbuntuRegularTextView) findViewById(R.id.continueButton);
        loadingDialog = new FullScreenLoadingDialog(this);
        continueButton.setOnClickListener(this);
        initLanguagesList();
    }

    /**
     * Relabels the title and continue button for the picked language. For en, it sets the default
     * strings, then swaps in the _english variants when the current locale is hi. For hi, it uses
     * the _hindi variants. Any other constant leaves the labels as they are.
     */
    private void updateButtonTexts(LanguagesEnum languagesEnum) {
        if(languagesEnum != null) {
            if(languagesEnum.name().equalsIgnoreCase(LanguagesEnum.en.name())) {
                toolbar_title.setText(getResources().getString(R.string.change_language));
                continueButton.setText(getResources().getString(R.string.continue_button));
                if(LocaleManager.getLocale(this).equalsIgnoreCase(LanguagesEnum.hi.name())) {
                    toolbar_title.setText(getResources().getString(R.string.change_language_english));
                    continueButton.setText(getResources().getString(R.string.continue_button_english));
                }
            } else if(languagesEnum.name().equalsIgnoreCase(LanguagesEnum.hi.name())) {
                toolbar_title.setText(getResources().getString(R.string.change_language_hindi));
                continueButton.setText(getResources().getString(R.string.continue_button_hindi));
            }
        }
    }

    private void initDagger() {
        LanguageSupportComponent presenterComponent = DaggerLanguageSupportComponent.builder()
                .languageSupportModule(new LanguageSupportModule(this))
                .applicationComponent((((HealthHubApplication) getApplicationContext()).getApplicationComponent()))
                .build();
        presenterComponent.inject(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.continueButton) {
            String selectedLanguage = getSelectedLanguage();
            // Compared without regard to case, so picking hi while the locale is "hi" closes the
            // screen without calling the presenter.
            if(StringUtils.isNotEmpty(selectedLanguage) && !selectedLanguage.equalsIgnoreCase(LocaleManager.getLocale(this))) {
                languagePrefSettingsPresenter.changeLangPrefToSelectedLanguage(getSelectedLanguage());
            } else {
                finishLangPrefSettingsActivity();
            }
        }
    }

    @Override
    public void showError(String error) {
        Tools.showToast(this, error);
    }

    @Override
    public void showFullScreenLoading() {
        if(loadingDialog != null) {
            // Skipped when the dialog is already showing or the activity is finishing, so repeated
            // calls do nothing.
            if(!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideFullScreenLoading() {
        if (loadingDialog != null) {
            // Same guard in reverse: dismisses only a visible dialog of an activity that is not
            // finishing.
            if (loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter gets the locale-wrapped context.
        return this;
    }

    @Override
    public void finishLangPrefSettingsActivity() {
            finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLanguagePrefChange(LanguagesEnum languagesEnum) {
        // A null pick is ignored and keeps the previous selection.
        if(languagesEnum != null) {
            // Stores the enum name, e.g. "hi", which onClick compares with
            // LocaleManager.getLocale.
            setSelectedLanguage(languagesEnum.name());
            updateButtonTexts(languagesEnum);
        }
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
}
