// Stand-in for the country calling-code picker view: shows the chosen code (Singapore, +65, to begin with); a
// click opens a list of countries (data from libphonenumber) and picking one tells the OnCountryChangeListener.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private static final String DEFAULT_REGION = "SG";
    private final String defaultCode;
    private String selectedCode;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is fixed to Singapore and no XML attribute is read, while the library's
        // picker can take its default country from attributes such as ccp_defaultNameCode.
        defaultCode = String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(DEFAULT_REGION));
        selectedCode = defaultCode;
        setText("+" + selectedCode);
        setClickable(true);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getDefaultCountryCode() {
        return defaultCode;
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + defaultCode;
    }

    public String getSelectedCountryCode() {
        return selectedCode;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        showCountries();
        return true;
    }

    private void showCountries() {
        final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        final List<String> regions = new ArrayList<>(util.getSupportedRegions());
        regions.sort((a, b) -> new Locale("", a).getDisplayCountry().compareTo(new Locale("", b).getDisplayCountry()));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            String region = regions.get(i);
            labels[i] = new Locale("", region).getDisplayCountry() + " (+" + util.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext()).setTitle("Select country").setItems(labels, (dialog, which) -> {
            selectedCode = String.valueOf(util.getCountryCodeForRegion(regions.get(which)));
            setText("+" + selectedCode);
            if (listener != null) {
                listener.onCountrySelected();
            }
        }).show();
    }

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }
}
