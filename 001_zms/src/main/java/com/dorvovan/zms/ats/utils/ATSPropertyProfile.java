package com.dorvovan.zms.ats.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * How the property editor edits one property: its type (0 number, 1 text,
 * 2 choice of values, 3 choice of enumerated values, 4 free text), the range of
 * a number and the values of a choice. The profiles are read from the bundle
 * com.dorvovan.zms.ats.resources.properties.propertyprofile, keys
 * "name.type", "name.min", "name.max", "name.values" (comma separated) and
 * "name.enums" (value=text pairs, comma separated); a property without a
 * profile is text.
 */
public class ATSPropertyProfile {
    public static final int NUMBER = 0;
    public static final int TEXT = 1;
    public static final int COMBO = 2;
    public static final int ENUM = 3;
    public static final int FREE_TEXT = 4;

    private static final String BUNDLE = "com.dorvovan.zms.ats.resources.properties.propertyprofile";

    private final String name;

    public ATSPropertyProfile(String name) {
        this.name = name;
    }

    public int getType() {
        return getInt("type", TEXT);
    }

    public int getMinimum() {
        return getInt("min", Integer.MIN_VALUE);
    }

    public int getMaximum() {
        return getInt("max", Integer.MAX_VALUE);
    }

    public String[] getComboValues() {
        String values = get("values");
        if (values == null) {
            return new String[0];
        }
        StringTokenizer st = new StringTokenizer(values, ",");
        String[] result = new String[st.countTokens()];
        for (int i = 0; i < result.length; i++) {
            result[i] = st.nextToken().trim();
        }
        return result;
    }

    public Map getEnumsMap() {
        Map map = new HashMap();
        String enums = get("enums");
        if (enums != null) {
            StringTokenizer st = new StringTokenizer(enums, ",");
            while (st.hasMoreTokens()) {
                String pair = st.nextToken();
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return map;
    }

    /**
     * Replaces every occurrence of from in s by to.
     */
    public static String replaceString(String s, String from, String to) {
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int i;
        while ((i = s.indexOf(from, start)) >= 0) {
            sb.append(s.substring(start, i)).append(to);
            start = i + from.length();
        }
        sb.append(s.substring(start));
        return sb.toString();
    }

    private int getInt(String key, int dflt) {
        String v = get(key);
        try {
            return (v == null) ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private String get(String key) {
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(name + "." + key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
