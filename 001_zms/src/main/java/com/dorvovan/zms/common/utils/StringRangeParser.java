package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.types.ZBitSet;

import java.util.BitSet;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* A class which has several String Range Parsing methods. The following is a
* list of valid range formats: <ol> <li>Single Value -- dd <li>Range Value --
* dd-ee <li>Multiple Ranges -- ddd,eef,ffg
* <li>Combined Ranges -- dd-ee,ff-gg,hh
* </ol>
* where dd represents a decimal digit in its non-octal string format,
* left justified with or without leading zeros.
* @see              java.util.StringTokenizer
*/  
public class StringRangeParser
{
    /**
    * <p>Creates a String to the proper String Range Representation that takes
    * the form of a single String with only one value or a range value in the
    * form: min - max.
    * @param min int
    * @param max int
    * @return the String containing the proper String Range Represetation.
    */
    public static String createRange(int min, int max) {
      // For min 3 and max 7 the result is "3-7"; when min equals max, only "3" is returned.
      String str = null;
    
      if (min != max) {
        StringBuffer buf = new StringBuffer();
        buf.append(min).append("-").append(max);
        str = buf.toString();
      } else {
        str = Integer.toString(min);
      }
      return str;
    }

    /**
    * Removes the specified value from the String range.  If the specified 
    * value does not exist the range is returned unchanged.  Note: the value
    * must be greater or equal than the starting value of the range in order
    * for anything to happen.
    */
    public static String removeValueFromRange(int ss, String s) {

        // Null is returned as is. A range that does not start with a digit gives minVal -1, and
        // the result is "".
        if (null == s) {
            return s;
        }
        String str = s.trim();
        StringBuffer buf = new StringBuffer(str.length());

        int minVal = getMinValue(str);
    
        // Values below the first number of the range are never looked for, so the range is
        // returned unchanged.
        if (minVal >= 0) { // need to do some work.
            if (ss >= minVal) {

                boolean finished = false;
                int pos      = 0; // current position
                int maxPos   = str.length() - 1;
                boolean needComma = false;
            /*  Parse the String s into a comma delimited String 
            *   for fast random access
            */
                StringTokenizer tokenizer = new StringTokenizer(str, ",");
                while (tokenizer.hasMoreElements() && !finished) {
                    String range = tokenizer.nextToken();
                    // pos moves past this token and its comma, so substring(pos) gives the
                    // untouched rest of the range.
                    pos += range.length() + 1; // +1 => ','

                /*  Check if range represents simple number or range 
                */
                    if (isNumeric(range)) {
                        int val = getValue(range);
                        if (val >= 0) {
                            // Removing 5 from "3,5,7" copies "3", skips "5", then appends ",7" to
                            // give "3,7".
                            if (ss == val) {
                            /*  Optimization - This is the last value in String 
                            *   range. Since the prior String values up to this 
                            *   point have already been copied over we can simply 
                            *   append the remaining String to result and return. 
                            */
                                if (pos <= maxPos) {
                               // join with a comma if necessary
                                    if (needComma) {
                                      buf.append(",");
                                    }
                                    buf.append(str.substring(pos));
                                }
                                finished = true;
                            }
                        } // else this is not valid so skip it
                    } else {
                        StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
                        while (tokenizer2.hasMoreElements() && !finished) {
                            String num1 = tokenizer2.nextToken();
                            if (tokenizer2.hasMoreElements()) {
                                String num2 = tokenizer2.nextToken();
                                int min = getValue(num1);
                                int max = getValue(num2);
                            //if any number pair is not valid then skip it
                                if (min >= 0 && max >= 0) {
                                    // Removing 5 from "3-7" gives "3-4,6-7", and the rest of the
                                    // string is appended after it.
                                    if (min <= ss && ss <= max) {
                                /*  At this point we have found the range value that 
                                *   contains ss.  Now create new range without ss
                                *   value and add range to result.
                                */
                                        String newRange = createRange(ss, min, max);
                                 // join with a comma if necessary
                                        if (needComma) {
                                            buf.append(",");
                                        }
                                        buf.append(newRange);
                                    /*  Optimization - This is the last value in String 
                                    *   range. Since the prior String values up to this 
                                    *   point have already been copied over we can simply 
                                    *   append the remaining String to result and return. 
                                    */
                                    if (pos <= maxPos) {
                                        buf.append(",").append(str.substring(pos));
                                     }
                                     finished = true;
                                    }
                                }
                            }
                        }
                    } // end check for simpe number
                /*  Note this only copies over the String range a single 
                *   value or range at a time.
                */
                    if (!finished) {
                 // join with a comma if necessary
                        if (needComma) {
                            buf.append(",");
                        }
                        // A token that does not contain ss is copied unchanged, including any
                        // invalid tokens.
                        buf.append(range);
                        needComma = true;
                    }
                } // end while looping over ranges
                str = buf.toString();
            }
        } else {
            str = "";
        }
        return str;
    }

