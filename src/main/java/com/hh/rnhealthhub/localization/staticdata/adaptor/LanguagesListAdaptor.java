/*
 * Backs a single-choice list of LanguagesEnum rows, each a label with a radio button. getView
 * checks the row whose enum name matches LocaleManager.getLocale. A tap on either the label or the
 * button moves the single check to that row, records its position and reports the enum to the
 * host, which must implement ILanguagePrefChange.
 */
package com.hh.rnhealthhub.localization.staticdata.adaptor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.localization.staticdata.LanguagesEnum;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.StringUtils;

/**
 * To populate list using static data {@link LanguagesEnum}
 */
public class LanguagesListAdaptor extends BaseAdapter {

    /**
     * -1 means no row has been tapped. Rows checked by getView for the current locale do not
     * change it, so getSelectedItem stays null until a tap.
     */
    private int selectedPosition = -1;
    private Context context = null;
    private LayoutInflater inflater;
    private LanguagesEnum[] languages;
    /**
     * The one button that is currently checked, kept so it can be unchecked when another button is
     * checked.
     */
    private RadioButton selectedRadioButton = null;
    private ILanguagePrefChange prefChangeListener = null;

    public LanguagesListAdaptor(final Context context, final LanguagesEnum[] languages) {
        this.context = context;
        // The Context must implement ILanguagePrefChange, or this cast throws ClassCastException.
        this.prefChangeListener = (ILanguagePrefChange) context;
        this.languages = languages;
        this.inflater = LayoutInflater.from(context);
    }

    private void onRowClicked(ViewHolder holder) {
        if (holder != null) {
            checkRadioButton(holder.radioButton);
            // The tag is the row position set in getView. With the list en, hi, a tap on the
            // second row gives 1 and selects hi.
            selectedPosition = (int) selectedRadioButton.getTag();
            prefChangeListener.onLanguagePrefChange(getSelectedItem());
        }
    }

    private void checkRadioButton(RadioButton button) {
        if (button != null) {
            if (selectedRadioButton != null) {
                selectedRadioButton.setChecked(false);
            }

            button.setChecked(true);
            selectedRadioButton = button;
        }
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LanguagesEnum getSelectedItem() {
        return (selectedPosition != -1) ? languages[selectedPosition] : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The font asset is loaded only when a row is first inflated; recycled rows keep it
            // through the holder.
            convertView = inflater.inflate(R.layout.languages_list_row_layout, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JioType-Medium.ttf"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(languages[position].getLanguageType());
        // Tags are reset on every bind because a recycled row may now show a different position.
        holder.radioButton.setTag(position);
        holder.label.setTag(position);

        // The current code, for example hi, is compared ignoring case with the enum constant name,
        // not with its display text.
        String lang = LocaleManager.getLocale(context);
        if (StringUtils.isNotEmpty(lang) && (lang.equalsIgnoreCase(languages[position].name()) || lang.equalsIgnoreCase(languages[position].name()))) {
            // Checking the row of the current language
            checkRadioButton(holder.radioButton);
        }

        // Listeners are replaced on each bind and capture this holder, so taps read the position
        // tagged at the latest bind.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(holder);
            }
        });

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(holder);
            }
        });

        return convertView;
    }

    /**
     * To hold language row items
     */
    private class ViewHolder {
        private RadioButton radioButton;
        private TextView label;
    }

    /**
     * Interface to communicate between Adaptor and View.
     */
    public interface ILanguagePrefChange {
        void onLanguagePrefChange(LanguagesEnum language);
    }
}
