package com.dorvovan.zms.css.CssParser.common;

/**
 * 
 * Tags define various constant value for css process purpose.
 * similar to the constant definition sessions in C++/C.
 * It includes tags defined in css formmat, middle action define
 * in process, and default version value.  
 *
 */
public class Tags {
    /**
     * These markers and action words must match the CSS file text exactly as written here.
     */
    public static final String BEGIN_RECORD = "#BeginRecord";
    public static final String END_RECORD = "#EndRecord";
    public static final String BEGIN_INSTANCE = "#BeginInstance";
    public static final String END_INSTANCE = "#EndInstance";
    public static final String END_FILE = "#EndFile";
    public static final String ADD = "add";
    public static final String DELETE = "delete";
    public static final String MODIFY = "modify";
    public static final String VERSION = "#Version";
    
    /**
     * Must stay parseable by Float.valueOf, since RecordSet.setVersion parses version strings that
     * way.
     */
    public static final String DEFAULT_VERSION = "1.0";

    /**
     * These serve as suffixes for syntax-error messages.
     */
    public static final String HEAD_SECTION = "Head Section";
    public static final String INSTANCE_ATTR = "Instance Attributes";
}
