package com.dorvovan.zms.ats.utils;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A property file of a directory, as name/value rows for the property editor:
 * the rows are read once and kept as the baseline that changes are told from.
 */
public class ATSPropertyFile {
    private final File file;
    private final Properties properties = new Properties();

    public ATSPropertyFile(String dirName, String fileName) {
        file = new File(dirName, fileName);
        try {
            InputStream in = new FileInputStream(file);
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            CZFWLog.addException("Cannot read property file " + file, e);
        }
    }

    /**
     * @return the properties as rows (Vector of name and value), sorted by name.
     */
    public Vector getPropertyRows() {
        Vector rows = new Vector();
        Iterator i = new TreeSet(properties.keySet()).iterator();
        while (i.hasNext()) {
            String name = (String) i.next();
            Vector row = new Vector(2);
            row.addElement(name);
            row.addElement(properties.getProperty(name));
            rows.addElement(row);
        }
        return rows;
    }

    /**
     * @return true if value differs from the value the file held for name.
     */
    public boolean isThisPropertyChanged(Object name, Object value) {
        String old = properties.getProperty(String.valueOf(name));
        return (old == null) ? (value != null) : !old.equals(String.valueOf(value));
    }

    /**
     * Writes the rows (Vector of name and value) to the file; they become the new baseline.
     */
    public void savePropertyRows(Vector rows) {
        Properties p = new Properties();
        for (int i = 0; i < rows.size(); i++) {
            Vector row = (Vector) rows.elementAt(i);
            p.setProperty(String.valueOf(row.elementAt(0)), String.valueOf(row.elementAt(1)));
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
            properties.clear();
            properties.putAll(p);
        } catch (IOException e) {
            CZFWLog.addException("Cannot write property file " + file, e);
        }
    }
}
