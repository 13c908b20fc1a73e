/*
 * Parses dates in the "/Date(ms)/" form or in plain text and reformats them. It also turns objects
 * into field maps, sets up WebViews and starts the file picker. convertDate and convertLongDate
 * both go through format and parse, and return the input unchanged when it cannot be parsed.
 * onPickPhoto and onPickDoc both go through pick; the request codes above tell their results
 * apart.
 */
package com.normelia.moa.uitils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normelia.moa.picker.FilePickerActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUtil {
    // 选择附件的请求码与返回的路径列表名
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    /**
     * Matched with find, so the token may appear anywhere in the string. Any "+zzzz" offset after
     * the digits is ignored, and the number is read as epoch milliseconds.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)");
    /**
     * Anchored at the start of the trimmed text, with the time and seconds optional. Trailing
     * parts such as ".SSS" or a zone are ignored.
     */
    private static final Pattern TEXT_DATE = Pattern.compile("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");

    // 接受 "/Date(毫秒[+zzzz])/"、"yyyy-MM-dd'T'HH:mm:ss[.SSS]"、"yyyy-MM-dd HH:mm[:ss]"、"yyyy-MM-dd"（也可用/分隔），其它返回null
    private static Calendar parse(String date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        Matcher m = JSON_DATE.matcher(date);
        if (m.find()) {
            calendar.setTimeInMillis(Long.parseLong(m.group(1)));
            return calendar;
        }
        m = TEXT_DATE.matcher(date.trim());
        if (m.find()) {
            // clear() zeroes every field, including milliseconds, which set() does not touch.
            // Months are shifted down by one because Calendar counts from 0, so "2" becomes index
            // 1. The default lenient Calendar rolls out-of-range values over, so month 13 becomes
            // January of the next year.
            calendar.clear();
            calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                    m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
            return calendar;
        }
        return null;
    }

    private static String format(String date, String pattern) {
        Calendar calendar = parse(date);
        // Unparsable input, null included, is returned as is, so convertDate(null) gives null.
        if (calendar == null) return date;
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * 日期：yyyy-MM-dd，无法识别时原样返回
     */
    public static String convertDate(String date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 日期时间：yyyy-MM-dd HH:mm:ss，无法识别时原样返回
     */
    public static String convertLongDate(String date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Only null counts as empty; zero does not.
     */
    public static boolean isNullOrEmpty(Integer value) {
        return value == null;
    }

    /**
     * 对象字段（含父类）转为Map，去掉值为null的字段与静态字段
     */
    public static Map<String, Object> objectToMap(Object obj) {
        Map<String, Object> map = new HashMap<>();
        if (obj == null) return map;
        // Walks from the object's class up to, but not including, Object. The containsKey check
        // lets a subclass field win over a superclass field of the same name. Static and synthetic
        // fields and null values are left out. A field that cannot be read is skipped after its
        // stack trace is printed.
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName()))
                    continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public static void onPickPhoto(Activity activity, ArrayList<String> selected, int maxCount) {
        pick(activity, FilePickerActivity.TYPE_PHOTO, selected, maxCount, REQUEST_CODE_PHOTO);
    }

    public static void onPickDoc(Activity activity, ArrayList<String> selected, int maxCount) {
        pick(activity, FilePickerActivity.TYPE_DOC, selected, maxCount, REQUEST_CODE_DOC);
    }

    /**
     * The selected paths and maxCount go to the picker as extras. The result comes back to the
     * calling activity's onActivityResult with the given request code.
     */
    private static void pick(Activity activity, int type, ArrayList<String> selected, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_TYPE, type);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selected);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
