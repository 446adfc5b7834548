package com.melvevia.bharatrecharge.Util;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's current version from its app store page into newVersion, which Home compares
 * with the installed versionName.
 */
public class GooglePlayStoreAppVersionNameLoader extends AsyncTask<String, Void, String> {

    public static String newVersion = "";

    @Override
    protected String doInBackground(String... packageName) {
        try (InputStream in = new URL(ApplicationConstant.INSTANCE.baseUrl + "/store/apps/details?id=" + packageName[0]).openStream()) {
            Matcher m = Pattern.compile("softwareVersion\">([^<]+)<").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            if (m.find()) {
                newVersion = m.group(1).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newVersion;
    }
}
