/*
 * Declares a fixed set of shared VersionString constants, each built once when the class is
 * initialized from a literal string of dot-separated parts. The fields are public static final, so
 * callers share these instances instead of building their own, and nothing in the class parses or
 * compares the strings itself. The literals do not all have the same shape: most have four parts,
 * some have three or two, one starts with letters, and the last has five, so the string, not the
 * field name, is the value to trust.
 */
package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.types.VersionString;

/**
 * Known device software version strings.
 */
public class ZMSDeviceVersions {

    public static final VersionString VERSION_0_0     = new VersionString("0.0.0.0");
    public static final VersionString VERSION_1_0     = new VersionString("1.0.0.0");
    public static final VersionString VERSION_1_1     = new VersionString("1.1.0.0");
    public static final VersionString VERSION_1_2     = new VersionString("1.2.0.0");
    public static final VersionString VERSION_1_3     = new VersionString("1.3.0.0");
    public static final VersionString VERSION_1_4     = new VersionString("1.4.0.0");
    public static final VersionString VERSION_1_5     = new VersionString("1.5.0.0");
    public static final VersionString VERSION_1_6   = new VersionString("1.6.0.0");
    public static final VersionString VERSION_1_6_2   = new VersionString("1.6.2.0");
    public static final VersionString VERSION_1_6_4_300   = new VersionString("1.6.4.300");
    public static final VersionString VERSION_1_7     = new VersionString("1.7.0.0");
    public static final VersionString VERSION_1_8     = new VersionString("1.8.0.0");
    public static final VersionString VERSION_1_9     = new VersionString("1.9.0.0");
    public static final VersionString VERSION_1_9_1     = new VersionString("1.9.1.0");
    public static final VersionString VERSION_1_10     = new VersionString("1.10.0.0");
    public static final VersionString VERSION_1_10_0_15 = new VersionString("1.10.0.15");
    
    public static final VersionString VERSION_1_11 = new VersionString("1.11.0.0");
    public static final VersionString VERSION_1_11_0_110 = new VersionString("1.11.0.110");
    public static final VersionString VERSION_1_11_0_112 = new VersionString("1.11.0.112");
    public static final VersionString VERSION_1_11_0_116 = new VersionString("1.11.0.116");
    public static final VersionString VERSION_1_11_0_118 = new VersionString("1.11.0.118");
    public static final VersionString VERSION_1_11_0_122 = new VersionString("1.11.0.122");
    public static final VersionString VERSION_1_11_2_210 = new VersionString("1.11.2.210");
    public static final VersionString VERSION_1_11_2_215 = new VersionString("1.11.2.215");
    public static final VersionString VERSION_1_11_2_221 = new VersionString("1.11.2.221");
    public static final VersionString VERSION_1_11_4_209 = new VersionString("1.11.4.209");
  