    /**
    * @param values a {@link java.util.Vector Vector} of values of type 
    *               <code>int</code> that will be converted into a 
    *               comma separated numeric range.
    */
    public static String createRange(Vector values) {
        // The values must be ascending Integers; an empty Vector throws
        // ArrayIndexOutOfBoundsException.
        StringBuffer range = new StringBuffer();

        int value = ((Integer)values.get(0)).intValue();
        range.append(value);

        int startValue = value;
        int prevValue;
        for (int i=1;i<values.size();i++) {
            prevValue = value;
            value = ((Integer)values.get(i)).intValue();
            // For 1,2,3,5,7,8 the runs break at 5 and 7, giving "1-3,5,7-8".
            if (value != (prevValue+1)) {
                if (startValue != prevValue) {
                    range.append("-").append(prevValue);
                }
                range.append(",").append(value);
                startValue = value;
            }
        }
        if (startValue != value) {
            range.append("-").append(value);
        }
        return range.toString();
    }

    /**
    * <p>Creates a String to the proper String Range Representation that takes
    * the form of a single String with only one value or a range value in the
    * form: min - max.
    * @param s int
    * @param min int
    * @param max int
    * @return the String containing the proper String Range Represetation.
    */
    private static String createRange(int s, int min, int max) {
        StringBuffer buf = new StringBuffer();
    /*  We need to deal with the range case and the single numeric value
    *   case; if the value is not a range then return the representation of 
    *   a single numeric value.
    */
        if (min == s) { // right = x | s,
            // Removing 3 from 3-5 gives "4-5"; removing 3 from 3-4 gives "4".
            int newMin = s+1;
            if (newMin < max) {
                buf.append(newMin).append("-").append(max);
            } else {
                buf.append(max);
            }
        } else if (max == s) { // right = x-s
            int newMax = s-1;
            if (min < newMax) {
                buf.append(min).append("-").append(newMax);
            } else {
                buf.append(min);
            }
        } else { // s-1 > min && s+1 < max => right=  x-min,s+1-y

            // Removing 5 from 4-6 gives "4,6"; removing 5 from 2-9 gives "2-4,6-9".
            int x = s-1;
            if (min < x) {
                buf.append(min).append("-").append(x).append(",");
            } else {
                buf.append(min).append(","); // must be equal so values are not used twice
            }
            int y = s+1;
            if (y < max) {
                buf.append(s+1).append("-").append(max);
            } else {
                buf.append(max);
            }
        }
        return buf.toString();
    }


    /**
    * For the given String range string s return it's minimum value. The 
    * following is a list of valid range formats: <ol> <li>Single Value -- dd 
    * <li>Range Value -- dd-ee <li>Multiple Ranges -- ddd,eef,ffg 
    * <li>Combined Ranges -- dd-ee,ff-gg,hh </ol> where dd represents a decimal 
    * digit in its non-octal string format, left justified with or without 
    * leading zeros.
    * @return the string range valid String representation of minimum value or 
    *         -1 if the range is invalid;
    */
    public static int getMinValue(String s) {
        // Reads the leading run of digits, so "12-20,30" gives 12; an empty string or a leading
        // non-digit gives -1.
        int val = -1;
        if (s != null) {
            String str = s.trim();
            char[] chars = str.toCharArray();
            StringBuffer buf = new StringBuffer();
            for (int i=0;i<chars.length;i++) {
                char c = chars[i];
                if (!Character.isDigit(c)) {
                  break;
                }
                buf.append(c);
            }
            if (buf.length() > 0) {
                val = getValue(buf.toString());
            }
        }
        return val;
    }

