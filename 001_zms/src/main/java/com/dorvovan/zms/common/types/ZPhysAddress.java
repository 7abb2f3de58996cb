package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.util.StringTokenizer;

public class ZPhysAddress extends ZBinaryString
{
    static final long serialVersionUID = 98998214852844999L;

    /**
     * Constructs a ZPhysAddress object with a radix of 16.
     * 
     * @param attrName The attribute name.
     */

    public ZPhysAddress(String attrName)
    {
        // Empty value, separator, and defaults with radix 16; what each argument means is set by
        // the ZBinaryString constructor.
        super(attrName, "", "", "", 0, 16);
    }

    /**
     * Constructs a ZPhysAddress object, given another ZPhysAddress to copy data from.
     * 
     * @param obj The ZPhysAddress to copy.
     */
    public ZPhysAddress(ZPhysAddress obj)
    {
        super(obj);
    }

    /**
     * @param min
     *            Not used.
     * @param max
     *            Not used.
     * @return A Boundary whose state tells whether the current value is valid.
     */
    public final Boundary validateRange(String min, String max)
    {
        Boundary bval = new Boundary();
        // The min and max arguments are ignored; validity comes only from isValid on the current
        // value, and a failure always gives state 1.
        boolean valid = isValid(getCurrentValue());
        if (valid)
            bval.setState(Boundary.SUCCESS);
        else
            bval.setState(Boundary.FAILED);

        return bval;
    }

    /**
     * @return A clone of this ZPhysAddress.
     */
    public Object clone()
    {
        return new ZPhysAddress(this);
    }

    /**
     * Translate physAddress into the OCT format required by GET of the NWS.
     * 
     * @return The MAC address, as a <code>String</code>. in the OCT format required by GET by the NWS.
     */
    public String getValueAsOctString()
    {
        return ZBinaryString.convertHexToOctFormat(currentValue);
    }

    /**
     * @param binStr
     *            The raw address bytes, as an ISO-8859-1 <code>String</code>.
     */
    public void setValueForNWS(String binStr)
    {
        try
        {
            // ISO-8859-1 maps each char 0 to 255 onto one byte, so raw address bytes come through
            // unchanged. A null argument is caught and only logged.
            setCurrentValue(ZBinaryString.binToBinDisp(binStr.getBytes("iso-8859-1"), getSeparator(), getRadix()));
        }
        catch (Exception ex)
        {
            Debug.katch("PerformanceService", ex);
        }
    }

    /**
     * Append a zero before a single digit i-e 0a:0a:0a:0a:0a:a as 0a:0a:0a:0a:0a:0a.
     */
    public void setCurrentValueToAbsloute()
    {
        // Seventeen characters is six two-digit hex groups plus five colons, taken to be already
        // in full form.
        if (currentValue.length() == 17)
        {
            return;
        }
        // Empty tokens are skipped, so "a::b" becomes "0a:0b".
        StringTokenizer tokenList = new StringTokenizer(currentValue, ":");
        String token = null;
        String absAddress = "";
        while (tokenList.hasMoreTokens())
        {
            token = tokenList.nextToken();
            // Only single-digit groups are padded; "0a:0a:0a:0a:0a:a" becomes "0a:0a:0a:0a:0a:0a".
            if (token.length() == 1)
            {
                token = new StringBuffer().append("0").append(token).toString();
            }
            absAddress = new StringBuffer().append(absAddress).append(token).append(":").toString();
        }
        // Drop the trailing separator, if any token was appended.
        currentValue = absAddress.length() == 0 ? absAddress : absAddress.substring(0, absAddress.length() - 1);
    }

}
