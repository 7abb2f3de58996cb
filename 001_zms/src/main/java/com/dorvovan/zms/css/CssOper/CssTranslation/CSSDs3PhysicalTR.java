/*
 * Translates a Ds3_Profile record into a T3, unchannelized T3 or unchannelized E3 physical object.
 * getObjectType looks up the card's Dorvovan type for the record and passes it to the static
 * getDs3InterfaceType, which returns an interface code. It then maps codes 6, 7 and 12 to the
 * three object types. The static overload takes the card type as an argument instead of looking it
 * up.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;

/**
 * Class to translate the configuration in the
 * Ds3_Profile database table into MAU
 * managed objects in the InterActor database.
 */
public class CSSDs3PhysicalTR extends CSSPhysicalTR
{
    public CSSDs3PhysicalTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 30, 0);        
    }

    public boolean isCacheSupported()
    {
        return false;
    }

    protected String getObjectType(StringTokenizer tokens) throws CSSException
    {
        // The base result is replaced: every path below either assigns a type or throws.
        String objectType = super.getObjectType(tokens);
        
        int type = getDs3InterfaceType(recordData, update);
        switch (type)
        {
        case 6: // T3
            objectType = "T3_Physical";
            break;
        case 7: // T3 unchannelized
            objectType = "T3Unchannelized_Physical";
            break;
        case 12: // E3 unchannelized
            objectType = "E3Unchannelized_Physical";
            break;
        default:
            Debug.trace( "ConfigSyncService", 1,
                    "Could not determine interface type from ds3_profile");
            throw new CSSException( "CSS_UNKNOWN_DS3_INTERFACE_TYPE");
        }
        
        Debug.trace("ConfigSyncService", 3, "CSS--- " + 
                "updated object is " + objectType);
        return objectType;
    }

    private int getDs3InterfaceType(CSSUpdatedRecordData record, 
                                    CSSActiveUpdateData update) throws CSSException
    {
        int cardType = CSSTROper.getCardDorvovanType(record, update);
        return getDs3InterfaceType(record, update, cardType);
    }

    /** Get DS3 interface type.
     *    T3 if the line type is a T3 type and the card is a T3 TDM card
     *    T3Unchannelized for other T3 line types
     *    E3Unchannelized for E3 line types
     * 
     * @return interface type
     * @throws CSSException 
     */
    public static int getDs3InterfaceType(CSSUpdatedRecordData record, 
                                          CSSActiveUpdateData update,
                                          int cardType)
        throws CSSException
    {
        // Records with any name other than Ds3_Profile are rejected before dsx3LineType is read.
        if (record.getName().equals("Ds3_Profile") == false) {
            throw new CSSException("CSS_UNKNOWN_RECORD");
        }

        int type = 1;
        String lineTypeStr = record.getAttributeValue("dsx3LineType");
        if (lineTypeStr == null)
        {
            throw new CSSException("CSS_LINE_TYPE_ATTR_NOT_FOUND");
        }
        
        // parseInt throws NumberFormatException if the attribute is not a number.
        int lineType = Integer.parseInt(lineTypeStr);
        switch (lineType)
        {
        // T3
        case LineType.t3M23:
        // These are T3 line types 1 to 5. For example, value 2 on card type 6 gives 6
        // (T3_Physical), and on any other card type gives 7 (T3Unchannelized_Physical).
        case LineType.t3CBitParity:
        case LineType.t3Unchannelized:
        case LineType.t3M13:
        case LineType.t3TSPI:
            // T3 TDM card
            if (cardType == 6)
            {
                    type = 6;
            }
            else
            {
                type = 7;
            }
            break;
            
        // E3
        case LineType.e3Unchannelized:
        // E3 line types 6 to 8 give 12 whatever the card type.
        case LineType.e3FrHs:
        case LineType.e3FrLs:
            type = 12;
            break;
            
        // error
        default:
            // Line values outside 1 to 8 are rejected, so the initial value of 1 is never
            // returned.
            Debug.trace( "ConfigSyncService", 1,
                    "Could not determine interface type from ds3_profile");
            throw new CSSException( "CSS_UNKNOWN_DS3_INTERFACE_TYPE");
        }
        
        return type;
    }

    // Definition of line types
    public static final class LineType {
        /**
         * These are the numeric values of the dsx3LineType attribute.
         */
        public static final int t3M23 = 1;
        public static final int t3CBitParity = 2;
        public static final int t3Unchannelized = 3;
        public static final int t3M13 = 4;
        public static final int t3TSPI = 5;
        public static final int e3Unchannelized = 6;
        public static final int e3FrHs = 7;
        public static final int e3FrLs = 8;
    }
}