    /**
    * For the given String range string s I return it's maximum value. 
    * The format of a s is a list of numeric ranges of the form:
    * <p><code>a,b,c-d,e-f</code><p> I simply return the <code>int</code> 
    * representation of the largest <code>String</code> that is all digits
    * for the given range by using {@link Integer#parseInt(String)}.
    * @param s the <code>String</code> representing the inputed range to
    * search for the maximum value.
    * @return the <code>int</code> representation of the last normal number
    * of the inputed String range, or -1 if the inputted range has no value.
    */
    public static int getMaxValue(String s) {
        int val = -1;
        if (s != null) {
            String str = s.trim();
      
            char[] chars = str.toCharArray();
      
            // Reads the trailing run of digits, so "1,7-11" gives 11; a trailing non-digit makes
            // parseInt fail and the result is -1.
            int index = chars.length;
            for (int i=chars.length-1;i>=0;i--) {
                char c = chars[i];
                if (!Character.isDigit(c)) break;
                index = i;
            }
            val = getValue(str.substring(index));
        }
        return val;
    }

    /**
    * Return the next available value following the old value; -1 if there is a 
    * problem getting the next value.
    * @param old int is the value to compare to any values in the range.
    * @param s String in String Range Representation.
    * @return the <code>int</code> value of the next available value, or -1.
    */
    public static int getNextValue(int old, String s) {
        int val = -1;
        if (null == s) {
            return val;
        }

        // Tokens are checked in order, so the result is the smallest following value only when the
        // range is listed in ascending order.
        int newVal = old + 1;
        boolean finished = false;
    /*  Parse the String s into a comma delimited String 
    *   for fast random access
    */
        StringTokenizer tokenizer = new StringTokenizer(s, ",");
        while (tokenizer.hasMoreElements() && !finished) {
            String range = tokenizer.nextToken();

            if (!isNumeric(range)) {
                // have a range
                StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
                while (tokenizer2.hasMoreElements()) {
                    String num1 = tokenizer2.nextToken();
                    if (tokenizer2.hasMoreElements()) {
                        String num2 = tokenizer2.nextToken();
                        int min = getValue(num1);
                        int max = getValue(num2);
                        // For old 10 and a token "15-20" the result is 15; for a token "8-12" it
                        // is 11.
                        if (min >= newVal) {
                            val = min;
                            finished = true;
                            break;
                        } else if (min < newVal && newVal <= max) {
                            val = newVal;
                            finished = true;
                            break;
                        }
                    }
                } // loop over next range
            } else {
                int num = getValue(range);
                if (num >= newVal) {
                    val = num;
                    finished = true;
                    break;
                }

            }
        }
        return val;
    }


