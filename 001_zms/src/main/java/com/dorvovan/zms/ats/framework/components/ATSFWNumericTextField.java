/*
 * Text field that accepts integers and tests typed text against an inclusive minimum and maximum,
 * which the no-argument constructor sets to the full int range.
 */
package com.dorvovan.zms.ats.framework.components;

import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;

/**
 * Text field with integers.
 */
public class ATSFWNumericTextField extends CZFWNumericTextField {
    private static final long serialVersionUID = 17;

    private int min_val;
    private int max_val;

    public ATSFWNumericTextField() {
        setMinMax(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public ATSFWNumericTextField(int min, int max) {
        setMinMax(min, max);
    }

    public int getMinVal() { return min_val; }

    public int getMaxVal() { return max_val; }

    /**
     * The bounds are stored as given and both ends are inclusive; if min is greater than max,
     * checkRange rejects every value.
     */
    private void setMinMax(int min, int max) {
        min_val = Math.max(min, Integer.MIN_VALUE);
        max_val = Math.min(max, Integer.MAX_VALUE);
    }

    /*
     * Checks that the value is an integer within the minimum and maximum range values.
     */
    public boolean checkRange(String val) {
        // For example, with the range (1, 10), "10" passes, "11" fails, and "abc", an empty string
        // or a number beyond int range all fail because parseInt throws and the catch returns
        // false.
        try {
            int intVal = Integer.parseInt(val);
            if (intVal < min_val || intVal > max_val) {
                return false;
            }
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

}
