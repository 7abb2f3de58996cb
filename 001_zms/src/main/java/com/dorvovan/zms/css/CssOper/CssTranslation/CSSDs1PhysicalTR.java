/*
 * Translates a Ds1_Profile record into a T1, E1, ATM, T1 channel or generic physical object, then
 * adds, modifies or deletes it. getObjectType checks the record name and loads the parent card
 * through initCardInfo. It then maps the numeric dorvovanLineType to an object type, using the
 * card type. initCardInfo is called only from getObjectType, so the cached card, card type, IMA
 * flag and T3 TDM flag keep their defaults until getObjectType has run. The query, line group,
 * data creation and translate overrides all read those cached fields. For MalcT1E1Pwe24 cards,
 * adds are turned into modifies and deletes are refused.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class to translate the configuration in the
 * Ds1_Profile database table into MAU
 * managed objects in the InterActor database.
 */
public class CSSDs1PhysicalTR extends CSSPhysicalTR
{
    public CSSDs1PhysicalTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 18, 0);
    }

    /**
     * A T3 TDM card's object is matched by line group id and by sub-port as the channel number,
     * not by the base physical keys. isT3TdmCard stays false until initCardInfo has run, so before
     * then the base keys are used.
     */
    protected void addPhysicalQueryElements(BaseFilter filter) throws CSSException
    {
        if (isT3TdmCard) {
            filter.setQueryElement("lineGroupId", recordData.getLgId());
            filter.setQueryElement("channelNumber", recordData.getSubPort());
        } else {
            super.addPhysicalQueryElements(filter);
        }
    }

    public boolean isCacheSupported()
    {
        return false;
    }

    /**
     * The base result is overwritten, so "Physical" is returned whenever dorvovanLineType is absent.
     */
    protected String getObjectType(StringTokenizer tokens) throws CSSException
    {
        String objectType = super.getObjectType(tokens);
        // Default type is the generic physical object
        objectType="Physical";
        
        // Only Ds1_Profile records are accepted, and any other name is rejected before the card is
        // loaded.
        if (recordData.getName().equals("Ds1_Profile") == false) {
            throw new CSSException("CSS_UNKNOWN_RECORD");
        }

        // This must come before isAtmDs1Card and the switch, because they read the card, cardType
        // and isT3TdmCard fields set here.
        initCardInfo();

        // ATM depends on the card type
        boolean isAtm = isAtmDs1Card();
        
        // Check the line type to determine type for other cards
        String lineTypeStr = recordData.getAttributeValue("dorvovanLineType");

        if (lineTypeStr != null)
        {
            // Integer.parseInt throws NumberFormatException if the attribute is not a decimal
            // number.
            int lineType = Integer.parseInt(lineTypeStr);

            // first handle the mtac card
            switch (lineType)
            {
            // Line type 1 is accepted only when the card's object name contains MtacT1 or MtacE1.
            // This case dereferences card, so it relies on initCardInfo having found one.
            case LineType.other:
                if (card.getHandle().getObjectName().indexOf("MtacT1") >= 0)
                    objectType = "T1_Physical";//Dorvovan-MAU-MIB::t1Physical
                else if (card.getHandle().getObjectName().indexOf("MtacE1") >= 0)
                    objectType = "E1_Physical";//Dorvovan-MAU-MIB::e1Physical
                else {
                    Debug.trace("ConfigSyncService", 1, 
                                "Other only support for Mtac card " + lineType);
                    throw new CSSException("CSS_UNSUPPORTED_DS1_LINE_TYPE");
                }
                break;

            // all other cards
            case LineType.dsx1ESF:
            // These are the T1 framings. For example, value 2 on card type 17 gives
            // T1ATM_Physical, on card type 6 gives T1_Channel, and on other non-ATM cards gives
            // T1_Physical.
            case LineType.dsx1D4:
            case LineType.dsx1unframed:
            case LineType.dsx1J1ESF:
                if (isAtm)
                    objectType = "T1ATM_Physical";
                else
                    objectType = getT1ObjectType();
                break;

            // IMA (5) and the four E1 framings all map to E1 objects, either ATM or plain
            // depending on the card type.
            case LineType.dsx1ima:
            case LineType.dsx1E1:
            case LineType.dsx1E1CRC:
            case LineType.dsx1E1MF:
            case LineType.dsx1E1CRCMF:
                if (isAtm)
                    objectType = "E1ATM_Physical";
                else
                    objectType = "E1_Physical";//Dorvovan-MAU-MIB::e1Physical
                break;
                
            // Any value not listed above is rejected, including dsx1J1Unframed (11) and
            // dsx1E1Unframed (12) from LineType.
            default:
                Debug.trace("ConfigSyncService", 1, 
                            "Unsupported Ds1 Line Type: " + lineType);
                throw new CSSException("CSS_UNSUPPORTED_DS1_LINE_TYPE");
            }
        }

        return objectType;
    }

    /**
     * For non-IMA cards, the line group id is taken from the record when the update is redundant
     * and is the ifIndex otherwise. For IMA cards, lgId is left unchanged.
     */
    protected void setLgId()
    {
        if (!imaCard) {
            if (CSSTRUtils.isRedundant(update))
            {
                lgId = recordData.getLgId();
            }
            else
            {
                lgId = ifIndex;
            }
        }
    }

    /**
     * IMA cards and T3 TDM cards skip the base line group update.
     */
    protected void updateLineGroup() throws CSSException
    {
        if (!imaCard && !isT3TdmCard) {
            super.updateLineGroup();
        }
    }
    
    /**
     * Returns true only for card type 5001 or 5101 with a loaded card whose cardLineType attribute
     * is 5 (dsx1ima). A missing attribute gives false.
     */
    protected boolean isImaCard(CSSUpdatedRecordData record,
                                CSSActiveUpdateData update) throws CSSException
    {
        boolean value = false;

        // Mtac card and Mtac card rev B
        if ((cardType == 5001 || 
             cardType == 5101) 
            && card != null)
        {
            String lineTypeStr = card.getAttrValue("cardLineType");
            if (lineTypeStr != null)
            {
                int lineType = Integer.parseInt(lineTypeStr);
                if (lineType == LineType.dsx1ima)
                {
                    value = true;
                    Debug.trace("ConfigSyncService", 3, "Found T1 Ima Card");
                }
            }
        }
        return value;
    }


    /* Provided the card type is known, indicate whether it is
     * one of the supported ATM type cards or not.
     */
    private boolean isAtmDs1Card()
    {
        boolean value = false;
        
        // Card types 17, 5001, 5034 and 5101 count as ATM, and the default cardType of 1 does not.
        switch (cardType)
        {
        case 17:
        case 5001:
        case 5034:
        case 5101:
                value = true;
                break;
            default:
                break;
        }
        return value;
    }
    
    /**
     * T3 TDM cards (card type 6) get the T1 channel object instead of the T1 physical one.
     */
    private String getT1ObjectType() {
        String value = "T1_Physical";//Dorvovan-MAU-MIB::t1Physical
        if (isT3TdmCard) {
            value = "T1_Channel";//Dorvovan-MAU-MIB::t1Channel
        }
        return value;
    }

    // Definition of line types
    public static final class LineType {
        /**
         * These are the numeric values of the dorvovanLineType and cardLineType attributes as
         * compared in this class.
         */
        public static final int other = 1;
        public static final int dsx1ESF = 2;
        public static final int dsx1D4 = 3;
        public static final int dsx1unframed = 4;
        public static final int dsx1ima = 5;
        public static final int dsx1E1 = 6;
        public static final int dsx1E1CRC = 7;
        public static final int dsx1E1MF = 8;
        public static final int dsx1E1CRCMF = 9;
        public static final int dsx1J1ESF = 10;
        public static final int dsx1J1Unframed = 11;
        public static final int dsx1E1Unframed = 12;

    }

    /**
     * Runs only once per instance, guarded by cardInit. It loads the card and takes cardType from
     * cardDorvovanType, which stays 1 if the card or the attribute is missing. It then derives
     * imaCard and isT3TdmCard, and both must come after cardType is set because they read it.
     */
    private void initCardInfo() throws CSSException
    {
        if (cardInit == false)
        {
            card = CSSTROper.getCard(recordData, update);
            if (card != null)
            {
                String cardTypeStr = card.getAttrValue("cardDorvovanType");
                if (cardTypeStr != null)
                {
                    cardType = Integer.parseInt(cardTypeStr);
                }
            }
            imaCard = isImaCard(recordData, update);
            // T3 TDM card
            isT3TdmCard = (cardType == 6);
            cardInit = true;
        }
    }
    
    // overrides base class method
    // For MalcT1E1Pwe24 cards, creates E1 or T1 physical data depending on the card line type.
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
    	BaseData data;
    	// For a MalcT1E1Pwe24_Card parent the object is built here: card line type 2 gives an E1
    	// physical and any other value gives a T1 physical. Both are indexed by the first
    	// instance-id element parsed as an integer, so "4" gives 4. The cast below depends on this
    	// type-string check.
    	if (card != null && card.getTypeAsString().equals("MalcT1E1Pwe24_Card"))
    	{
            CSMalcT1E1Pwe24CardData cardData = (CSMalcT1E1Pwe24CardData) card;

            int lineType = cardData.getCardLineType().getCurrentValue();
            if (lineType == 2)
            {
                data = new CSE1PhysicalData(new E1PhysicalHandle("E1_Physical", parentHandle.getGroup(),
                        Integer.parseInt((String)instanceId.get(0)),
                        (CardHandle)parentHandle));
            }
            else
            {
                data = new CST1PhysicalData(new T1PhysicalHandle("T1_Physical", parentHandle.getGroup(),
                        Integer.parseInt((String)instanceId.get(0)),
                        (CardHandle)parentHandle));
            }
            initData(data);
            return data;
    	} else {
	    	return super.createDataToAdd(deviceHandle);
    	}
    }

    /**
     * For MalcT1E1Pwe24 cards, a delete is refused and an add is rewritten as a modify on the
     * current record before the base translation runs. card is null until initCardInfo has run,
     * and then no remapping happens.
     */
    public void translate(Vector records) throws CSSException
    {
    	// Map add to modify; delete is not supported
        if (card instanceof CSMalcT1E1Pwe24CardData) {
            byte action = update.getCurrentRecordData().getAction();
            if (action == ZMSRequestTypes.DELETE) {
                throw new CSSException("CSS_NOT_IMPLEMENTED");
            }
            if (action == ZMSRequestTypes.ADD) {
                update.getCurrentRecordData().setAction(ZMSRequestTypes.MODIFY);
            }
        }

        super.translate(records);
        // After the base translation, the line group is updated only for full updates of records
        // marked ZMS-applicable. updateLineGroup itself still skips IMA and T3 TDM cards.
        if (update.isFullUpdate()  && recordData.getZMSApplicable()) {
            updateLineGroup();
        }
    }

    // overrides base class to handle delete and modify actions
    protected void processAction(BaseData data) throws CSSException
    {
        // Dispatches on the record's action, and any value other than add, modify or delete raises
        // CSS_UNKNOWN_ACTION.
        byte action = recordData.getAction();
        switch (action)
        {
        case ZMSRequestTypes.ADD:
            add(data);
            break;
        case ZMSRequestTypes.MODIFY:
            modify(data);
            break;
        case ZMSRequestTypes.DELETE:
            delete(data);
            break;
        default:
            throw new CSSException("CSS_UNKNOWN_ACTION");
        }

    }

    // data fields
    private int cardType = 1;
    /**
     * imaCard, isT3TdmCard, card and cardType are set only in initCardInfo, and cardInit stops it
     * from running a second time.
     */
    private boolean imaCard = false;
    private boolean isT3TdmCard = false;
    private BaseData card = null;
    private boolean cardInit = false;
}