    /**
    * A check method used for validating the range.
    * @param ss int representing the value to check.
    * @param s String containing the valid String range
    * @return a boolean true = <b>contains</b>, otherwise false is returned for
    * this case does not contain value.
    */
    public static boolean containsValue(int ss, String s) {
        boolean valid = false;
        if (null == s) {
            return valid;
        }
        String str = s.trim();
    /*  Parse the String s into a comma delimited String 
    *   for fast random access
    */
        StringTokenizer tokenizer = new StringTokenizer(str, ",");
        while (tokenizer.hasMoreElements() && !valid) {
            String range = tokenizer.nextToken();

            // The check uses parseInt, so "-5" counts as a number and not as a range.
            if (!isNumeric(range)) {
                StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
                while (tokenizer2.hasMoreElements()) {
                    String num1 = tokenizer2.nextToken();
                    if (tokenizer2.hasMoreElements()) {
                        String num2 = tokenizer2.nextToken();
                        int min = getValue(num1);
                        int max = getValue(num2);
                    //if any number pair is not valid then skip it
                        if (min >= 0 && max >= 0) {
                            if (min <= ss && ss <= max) {
                                valid = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                int val = getValue(range);
                if (val >= 0) {
                    if (ss == val) {
                        valid = true;
                        break;
                    }
                } // else this is not valid so skip it
            } // end check for simpe number
        }
        return valid;
    }

    /**
    * A check method used for validating the range.
    * @param s String containing a possible valid numeric String.
    * @return a boolean true if this range is purely numeric, otherwise false.
    */
    public static boolean isNumeric(String s) {
        boolean num = false;
        try {
            // Any Integer.parseInt failure, including null, empty or overflowing input, makes this
            // return false.
            Integer.parseInt(s);
            num = true;
        } catch (Exception e) {
        }
        return num;
    }


    /**
    * A check method used to determine if a range is contigous from a starting 
    * point.  If the starting point exists in the range then I return the count 
    * until the first range stops; otherwise return 0;
    * @return int the int representation of the range count.
    */
    public static int getContiguousRangeCount(int minValue, String rangeStr) {

        int val = 0;

        // getSubRange may return null, and the single-argument overload turns that into 0.
        String str = getSubRange(minValue, rangeStr);
        val = getContiguousRangeCount(str);
        return val;
    }

    /**
    * A check method used to determine if a range is contigous.  If the range is 
    * contigous then I return the size of the range; otherwise return 0;
    * @return int the int representation of the range count.
    */
    public static int getContiguousRangeCount(String rangeStr) {
        int val = 0;
    /*  For the range to be contiguous then it cannot have any commas or spaces
    *   in it.
    */
        if (rangeStr != null) {
            // Only the first '-' is used, so "3-5,9" gives a count of 0 because parseInt fails on
            // "5,9".
            int index = rangeStr.indexOf("-");
            boolean isContiguous = (index > 0);
            if (isContiguous) {
                String num1 = rangeStr.substring(0, index);
                String num2 = rangeStr.substring(index+1);
                int min = getValue(num1);
                int max = getValue(num2);
            /* if any number pair is not valid then skip it */
                if (min >= 0 && max >= 0) {
                    // For "4-9" the count is 9 - 4 + 1 = 6.
                    val = (max - min) + 1;
                }
            } else if (isNumeric(rangeStr)) {
                val = 1;
            }
        }
        return val;
    }

    /**
    * A check method used to determine if a range is contigous from a starting 
    * point.  A subrange is returned.  If the starting point does not exist in 
    * the range then null is returned.
    * @return String the subrange of the range or null.
    */
    public static String getSubRange(int minValue, String rangeStr) {
    
        String str = null;
        if (null == rangeStr) return str;

    /*  Parse the String s into a comma delimited String 
    *   for fast random access
    */
        StringTokenizer tokenizer = new StringTokenizer(rangeStr, ",");
        while (tokenizer.hasMoreElements()) {
            String range = tokenizer.nextToken();

            if (!isNumeric(range)) {
                StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
                while (tokenizer2.hasMoreElements()) {
                    String num1 = tokenizer2.nextToken();
                    if (tokenizer2.hasMoreElements()) {
                        String num2 = tokenizer2.nextToken();
                        int min = getValue(num1);
                        int max = getValue(num2);
                        // If minValue is 6 and a token is "4-9", the result is "6-9".
                        if (min <= minValue && minValue <= max) {
                            str = createRange(minValue, max);
                            break;
                        }
                    }
                }
            } else {
                int val = getValue(range);
                if (minValue == val) {
                    str = range;
                    break;
                } // else this is not valid so skip it
            } // end check for simpe number
        }
        return str;
    }

    /**
    * List the numeric String range in a vector as the corresponding numeric values.
    * Example: the range: "0,2-4,6-10,20,30" will result in a vector of values
    * 0, 2, 3, 4, 6, 7, 8, 9, 10, 20, 30.
    * @param str a String range of the format: a,b,c--d,e--f.
    * @return Vector the vector contain the list of numeric values for the inputed range.
    *         If the inputed range is empty then an empty vector is returned.
    */
    public static Vector parseRange(String str) {
        return parseRange(str, null);
    }

    /**
    * Parse the numeric values into the provided vector as individual tokens from
    * the inputed range wit the list.
    * Example: the range: "0,2-4,6-10,20,30" will result in a vector of values
    * 0, 2, 3, 4, 6, 7, 8, 9, 10, 20, 30.
    * @param str String the range of the format: a,b,c--d,e--f.
    * @param list a Vector ot hold the tokens or null to indicate that you 
    * want a new list returned.
    * @return Vector the list object of numeric values, or the list passed in
    * otherwise an exception is generated.
    */
    public static Vector parseRange(String str, Vector list) {
        if (null == list) {
            list  = new Vector();
        }
        if (str != null) {
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            while (tokenizer.hasMoreElements()) {
                String range = tokenizer.nextToken();

                if (isNumeric(range)) {
                    // A bare negative token such as "-3" is added as -3, because parseInt accepts
                    // it.
                    list.add(new Integer(range));
                } else {
                    StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
                    while (tokenizer2.hasMoreElements()) {
                        String num1 = tokenizer2.nextToken();
                        if (tokenizer2.hasMoreElements()) {
                            String num2 = tokenizer2.nextToken();
                            int min = getValue(num1);
                            int max = getValue(num2);
                            // Reversed pairs such as "9-4" add nothing, because the loop in
                            // addToVector never runs.
                            if (min >= 0 && max >= 0) {
                                addToVector(list, min, max);
                            }
                        }
                    }
                }
            }
        }
    return list;
    }

    /**
    * <p>For the given String return the "normal" value of the enclosed String.
    * If a <code>NumberFormatException</code> is thrown, -1 is returned.
    * @param s String representing a string to convert to its' enclosed numeric 
    * value.
    * @return the int representation of the <code>String</code> passed in, or -1.
    *
    */
    private static int getValue(String s) {
        // -1 doubles as the failure value, so callers cannot tell it apart from a parsed "-1".
        int num = -1;
        try {
            num = Integer.parseInt(s);
        } catch (Exception e) {
            // could be anything
        }
        return num;
    }

    /**
    * Convenience method for adding a range of values to the vector.
    */
    private static void addToVector(Vector vector, int start, int stop) {
        for (int i=start;i<=stop;i++) {
            vector.add(new Integer(i));
        }
    }

    /**
    * Convert a numeric range into the corresponding binary string.
    */
    public static String numericRangeToBinary(String numericRange){

        Vector bits=parseRange(numericRange);

        // BitSet grows past 32 bits when needed; the 32 is only an initial size.
        BitSet bs=new BitSet(32); 

        for(int x=0;x<bits.size();x++){

           bs.set(((Integer)bits.get(x)).intValue());
        }
  	
        return ZBitSet.getBinBitStrFromBitSetStr(bs.toString());		

    }


    /**
    *  <p>Convert a binary string into the corresponding numeric ranges
    * representation.  Note that the first binary number position is the
    * first enumerated value too.
    *
    * Example: Binary    Numeric Range
    *          010101 => 1,3,5
    *          101101 => 0,2-3,5
    * @param binary the String of "1"s and "0"s to be converted.
    * @return String representing the numeric range the inputted binary 
    * represented.
    */
    public static String binaryToNumericRange(String binary) {

        int start = -1; 
        StringBuffer range = new StringBuffer();

        // The loop runs one step past the end so that a run of 1s at the end of the string is
        // still closed off.
        for (int i=0;i<binary.length()+1;i++) {
          // if encountered a bit, then record position
            if (i < binary.length() && binary.charAt(i) == '1') {
                if (start == -1) {
                  start = i;
                }
            } else {
          // Found a zero or end of the string
            if ( i < binary.length() && binary.charAt(i) == '0' || i >= binary.length() ){
                if (start != -1) {
                    if (range.length() != 0) {
                        range = range.append(",");
                    }

                    // For "0110" the run starts at 1 and closes at i = 3, giving "1-2".
                    if (start != i -1) {
                        range = range.append(Integer.toString(start) + 
                                   "-" + Integer.toString(i-1));
                    } else {
                        range = range.append(Integer.toString(i - 1));
                    }
                }
                start = -1;
            }
            }
      }
      return range.toString();
    }

    /**
    * Main method to call for testing of the <code>StringRangeParser</code>.
    */
    public static void main(String[] args) {

        String[] argStr = args;
        if (args.length == 0) {
            // When no arguments are given, a built-in set of sample ranges is used.
            argStr = new String[]{
                "1,3,7-11,15",
                "5-12",
                "10-11",
                "9-10",
                "6,9,11",
                "8,10,12",
                "10-66,1000-1023",
                "10"};
        }

        for (int i=0;i<argStr.length;i++) {

            String str = argStr[i];
            System.out.println("range string{" + str + "}");
            Vector list = parseRange(str);
            System.out.println("list: " + list);
            System.out.println("min value:" + getMinValue(str));
            System.out.println("max value:" + getMaxValue(str));
            System.out.println("contains? " + containsValue(10, str));
            System.out.println("remove result{" +      removeValueFromRange(10, str) + "}");
            System.out.println("next after 10={" + getNextValue(10, str) + "}");
            System.out.println("Test " + i + " complete\n");
        }

        System.out.println("Test binaryToNumericRange");
        String[] testStrs = new String[]{
               "010101", 
               "11011010",
               "11011010111"
            };
        for (int i=0;i<testStrs.length;i++) {
            String numericRange = binaryToNumericRange(testStrs[i]);
            System.out.println(testStrs[i] + " = " + numericRange);
            System.out.println(numericRange + " = " + numericRangeToBinary(numericRange)); 
        }

    }

}
