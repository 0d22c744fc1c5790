/*
 * Applies the language picked in the splash spinner: it saves the code, switches the app resources
 * to that locale, relabels the splash controls and starts the update check. Only position 1 ("ar")
 * and position 2 ("en") act; position 0, which a spinner reports for its initial selection, and
 * any other position do nothing.
 */
package com.draleren.systems.discoverdhofar;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    final SplashActivity activity;

    LanguageSelectedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 1) {
            this.activity.language = "ar";
            // The language field is set first because both saveLanguage and the Locale below read
            // it.
            this.activity.saveLanguage(this.activity.language);
            Resources res = this.activity.context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // Setting the configuration's locale and calling updateConfiguration makes later
            // getString calls on these resources return the chosen language's strings.
            conf.locale = new Locale(this.activity.language.toLowerCase());
            res.updateConfiguration(conf, dm);
            System.out.print(this.activity.language);
            // The flag is cleared and the picker hidden before the check starts.
            this.activity.setFirstTimeFlag(false);
            this.activity.languageSpinner.setVisibility(View.GONE);
            // Labels are reset after the configuration update so they come out in the new
            // language.
            this.activity.updateText.setText(this.activity.getResources().getString(R.string.checkUpdates));
            this.activity.retryButton.setText(this.activity.getResources().getString(R.string.btnretry));
            this.activity.cancelButton.setText(this.activity.getResources().getString(R.string.txtCancel));
            // The status text and spinner show while checkForUpdates runs.
            this.activity.updateText.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.checkForUpdates();
        } else if (position == 2) {
            // Same sequence as position 1 with "en"; here the retry label is set before the status
            // text, which does not change the result.
            this.activity.language = "en";
            this.activity.saveLanguage(this.activity.language);
            Resources res2 = this.activity.context.getResources();
            DisplayMetrics dm2 = res2.getDisplayMetrics();
            Configuration conf2 = res2.getConfiguration();
            conf2.locale = new Locale(this.activity.language.toLowerCase());
            res2.updateConfiguration(conf2, dm2);
            System.out.print(this.activity.language);
            this.activity.setFirstTimeFlag(false);
            this.activity.languageSpinner.setVisibility(View.GONE);
            this.activity.retryButton.setText(this.activity.getResources().getString(R.string.btnretry));
            this.activity.updateText.setText(this.activity.getResources().getString(R.string.checkUpdates));
            this.activity.cancelButton.setText(this.activity.getResources().getString(R.string.txtCancel));
            this.activity.updateText.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.checkForUpdates();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
