package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;

/**
 * This class contains the translation routines common to all Ds3
 * cards. It primarily retrieves the line type from the card update
 * data.
 * 
 */
public abstract class CSSDs3CardTR extends CSSCardTR
{
    /**
     * Constructor must be passed the card update data and
     * the dorvovan card type.
     * 
     * @param update    The card update data.
     * @param cardType  The Dorvovan card type.
     * @param objectType The object type.
     * @exception CSSException
     */
    protected CSSDs3CardTR(CSSActiveUpdateData update,
                           int cardType, 
                           String objectType)
        throws CSSException
    {
        super(update, cardType, objectType);
    }

    /**
     * The base call is made for its side effects only; its return value is replaced by the card
     * type string.
     */
    protected String getObjectType(StringTokenizer tokens)
        throws CSSException
    {
        String objectType = null;
        super.getObjectType(tokens);
        objectType = getCardTypeStr();
        Debug.trace("ConfigSyncService", 3, "CSS--- " + 
                    "updated object is " + objectType);
        return objectType;
    }

    /** 
     * Retrieves the Ds3 Card Line Type
     */
    protected int getDs3LineType()
        throws CSSException
    {
        // The system-level attribute takes precedence over cardLineType. A non-numeric value
        // throws NumberFormatException.
        String lineTypeStr = recordData.getAttributeValue("dorvovanSysCardLineType");
        if (lineTypeStr == null)
        {
            lineTypeStr = recordData.getAttributeValue("cardLineType");
        }
        if (lineTypeStr == null)
        {
            throw new CSSException("CSS_LINE_TYPE_ATTR_NOT_FOUND");
        }        
        return Integer.parseInt(lineTypeStr);
    }

    /**
     * Retrieves the Card Type String.
     *
     * @returns The dorvovan card type string.
     * @exception CSSException    if unknown card type / line type
     */
    protected abstract String getCardTypeStr()
        throws CSSException;


}
