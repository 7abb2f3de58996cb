package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;

/**
 * This class contains the translation routines common to all Ds1
 * cards. It primarily retrieves the line type from the card update
 * data.
 * 
 */
public abstract class CSSDs1CardTR extends CSSCardTR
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
    protected CSSDs1CardTR(CSSActiveUpdateData update,
                                         int cardType, 
                                         String objectType)
        throws CSSException
    {
        super(update, cardType, objectType);
    }

    /**
     * The base call is made for its side effects only; its return value is discarded and the
     * subclass's card type string is returned instead.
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
     * Retrieves the Ds1 Card Line Type
     */
    protected int getDs1LineType()
        throws CSSException
    {
        // The system-level attribute takes precedence; the plain card attribute is only consulted
        // when it is absent.
        String lineTypeStr = recordData.getAttributeValue("dorvovanSysCardLineType");
        if (lineTypeStr == null)
        {
            lineTypeStr = recordData.getAttributeValue("cardLineType");
        }
        if (lineTypeStr == null)
        {
            throw new CSSException("CSS_LINE_TYPE_ATTR_NOT_FOUND");
        }
        // A present but non-numeric value throws NumberFormatException rather than CSSException.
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