    public static final VersionString VERSION_1_12     = new VersionString("1.12.0.0");
    public static final VersionString VERSION_1_12_0_104 = new VersionString("1.12.0.104");
    public static final VersionString VERSION_1_12_1_100     = new VersionString("1.12.1.100");
    public static final VersionString VERSION_1_12_1_108     = new VersionString("1.12.1.108");
    public static final VersionString VERSION_1_12_1_110     = new VersionString("1.12.1.110");
    public static final VersionString VERSION_1_12_1_113     = new VersionString("1.12.1.113");
    public static final VersionString VERSION_1_12_1_114     = new VersionString("1.12.1.114");
    public static final VersionString VERSION_1_12_3_108 = new VersionString("1.12.3.108");
    public static final VersionString VERSION_1_13     = new VersionString("1.13.0.0"); 
    public static final VersionString VERSION_1_13_0_139 = new VersionString("1.13.0.139");
    public static final VersionString VERSION_1_13_1 = new VersionString("1.13.1");
    public static final VersionString VERSION_1_13_2 = new VersionString("1.13.2");
    public static final VersionString VERSION_1_13_2_302 = new VersionString("1.13.2.302");
    public static final VersionString VERSION_1_13_2_307 = new VersionString("1.13.2.307");
    public static final VersionString VERSION_1_13_2_310 = new VersionString("1.13.2.310");
    public static final VersionString VERSION_1_13_3 = new VersionString("1.13.3");
    public static final VersionString VERSION_1_14     = new VersionString("1.14.0.0");
    public static final VersionString VERSION_1_14_1     = new VersionString("1.14.1");
    public static final VersionString VERSION_1_14_2     = new VersionString("1.14.2");
    public static final VersionString VERSION_1_15     = new VersionString("1.15.0.0");
    public static final VersionString VERSION_1_15_1_319     = new VersionString("1.15.1.319");
    public static final VersionString VERSION_1_16 = new VersionString("1.16.0.0");
    public static final VersionString VERSION_1_16_1_310 = new VersionString("1.16.1.310");
    public static final VersionString VERSION_1_16_2 = new VersionString("1.16.2");
    public static final VersionString VERSION_1_16_2_33 = new VersionString("1.16.2.33");
    public static final VersionString VERSION_1_16_2_113 = new VersionString("1.16.2.113");
    public static final VersionString VERSION_1_16_3 = new VersionString("1.16.3");
    public static final VersionString VERSION_1_16_3_120 = new VersionString("1.16.3.120");
    public static final VersionString VERSION_1_16_4_101 = new VersionString("1.16.4.101");
    public static final VersionString VERSION_1_16_4_106 = new VersionString("1.16.4.106");
    public static final VersionString VERSION_1_16_4_204 = new VersionString("1.16.4.204");
    public static final VersionString VERSION_1_16_4_300 = new VersionString("1.16.4.300");
    public static final VersionString VERSION_2_0 = new VersionString("2.0.0.0");
    public static final VersionString VERSION_2_0_117 = new VersionString("2.0.117");
    public static final VersionString VERSION_2_0_118 = new VersionString("2.0.118");
    public static final VersionString VERSION_2_0_120 = new VersionString("2.0.120");
    /**
     * "2.1" has only two parts, the fewest of any numeric literal here.
     */
    public static final VersionString VERSION_2_1 = new VersionString("2.1");
    public static final VersionString VERSION_2_1_3 = new VersionString("2.1.3");
    public static final VersionString VERSION_2_1_4 = new VersionString("2.1.4");
    public static final VersionString VERSION_2_1_104 = new VersionString("2.1.0.104");
    public static final VersionString VERSION_2_1_214 = new VersionString("2.1.0.214");
    public static final VersionString VERSION_2_1_3_100 = new VersionString("2.1.3.100");
    public static final VersionString VERSION_2_1_3_101 = new VersionString("2.1.3.101");
    public static final VersionString VERSION_2_1_3_205 = new VersionString("2.1.3.205");
    public static final VersionString VERSION_2_2 = new VersionString("2.2");
    public static final VersionString VERSION_2_2_1_005 = new VersionString("2.2.1.005");
    public static final VersionString VERSION_2_2_1_138 = new VersionString("2.2.1.138");
    public static final VersionString VERSION_2_2_1_143 = new VersionString("2.2.1.143");
    public static final VersionString VERSION_2_2_1_200 = new VersionString("2.2.1.200");
    public static final VersionString VERSION_2_2_1_203 = new VersionString("2.2.1.203");
    public static final VersionString VERSION_2_2_1_204 = new VersionString("2.2.1.204");
    public static final VersionString VERSION_2_2_1_305 = new VersionString("2.2.1.305");
    public static final VersionString VERSION_2_2_1_310 = new VersionString("2.2.1.310");
    public static final VersionString VERSION_2_2_1_312 = new VersionString("2.2.1.312");
    public static final VersionString VERSION_2_2_1_400 = new VersionString("2.2.1.400");
    /**
     * This literal is the only one that starts with letters and holds an underscore,
     * "release_2.2", so it is not a plain run of dotted numbers like the other entries.
     */
    public static final VersionString VERSION_RELEASE_2_2 = new VersionString("release_2.2");
    public static final VersionString VERSION_2_3 = new VersionString("2.3");
    public static final VersionString VERSION_2_3_1_001 = new VersionString("2.3.1.001");
    
    /**
     * This literal has five parts, each 32767, the largest value a Java short can hold; no other
     * literal here has more than four parts or a part above 400.
     */
    public static final VersionString VERSION_INFINITY = new VersionString("32767.32767.32767.32767.32767");
}
