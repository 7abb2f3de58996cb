/*
 * Builds and reads back a date prefix of the form year_Mon_day_ for file names, and orders file
 * names by the date in such a prefix. getPrependDayString writes the prefix from the current date
 * using getMonthShortName. getTime reads it back field by field, mapping the month text through
 * convMonthNameToInt, and sortFilenamesByDate uses getTime as its sort key. Month text must match
 * the three-letter names exactly, since both mappings compare plain strings.
 */
package com.dorvovan.zms.common.utils;

import java.util.Calendar;
import java.util.Vector;

public class CalendarUtil {
    /**
     * Return a "year_Mon_day_" prefix for the current date.
     */
    public static final String getPrependDayString() {
        Calendar gcal = Calendar.getInstance();
        StringBuffer buf = new StringBuffer();
        buf.append(gcal.get(Calendar.YEAR)).append("_");
        buf.append(getMonthShortName()).append("_");
        buf.append(gcal.get(Calendar.DAY_OF_MONTH)).append("_");
        return buf.toString();
    }

    /**
     * Return the short name of the current month. 
     */
    public static final String getMonthShortName() {
        // Each branch matches one of the twelve Calendar month constants; the Jan default covers
        // any value outside them.
        String mname = "Jan";
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        //Calendar's month values: Jan=0,...,Dec=11
        if (
            (Calendar.JANUARY == month)) {
            mname = "Jan";
        } else if ((Calendar.FEBRUARY == month)) {
            mname = "Feb";
        } else if ((Calendar.MARCH == month)) {
            mname = "Mar";
        } else if ((Calendar.APRIL == month)) {
            mname = "Apr";
        } else if ((Calendar.MAY == month)) {
            mname = "May";
        } else if ((Calendar.JUNE == month)) {
            mname = "Jun";
        } else if ((Calendar.JULY == month)) {
            mname = "Jul";
        } else if ((Calendar.AUGUST == month)) {
            mname = "Aug";
        } else if ((Calendar.SEPTEMBER == month)) {
            mname = "Sep";
        } else if ((Calendar.OCTOBER == month)) {
            mname = "Oct";
        } else if ((Calendar.NOVEMBER == month)) {
            mname = "Nov";
        } else if ((Calendar.DECEMBER == month)) {
            mname = "Dec";
        }
        return mname;
    }

    /**
     * Return the integer value for a Month (0=Jan ...11=Dec)
     */
    public static final int convMonthNameToInt(String name) {
        // Matching is case-sensitive and name must not be null; any other text leaves -1, which
        // getTime treats as an unparseable name.
        int month = -1;
        if ((name.equals("Jan"))) {
            month = 0;
        } else if ((name.equals("Feb"))) {
            month = 1;
        } else if ((name.equals("Mar"))) {
            month = 2;
        } else if ((name.equals("Apr"))) {
            month = 3;
        } else if ((name.equals("May"))) {
            month = 4;
        } else if ((name.equals("Jun"))) {
            month = 5;
        } else if ((name.equals("Jul"))) {
            month = 6;
        } else if ((name.equals("Aug"))) {
            month = 7;
        } else if ((name.equals("Sep"))) {
            month = 8;
        } else if ((name.equals("Oct"))) {
            month = 9;
        } else if ((name.equals("Nov"))) {
            month = 10;
        } else if ((name.equals("Dec"))) {
            month = 11;
        }
        return month;
    }
    
    public static long getTime(String filename){
        long time = 0;
        try{
            int x=0;
            // Each field runs from x up to the next underscore; a missing underscore returns 0,
            // and a non-numeric year or day makes parseInt throw, which the catch also turns into
            // 0.
            int y=filename.indexOf("_");
            if(y <= 0){
               return time;
            }
            String str=filename.substring(x, y);
            int year=Integer.parseInt(str);
            x=y+1;
            y=filename.indexOf("_", x);
            if(y <= 0){
               return time;
            }
            str=filename.substring(x, y);
            int month=convMonthNameToInt(str);
            // An unknown month forces y to -1 so the same early return as a missing underscore
            // applies.
            if(month >= 0){
                x=y+1;
                y=filename.indexOf("_", x); 
            }else
                y=-1;
            if(y <= 0){
                return time;
            }
            str=filename.substring(x, y);
            int day=Integer.parseInt(str);
            // Only year, month and day are set, so the time-of-day fields keep the current time
            // and two calls for one name can return different values.
            Calendar fcal = Calendar.getInstance();
            fcal.set(year, month, day);
            time = fcal.getTime().getTime();
        }catch(Exception e){
           time=0;
        }
        return time;
    }
    
    /**
     * Insertion sort on parsed times: namelist and timelist stay parallel and in ascending order,
     * and a new name goes before the first entry with a strictly later time. Equal times therefore
     * keep input order, and unparseable names (time 0) come first. For times 5, 3, 8: 5 is added,
     * 3 stops the scan at j=0 and is inserted there, and 8 is appended, giving 3, 5, 8.
     */
    public static final String[] sortFilenamesByDate(String[] filenames){
        if(null == filenames || filenames.length == 0)return filenames;
        int count=filenames.length;
        String[] filelist=new String[count];
        Vector namelist=new Vector(count);
        Vector timelist=new Vector(count);
        String name=filenames[0];
        long time = getTime(name);
        namelist.addElement(name);
        timelist.addElement(new Long(time));
        for(int i=1; i<count; ++i){
            name=filenames[i];
            time = getTime(name);
            // The lists hold i entries here, so index i-1 is the latest time; names at least that
            // late are appended without scanning.
            long oldTime = ((Long)timelist.elementAt(i-1)).longValue();
            if(time < oldTime){
                int j=0;
                for(j=0; j<timelist.size(); ++j){
                    oldTime = ((Long)timelist.elementAt(j)).longValue();
                    if(time < oldTime)break;
                }
                timelist.insertElementAt(new Long(time), j);
                namelist.insertElementAt(name, j);
            }else{
                timelist.addElement(new Long(time));
                namelist.addElement(name);
            }
        }
        for(int i=0; i<count; ++i){
            filelist[i]=(String)namelist.elementAt(i);
        }
        return filelist;
    }
    
}
