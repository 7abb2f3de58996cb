/*
 * Chooses and prepares the graphic delegate that draws a card or a stand-alone unit, starting from
 * a type-name string and, for many names, from values read from the object's data such as card
 * type, interface type, line type, sub-type or group id. create first asks CZFWModelUtils whether
 * the parent device is a horizontal chassis. It then walks one long chain of exact string
 * comparisons to build a delegate, turns both panel cards to the Right direction on a horizontal
 * chassis, and finally binds the base object and type name. createStandAlone does the same binding
 * for stand-alone devices, choosing by TypeUtils and CZFWModelUtils predicates and the device
 * sub-type, with no direction step. Type names with no branch end in empty card delegates, and one
 * shared factory reached through instance() serves all callers without keeping fields of its own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

import ilog.cpl.util.IlpDirection;
import ilog.tgo.model.IltShelfItem;

/**
 * Factory creating the card GD delegates for a card type
 * 
 */
public class CZFWCardGDelegateFactory{
    
    /**
     * Returns the single factory built when the class is initialized; the object has no fields, so
     * every caller can share it without any setup call first.
     */
    public static CZFWCardGDelegateFactory instance(){
        return instance;
    }

    /**
     * Most branches construct a delegate with new, while the GM6400 sub-type branches take theirs
     * from static createCardGDelegate methods instead. baseObject must be non-null because its
     * parent lookup runs before any matching, and type must be non-null because each branch calls
     * type.equals on it. Whatever branch is taken, control always falls through to the shared tail
     * that sets panel direction, base object and type.
     */
    public CZFWCardGDelegate create(CZFWBaseObject baseObject, String type){
        // Every branch of the chain below, the final else included, assigns gd, so this null
        // initial value is overwritten before the tail at the end of the method runs.
        CZFWCardGDelegate gd = null;
        // Computed once before any matching, so it is evaluated even for type names that end in
        // the empty card. The same flag is handed to most card constructors and also decides the
        // direction step after the chain; getData is called on the result of
        // getParentInstance("Device") without a check, so that lookup must yield an object.
        boolean isInvertedChassis = CZFWModelUtils.isHorizontalChassisDevice(
                baseObject.getParentInstance("Device").getData());

        // Matching uses String.equals, so it is exact and case-sensitive and the first equal name
        // wins; for example "adsl_card" matches no branch and gets the empty card. Several names
        // share one class, such as T1Atm24Port_Card and E1Atm24Port_Card both giving
        // CZFWT1E124Card, and a new name needs its own else-if placed before the final else.
        if(type.equals("InfoServ_Card")) 
             gd = new CZFWISCard();
        else if(type.equals("Adsl_Card")) {
            // This class and the others built with no arguments (the first group in the chain up
            // to the OC3 AAL5 multimode card, plus the TDM, S100 and empty cards) never receive
            // isInvertedChassis; on a horizontal chassis they are turned only by the Right
            // direction set on both panels after the chain.
            gd = new CZFWAdslCard();
        } 
        else if(type.equals("T1Atm24Port_Card"))
             gd = new CZFWT1E124Card();
        else if(type.equals("E1Atm24Port_Card"))
             gd = new CZFWT1E124Card();
        else if(type.equals("DSL_Card")) 
            gd = new CZFWSdslHdsl2Card();
        
        else if(type.equals("DASP_Card")) 
            gd = new CZFWDaspCard();
        else if(type.equals("VASP_Card")) 
        {
            // Like the plain-name branches around it, only the type string decides here; no card
            // data is read.
            gd = new CZFWVaspCard();
        }
        else if(type.equals("Ether_Card")) 
            gd = new CZFWEthTrkCard();
        else if(type.equals("OC3Poly_Card")) 
            gd = new CZFWAtmTrkCard();
        else if(type.equals("OC3MultiMode_Card")) 
            gd = new CZFWAtmTrkStm1MmCard();
        else if(type.equals("DS3_Card")) 
            gd = new CZFWTdmTrkCard();
        else if(type.equals("T3Atm4PortPoly_Card")) 
            gd = new CZFWUnchannelizedDs3Card();
        else if(type.equals("E3Atm4PortPoly_Card")) 
            gd = new CZFWUnchannelizedDs3Card();
        else if(type.equals("T3Aal5Atm4Port_Card")) 
            gd = new CZFWAtmAal5T3Card();
        else if(type.equals("E3Aal5Atm4Port_Card")) 
            gd = new CZFWAtmAal5E3Card();
        else if(type.equals("T3Aal52Atm4Port_Card")) 
            gd = new CZFWAtmAal25T3Card();
        else if(type.equals("E3Aal52Atm4Port_Card")) 
            gd = new CZFWAtmAal25E3Card();
        else if(type.equals("OC3Aal5SingleMode_Card")) 
            gd = new CZFWAal5Stm1SmCard();
        else if(type.equals("OC3Aal52SingleMode_Card")) 
            gd = new CZFWAal25Stm1SmCard();
        else if(type.equals("OC3Aal52MultiMode_Card")) 
            gd = new CZFWAal25Stm1MmCard();
        else if(type.equals("OC3Aal5MultiMode_Card")) 
            gd = new CZFWAal5Stm1MmCard();
        else if(type.equals("T1Ima8Port_Card")) 
            gd = new CZFWMalcDs1ImaUplinkCard(isInvertedChassis);
        else if(type.equals("T1ImaF8Port_Card")) 
            gd = new CZFWMalcDs1ImaFUplinkCard(isInvertedChassis);
        else if(type.equals("E1Ima8Port_Card")) 
            gd = new CZFWMalcE1ImaUplinkCard(isInvertedChassis);
        else if(type.equals("E1ImaF8Port_Card")) 
            gd = new CZFWMalcE1ImaFUplinkCard(isInvertedChassis);
        else if(type.equals("T1UplinkAtm8Port_Card")) 
            gd = new CZFWMalcDs1UplinkCard(isInvertedChassis);
        else if(type.equals("E1UplinkAtm8Port_Card")) 
            gd = new CZFWMalcDs1UplinkCard(isInvertedChassis);
        else if(type.equals("T1FUplinkAtm8Port_Card")) 
            gd = new CZFWMalcDs1FUplinkCard(isInvertedChassis);
        else if(type.equals("E1FUplinkAtm8Port_Card")) 
            gd = new CZFWMalcDs1FUplinkCard(isInvertedChassis);
        else if(type.equals("T3UplinkAtm4Port_Card")) 
            gd = new CZFWMalcDs3UplinkCard(isInvertedChassis);
        else if(type.equals("E3UplinkAtm4Port_Card")) 
            gd = new CZFWMalcDs3UplinkCard(isInvertedChassis);	
        else if(type.equals("T1Oc12GigEUplink_Card"))
            gd = new CZFWMalcOc12GigEUpLinkCard(isInvertedChassis);
        else if(type.equals("E1Oc12GigEUplink_Card"))
            gd = new CZFWMalcOc12GigEUpLinkCard(isInvertedChassis);
        else if(type.equals("RprGigE_Card"))
            gd = new CZFWRprGigECard(isInvertedChassis);
        else if(type.equals("RprGigEG2_Card"))
            gd = new CZFWRprGigEG2Card(isInvertedChassis);
        else if(type.equals("RprFastGige_Card"))
            gd = new CZFWRprFastGigeCard(isInvertedChassis);
        else if(type.equals("RprFastGigeNt_Card"))
            gd = new CZFWRprFastGigeNtCard(isInvertedChassis);
        else if(type.equals("T3FUplinkAtm4Port_Card")) 
            gd = new CZFWMalcDs3FUplinkCard(isInvertedChassis);
        else if(type.equals("E3FUplinkAtm4Port_Card")) 
            gd = new CZFWMalcDs3FUplinkCard(isInvertedChassis);	
        else if(type.equals("Pots24Port_Card")) 
            gd = new CZFWMalcPotsCard(isInvertedChassis);
        else if(type.equals("Pots24Port900_Card"))
            gd = new CZFWMalcPots900Card(isInvertedChassis);
        else if(type.equals("Pots48Port_Card")) 
            gd = new CZFWMalc48PortPotsCard(isInvertedChassis);
        else if(type.equals("Adsl24PortMalc_Card")) 
            gd = new CZFWMalcAdslCard(isInvertedChassis);
        else if(type.equals("AdslPots48Port_Card")) 
            gd = new CZFWMalcAdslPotsCard(isInvertedChassis);
        else if(type.equals("AdslPots96Port_Card")
                || type.equals("BondedAdslPots_Card")) {
            // For these two type names the class name alone does not pick the graphic. The card's
            // Dorvovan type is checked first, then its line type. A line type of 40 and any other
            // unmatched value both end in the same PV variant.
            CSCardData cardData =  (CSCardData)baseObject.getData();
            // Each comparison reads getCurrentValue again rather than using a local. The cast to
            // CSCardData throws ClassCastException if the data is some other class, so these two
            // type names require card data. Traced: card type 5036 gives the 96-port class
            // whatever the line type; 5081 with line type 40 gives the Bcom BM PV class; an
            // unlisted card type such as 0 with line type 20 gives the plain AM Pots class.
            if (cardData.getCardDorvovanType().getCurrentValue() == 5036)
                gd = new CZFWMalcAdslPots96Card(isInvertedChassis);
            else if (cardData.getCardDorvovanType().getCurrentValue() == 5080){
                // Only line type 20 selects the non-PV Bcom AM class; 40 and every other value
                // give the PV one.
                if(cardData.getCardLineType().getCurrentValue() == 20)
                    gd = new CZFWMalcXdsl48PortBcomAMPotsCard(isInvertedChassis);
                else
                    gd = new CZFWMalcXdsl48PortBcomAMPotsPVCard(isInvertedChassis);
            }
            else if (cardData.getCardDorvovanType().getCurrentValue() == 5081){
                // Mirrors the 5080 branch with the BM classes: 20 gives the plain class, any other
                // line type the PV class.
                if(cardData.getCardLineType().getCurrentValue() == 20)
                    gd = new CZFWMalcXdsl48PortBcomBMPotsCard(isInvertedChassis);
                else
                    gd = new CZFWMalcXdsl48PortBcomBMPotsPVCard(isInvertedChassis);
            }
            else if (cardData.getCardLineType().getCurrentValue() == 20)
                gd = new CZFWMalcXdsl48PortAMPotsCard(isInvertedChassis);
            else if (cardData.getCardLineType().getCurrentValue() == 40)
                gd = new CZFWMalcXdsl48PortAMPotsPVCard(isInvertedChassis);
            else
                gd = new CZFWMalcXdsl48PortAMPotsPVCard(isInvertedChassis);} 

	    else if(type.equals("MxBondedAdslPots_Card"))
	    {
	        // Traced: card type 10202 with line type 20 gives the Mx Bcom AM Pots class, with 40
	        // the RngItm variant, and with any other value such as 0 the Malc BM PV class.
	        CSCardData zciCardData =  (CSCardData)baseObject.getData();
	        // Only the two listed Dorvovan types give a card delegate here; any other gets the empty
	        // card. Within the first one, the line
	        // type picks among three layouts, and the last of these is a Malc class rather than an
	        // Mx one.
	        if(zciCardData.getCardDorvovanType().getCurrentValue() == 10202)
	        {
	            if (zciCardData.getCardLineType().getCurrentValue() == 20)
	                gd = new CZFWMxXdsl48PortBcomAMPotsCard(isInvertedChassis);
	            else if (zciCardData.getCardLineType().getCurrentValue() == 40)
	                gd = new CZFWMxXdsl48PortBcomAMPotsPVRngItmCard(isInvertedChassis);
	            else
	                gd = new CZFWMalcXdsl48PortBcomBMPotsPVCard(isInvertedChassis);
	        }
            else if (zciCardData.getCardDorvovanType().getCurrentValue() == 10206){
                    // Line type is not read in this branch, so every 10206 card gets the same
                    // class.
                    gd = new CZFWMxXdsl48PortBcomBPotsCard(isInvertedChassis);
            }
            else
                gd = new CZFWEmptyCard();
	    }
	    else if(type.equals("MalcGshdslBonded_Card"))
	    {
	        CSCardData zciCardData =  (CSCardData)baseObject.getData();
	        // The interface type is read once into a local and compared against three values;
	        // anything else, including 0, falls to the plain bonded class. Example: 5365 gives the
	        // NTP Ext class and 5366 the NTWC Ext class.
	        int ifaceType = zciCardData.getCardInterfaceType().getCurrentValue();
	        if (ifaceType == 5092 )	            
	            gd = new CZFWMalcGShdslNtpBondedCard(isInvertedChassis);
	        else if (ifaceType == 5365 )	            
	            gd = new CZFWMalcGShdslNtpExtBondedCard(isInvertedChassis);
	        else if (ifaceType == 5366 )	            
	            gd = new CZFWMalcGShdslNtwcExtBondedCard(isInvertedChassis);
	        else
	            gd = new CZFWMalcGShdslBondedCard(isInvertedChassis);
	    }
	    else if(type.equals("MxBondedGshdsl_Card"))
	    {
	        CSCardData zciCardData =  (CSCardData)baseObject.getData();
	        // Uses the same three interface values and the same fallback as the Malc bonded branch
	        // above, but each maps to its Mx class, so a value added to one branch has no effect
	        // on the other.
	        int ifaceType = zciCardData.getCardInterfaceType().getCurrentValue();
	        if (ifaceType == 5092 )	            
	            gd = new CZFWMxBondedGShdslNtpCard(isInvertedChassis);
	        else if (ifaceType == 5365 )	            
	            gd = new CZFWMxBondedGShdslNtpExtCard(isInvertedChassis);
            else if (ifaceType == 5366 )                
                gd = new CZFWMxBondedGShdslNtwcExtCard(isInvertedChassis);
	        else 
	            gd = new CZFWMxBondedGShdslCard(isInvertedChassis);
	    }
        else if(type.equals("AdslAC5Malc24Port_Card")) 
            gd = new CZFWMalcAdslAc5Card(isInvertedChassis);
        else if(type.equals("AdslAC5BMalc24Port_Card")) 
            gd = new CZFWMalcAdslAc5BCard(isInvertedChassis);
        else if(type.equals("GshdslLifelinePots_Card")) 
            gd = new CZFWMalcGShdslLifeLineCard(isInvertedChassis);
        else if(type.equals("Gshdsl_Card")) 
            gd = new CZFWMalcGShdslCard(isInvertedChassis);
        else if(type.equals("Gshdsl4Wire24Port_Card")) 
            gd = new CZFWMalcGShdsl4Wire24PortCard(isInvertedChassis);
        else if(type.equals("MtacE1_Card")) 
            gd = new CZFWMalcMetallicTestCard(isInvertedChassis);
        else if(type.equals("MtacT1_Card")) 
            gd = new CZFWMalcMetallicTestCard(isInvertedChassis);
        else if(type.equals("MtacFcE1_Card")) 
            gd = new CZFWMalcMtacFCCard(isInvertedChassis);
        else if(type.equals("MtacFcT1_Card")) 
            gd = new CZFWMalcMtacFCCard(isInvertedChassis);
        else if(type.equals("T1Tdm64Port_Card"))
            gd = new CZFWT1E1TDMCard();
        else if(type.equals("E1Tdm63Port_Card"))
            gd = new CZFWT1E1TDMCard();
        else if(type.equals("OC3UplinkAtm2Port_Card")) 
            gd = new CZFWMalcOc3Uplink2PortCard(isInvertedChassis);
        else if(type.equals("OC3FUplinkAtm_Card")) 
            gd = new CZFWMalcOc3FUplinkCard(isInvertedChassis);
        else if(type.equals("S100AE1_Card")) 
            gd = new CZFWSechtorCard();
        else if(type.equals("S100AT1_Card")) 
            gd = new CZFWSechtorCard();
        //ADSL CT Card

        else if(type.equals("AdslCTMalc32Port_Card")) 
            gd = new CZFWMalcAdslCT32PortCard(isInvertedChassis);
        else if(type.equals("AdslCTMalc32PortSplitter_Card")) 
                gd = new CZFWMalcAdslCT32PortSplitterCard(isInvertedChassis);
        else if(type.equals("AdslCTMalcPots64Port_Card")) 
                gd = new CZFWMalcAdslCTPots64PortCard(isInvertedChassis);

        else if(type.equals("AdslAC6Malc32PortSplt_Card")) 
            gd = new CZFWMalcAdslAC6SpltCard(isInvertedChassis);

        else if(type.equals("T1Gr303Ima16Port_Card")) 
            gd = new CZFWMalcT1Gr303ImaCard(isInvertedChassis);

        else if(type.equals("T1Gr303Uni16Port_Card")) 
            gd = new CZFWMalcT1Gr303UniCard(isInvertedChassis);

        else if(type.equals("E1V52Ima16Port_Card")) 
            gd = new CZFWMalcE1V52ImaCard(isInvertedChassis);

        else if(type.equals("E1V52Uni16Port_Card")) 
            gd = new CZFWMalcE1V52UniCard(isInvertedChassis);
        else if(type.equals("AdslAC6Malc_Card")) 
            gd = new CZFWAdslMalcAC6Card(isInvertedChassis);
        else if(type.equals("AdslAC6MalcPots_Card")) 
            gd = new CZFWAdslMalcAC6PotsCard(isInvertedChassis);
         else if(type.equals("AdslAC6MalcSplt_Card")) 
            gd = new CZFWAdslMalcAC6SpltCard(isInvertedChassis);


        else if(type.equals("Ulc_Card")) 
            gd = new CZFWUlcCard(isInvertedChassis);

        else if(type.equals("MALCOlt_Card")) 
            gd = new CZFWMalcOltCard(isInvertedChassis);

        else if(type.equals("Vdsl_Card")) 
            gd = new CZFWMalcVdslCard(isInvertedChassis);
        else if(type.equals("Vdsl2_Card")) 
            gd = new CZFWMalcVdsl2Card(isInvertedChassis);
         else if(type.equals("Mx24PortVdsl2_Card")) 
            gd = new CZFWMx24PortVdsl2Card(isInvertedChassis);
         else if(type.equals("Mx24PortVdsl2Pots_Card")) 
            gd = new CZFWMx24PortVdsl2PotsCard(isInvertedChassis);
         else if(type.equals("MxVdsl2Splitter900_Card")) 
            gd = new CZFWMxVdsl2Splitter900Card(isInvertedChassis);
         else if(type.equals("MxVdsl2Splitter600_Card")) 
            gd = new CZFWMxVdsl2Splitter600Card(isInvertedChassis);

        else if(type.equals("Xdsl17a_Card")) 
            gd = new CZFWXdsl17aCard(isInvertedChassis);            

        else if(type.equals("MalcT1E1Pwe24_Card")) 
            gd = new CZFWMalcT1E1Pwe24Card(isInvertedChassis);                     
          
       else if(type.equals("MxT1E1Pwe24_Card")) 
            gd = new CZFWMxT1E1Pwe24Card(isInvertedChassis);               
       
       else if (type.equals("MalcDs1Atm32Port_Card"))
    	   gd = new CZFWMalcDs1Atm32PortCard(isInvertedChassis);
       else if (type.equals("ReachDsl_Card"))
       {
           CSCardData zciCardData = (CSCardData) baseObject.getData();
           // A card delegate is chosen only for the one listed Dorvovan type; any other gets the
           // empty card. Within it, line type 29
           // selects the splitter layout and every other value selects the plain card.
           if(zciCardData.getCardDorvovanType().getCurrentValue() == 5064)
           { 
               // Example: card type 5064 with line type 29 gives the splitter class and with 28
               // the plain class; card type 5065 never reaches this read and gets the empty card.
               int lineType = zciCardData.getCardLineType().getCurrentValue();
               if (lineType == 29)
                   gd = new CZFWReachDslSpltCard(isInvertedChassis);
               else 
                   gd = new CZFWReachDslCard(isInvertedChassis);
           }
           else
               gd = new CZFWEmptyCard();
       }
       else if(type.equals("MalcXdsl48Port_Card")
               || type.equals("BondedAdsl_Card"))
       {
           
           // The Dorvovan type is checked first and the interface type second. The same interface
           // value can map to different classes depending on the Dorvovan type. For example,
           // interface 5038 gives the splitter card under 5036 and the AM splitter card under
           // 5065. Any unlisted Dorvovan type falls back to the B card.
           CSCardData zciCardData = (CSCardData) baseObject.getData();
           // Both values are read up front, before any test, so the interface type is fetched even
           // when the card type alone decides, as for 5038 or an unlisted card type.
           int cardType = zciCardData.getCardDorvovanType().getCurrentValue();
           int cardIntType = zciCardData.getCardInterfaceType().getCurrentValue();
           // Traced: card type 5036 with interface 5079 gives the AM900 splitter class, while
           // interface 5078 falls to the A class because 5078 is not listed under 5036.
           if(cardType == 5036)
           {
               if (cardIntType == 5038)
               {
                   gd = new CZFWMalcXdsl48PortSpltCard(isInvertedChassis);
               }
               else if (cardIntType == 5079)
               {
                   gd = new CZFWMalcXdsl48PortAM900SpltCard(isInvertedChassis);
               }
               else 
               {
                   gd = new CZFWMalcXdsl48PortACard(isInvertedChassis);
               }
           }
           else if(cardType == 5038)
           {
               // A card-type value of 5038 picks the splitter class with no interface check, the
               // same class that card type 5036 gives for interface 5038.
               gd = new CZFWMalcXdsl48PortSpltCard(isInvertedChassis);
           }
           else if(cardType == 5065)
	       {
               // Under 5065 there are four outcomes: interfaces 5038, 5079 and 5078 each pick a
               // splitter variant, and any other value picks the AM class; for example interface 0
               // gives CZFWMalcXdsl48PortAMCard.
               if (cardIntType ==  5038)
               {
                   gd = new CZFWMalcXdsl48PortAMSpltCard(isInvertedChassis);
               }
               else if (cardIntType == 5079)
               {
                   gd = new CZFWMalcXdsl48PortAM900SpltCard(isInvertedChassis);           		          
               }
               else if (cardIntType == 5078)
               {
                   gd = new CZFWMalcXdsl48PortAM600SpltCard(isInvertedChassis);           		          
               }
               else 
               {
                   gd = new CZFWMalcXdsl48PortAMCard(isInvertedChassis);
               }    	        } 
           else if(cardType == 5073)
           {
               // For card type 5073, interfaces 5078 and 5038 both give the BM600 splitter class;
               // 5079 is not listed here, so it gives the BM class.
               if (cardIntType ==  5078
            		   || cardIntType ==  5038)
                   gd = new CZFWMalcXdsl48PortBM600SpltCard(isInvertedChassis);
               else
                   gd = new CZFWMalcXdsl48PortBMCard(isInvertedChassis);
           }
           else if(cardType == 5080)
           {
               // Card type 5080 recognizes 5038 and 5079 but not 5078, so interface 5078 here
               // gives the Bcom AM class.
               if (cardIntType ==  5038)
               {
                   gd = new CZFWMalcXdsl48PortBcomAMSpltCard(isInvertedChassis);
               }
               else if (cardIntType ==  5079)
               {                   
                   gd = new CZFWMalcXdsl48PortBcomAM900SpltCard(isInvertedChassis);
               }                
               else
               {
                   gd = new CZFWMalcXdsl48PortBcomAMCard(isInvertedChassis);
               }  
           }
           else if(cardType == 5081)
           {
               // Card type 5081 recognizes 5038 and 5078 but not 5079; for example interface 5079
               // gives the Bcom BM class.
               if (cardIntType ==  5038)
               {
                   gd = new CZFWMalcXdsl48PortBcomBMSpltCard(isInvertedChassis);
               }
               else if (cardIntType ==  5078)
               {                   
                   gd = new CZFWMalcXdsl48PortBcomBM600SpltCard(isInvertedChassis);
               }                
               else
               {
                   gd = new CZFWMalcXdsl48PortBcomBMCard(isInvertedChassis);
               }  
           }
           else
           {
               gd = new CZFWMalcXdsl48PortBCard(isInvertedChassis);
           }
       }

        else if(type.equals("MxBondedAdsl_Card"))
        {
            // Only Dorvovan type 10202 is split further by interface type. Every other value falls
            // back to a Malc B card rather than an Mx one.
            CSCardData zciCardData = (CSCardData) baseObject.getData();
            // As in the Malc branch, both values are read before the card type is tested, so the
            // interface type is fetched even when it goes unused.
            int cardType = zciCardData.getCardDorvovanType().getCurrentValue();
            int cardIntType = zciCardData.getCardInterfaceType().getCurrentValue();
            if(cardType == 10202)
	        {
            	 // Under 10202 the interface values 5038, 5079 and 5078 pick the AM splitter,
            	 // AM900 splitter and AM600 splitter classes in turn; any other value, such as 0,
            	 // picks the Mx Bcom AM class.
            	 if (cardIntType ==  5038)
                 {
                     gd = new CZFWMxXdsl48PortBcomAMSpltCard(isInvertedChassis);
                 }
            	 else if (cardIntType ==  5079)
                 {
                     gd = new CZFWMxXdsl48PortBcomAM900SpltCard(isInvertedChassis);
                 }
            	 else if (cardIntType ==  5078)
                 {
                     gd = new CZFWMxXdsl48PortBcomAM600SpltCard(isInvertedChassis);           		          
                 }
        	 	 else gd = new CZFWMxXdsl48PortBcomAMCard(isInvertedChassis);
        	 	
        	} 
            else
                gd = new CZFWMalcXdsl48PortBCard(isInvertedChassis);
            
        }
        else if(type.equals("MxBondedBAdsl_Card"))
            gd = new CZFWMxXdsl48PortBcomBCard(isInvertedChassis);
        else if(type.equals("MxBondedAdsl72_Card"))
            gd = new CZFWMxBondedAdsl72Card(isInvertedChassis);
        else if(type.equals("MxBondedAdsl72B_Card"))
            gd = new CZFWMxBondedAdsl72BCard(isInvertedChassis);
        else if(type.equals("MxPots72_Card"))
            gd = new CZFWMxPots72Card(isInvertedChassis);
            
        else if(type.equals("MalcT3Atm4Port_Card")
                || type.equals("MalcE3Atm4Port_Card"))
            gd = new CZFWMalcDs3E3Atm4Card(isInvertedChassis);
                
        else if(type.equals("MalcT1E1Ces12Port_Card"))
            gd = new CZFWMalcT1E1Ces12PortCard(isInvertedChassis);
        else if(type.equals("MalcT1E1VG_Card"))
        {
            // Interface types 5060, 5061 and 5062 give the 4Port, 8Port and 16Port VG classes, and
            // every other value, including 0, gives the 32Port class.
            CSCardData zciCardData =  (CSCardData)baseObject.getData();
            if(zciCardData.getCardInterfaceType().getCurrentValue() == 5060)
                gd = new CZFWMalcT1E14PortVGCard(isInvertedChassis);
            else if(zciCardData.getCardInterfaceType().getCurrentValue() == 5061)
                gd = new CZFWMalcT1E18PortVGCard(isInvertedChassis);
            else if(zciCardData.getCardInterfaceType().getCurrentValue() == 5062)
                gd = new CZFWMalcT1E116PortVGCard(isInvertedChassis);
            else
                gd = new CZFWMalcT1E132PortVGCard(isInvertedChassis);
        }
        else if (type.equals("ActiveEth10_Card"))
        {
            // From here the active Ethernet, MTAC, bonded T1/E1 and GPON names map straight to a
            // class; no card data is read, so the class depends on the type string alone.
            gd = new CZFWActiveEth10Card(isInvertedChassis);
        }
        else if(type.equals("MtacEnhE1_Card")
                ||type.equals("MtacEnhT1_Card"))
        {
        	// Each E1/T1 pair of names shares one class, so no E1 or T1 distinction is made here;
        	// the chassis flag is the only value the delegate receives from create at
        	// construction.
        	gd = new CZFWMalcMetallicTestEnhancedCard(isInvertedChassis);
        }
        else if(type.equals("MtacTacE1_Card")
                ||type.equals("MtacTacT1_Card"))
        {
        	gd = new CZFWMalcTacCard(isInvertedChassis);
        }
        else if(type.equals("MtacTacFcE1_Card")
                ||type.equals("MtacTacFcT1_Card"))
        {
        	// The Tac, Tac FC, Tac ring, ring FC and ITM ring FC pairs are tested in this order,
        	// and since all ten names are distinct, a type string matches at most one of them.
        	gd = new CZFWMalcTacFcCard(isInvertedChassis);
        }
        else if(type.equals("MtacTacRingE1_Card")
                ||type.equals("MtacTacRingT1_Card"))
        {
        	gd = new CZFWMalcTacRingCard(isInvertedChassis);
        }
        else if(type.equals("MtacTacRingFcE1_Card")
                ||type.equals("MtacTacRingFcT1_Card"))
        {
        	gd = new CZFWMalcTacRingFcCard(isInvertedChassis);
        }
        else if(type.equals("MtacTacItmRingFcE1_Card")
        		||type.equals("MtacTacItmRingFcT1_Card"))
            {
            	gd = new CZFWMalcTacItmRingFcCard(isInvertedChassis);
            }
        else if (type.equals("MalcT1E1Bonded_Card"))
        {
            // The Malc and Mx bonded T1/E1 names map to separate classes, each built with the
            // chassis flag.
            gd = new CZFWMalcT1E1BondedCard(isInvertedChassis);
        }
        else if (type.equals("MxT1E1Bonded_Card"))
        {
            gd = new CZFWMxT1E1BondedCard(isInvertedChassis);
        }
        else if (type.equals("MalcGpon_Card"))
        {
            gd = new CZFWMalcGponCard(isInvertedChassis);
        }
        else if(type.equals("Mpm_Card") ||type.equals("Ocm_Card")
                || type.equals("Mux_Card")
                || type.equals("Fadm_Card")
                || type.equals("Mcm_Card")
                || type.equals("Osam_Card") 
                || type.equals("Dmm_Card")
                || type.equals("Mcmesc_Card")
                || type.equals("Rsm_Card")
                || type.equals("Tap_Card")
                || type.equals("Upsm_Card") 
                || type.equals("Voadm_Card")
                || type.equals("Osc_Card")
                || type.equals("Ocm2_Card")
                || type.equals("Ocm4g_Card")
                || type.equals("Ocm10gf_Card")
                || type.equals("Oet_Card")
                || type.equals("Uob_Card")
                || type.equals("Fc8g_Card"))
        {  
            // All of these type names share one lookup keyed on the Dorvovan type, so the type string
            // itself does not decide the class here. Several Dorvovan types map to one class: 1 and
            // 47 both give MPM, and 20, 29 and 30 all give OSAM.
            CSCardData zciCardData = (CSCardData) baseObject.getData();
            // Card-type values with no branch, such as 7, 44, 46 or anything above 54, get the
            // empty card. Example: value 22 gives the RSM class and 54 the FC8G class.
            if (zciCardData.getCardDorvovanType().getCurrentValue() == 1
                || zciCardData.getCardDorvovanType().getCurrentValue() == 47)
            {
                gd = new CZFWGigaMuxMPMCard(isInvertedChassis);
            } else if(zciCardData.getCardDorvovanType().getCurrentValue() == 2)
            {
                gd = new CZFWGigaMuxOCMUCard(isInvertedChassis);
            } else if(zciCardData.getCardDorvovanType().getCurrentValue() == 3)
            {
                gd = new CZFWGigaMuxOCMICard(isInvertedChassis);
            } else if(zciCardData.getCardDorvovanType().getCurrentValue() == 4)
            {
                gd = new CZFWGigaMuxOFCMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 5)
            {
                gd = new CZFWGigaMuxOFCDCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 6)
            {
                gd = new CZFWGigaMuxFADMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 8)
            {
                gd = new CZFWGigaMuxMCMT1Card(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 10)
            {
                gd = new CZFWGigaMuxW4CDCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 13)
            {
                gd = new CZFWGigaMuxW2CMDCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 20
                    ||zciCardData.getCardDorvovanType().getCurrentValue() == 29
                    ||zciCardData.getCardDorvovanType().getCurrentValue() == 30)
            {
                
                gd = new CZFWGigaMuxOSAMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 21)
            {
                gd = new CZFWGigaMuxW4CMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 22)
            {
                gd = new CZFWGigaMuxRSMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 23)
            {
                gd = new CZFWGigaMuxUPSMCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 24)
            {                                
                gd = new CZFWGigaMuxOCMECard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 27)
            {                                
                gd = new CZFWGigaMuxOCM10GCard(isInvertedChassis);                                
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 33)
            {
                gd = new CZFWGigaMuxMCMESCCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 34)
            {
                gd = new CZFWGigaMuxWFADMCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 35)
            {
                gd = new CZFWGigaMuxMCME1Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 36)
            {
                gd = new CZFWGigaMuxMD1001Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 37)
            {
                gd = new CZFWGigaMuxMD10040Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 38)
            {
                gd = new CZFWGigaMuxTAPCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 39)
            {
                gd = new CZFWGigaMuxMD1005Card(isInvertedChassis); 
            }
            else if(zciCardData.getCardDorvovanType().getCurrentValue() == 40)
            {
                gd = new CZFWGigaMuxMD10010Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 41)
            {
                gd = new CZFWGigaMuxOCM10GLRCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 42)
            {
                gd = new CZFWGigaMuxBD4Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 43)
            {
                gd = new CZFWGigaMuxBP10Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 45)
            {            
                gd = new CZFWGigaMuxDMMCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 48)
            {            
                gd = new CZFWGigaMuxOSCCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 49)
            {    
                gd = new CZFWGigaMuxOCM2Card(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 50)
            {    
                gd = new CZFWGigaMuxOCM10GFCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 51)
            {    
                gd = new CZFWGigaMuxOCM4GCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 52)
            {    
                gd = new CZFWGigaMuxOETCard(isInvertedChassis); 
            }else if(zciCardData.getCardDorvovanType().getCurrentValue() == 53)
            {    
                gd = new CZFWGigaMuxUOBCard(isInvertedChassis); 
            }
            else if(zciCardData.getCardDorvovanType().getCurrentValue() == 54)
            {    
                // This is the last listed value; the else below catches every card type not named
                // in this chain.
                gd = new CZFWGigaMuxFC8GCard(isInvertedChassis); 
            }
            else
                gd = new CZFWEmptyCard();
        }
        else if (type.equals("MalcGshdsl48Port_Card"))
        {
            // Plain mapping with no data read; unlike the bonded GSHDSL branch earlier in the
            // chain, this card does not consult the interface type.
            gd = new CZFWMalcGShdsl48PortCard(isInvertedChassis);
        }
        else if(type.equals("MalcGshdslBonded_Card"))
        {
            gd = new CZFWMalcGShdslBondedCard(isInvertedChassis); 
        }
        else if (type.equals("MxUplink2Tg8g_Card"))
        {
            // The Mx uplink, active Ethernet and GPON names below map one to one onto classes and
            // take only the chassis flag.
            gd = new CZFWMxUplink2Tg8gCard(isInvertedChassis);
        }
        else if (type.equals("MxUplink8g_Card"))
        {
            gd = new CZFWMxUplink8gCard(isInvertedChassis);
        }
        else if (type.equals("MxUplink4g_Card"))
        {
            gd = new CZFWMxUplink4gCard(isInvertedChassis);
        }
        else if (type.equals("MxUplink4gCopper_Card"))
        {
            gd = new CZFWMxUplink4gCopperCard(isInvertedChassis);
        }
        else if (type.equals("Mx20ActiveEth_Card"))
        {
            gd = new CZFWMx20ActiveEthCard(isInvertedChassis);
        }
        else if (type.equals("Mx20ActiveEthSscsfp_Card"))
        {
            gd = new CZFWMx20ActiveEthSscsfpCard(isInvertedChassis);
        }
        else if (type.equals("Mx20ActiveEthSingleWide_Card"))
        {
            gd = new CZFWMx20ActiveEthSingleWideCard(isInvertedChassis);
        }
        else if (type.equals("Mx4Gpon_Card"))
        {
	        gd = new CZFWMx4GPonCard(isInvertedChassis);
        }
        else if (type.equals("Mx4NewGpon_Card"))
        {
            gd = new CZFWMx4NewGPonCard(isInvertedChassis);
        }
        else if (type.equals("Mx8Gpon_Card"))
        {
            gd = new CZFWMx8GPonCard(isInvertedChassis);
        } else if (type.equals("MalcUlcs_Card"))
        {
            CSCardData zciCardData = (CSCardData) baseObject.getData();
            // Interface type is tested first and wins over line type: 5050 or 5053 give the 2B1Q
            // ISDN class and 5054 or 5055 the 4B3T one, whatever the line type.
            if (zciCardData.getCardInterfaceType().getCurrentValue() == 5050              
            		|| zciCardData.getCardInterfaceType().getCurrentValue() == 5053      )
            {
            	gd = new CZFWMalcUlcsIsdn2B1QCard(isInvertedChassis);
            }
            else if (zciCardData.getCardInterfaceType().getCurrentValue() == 5054
            		|| zciCardData.getCardInterfaceType().getCurrentValue() == 5055)
            {
                gd = new CZFWMalcUlcsIsdn4B3TCard(isInvertedChassis);
            }
           
            else
            {
                // Line type is read only when the interface type matched none of the four values
                // above.
                int cardLineType = zciCardData.getCardLineType().getCurrentValue();
                // Traced: interface 5051 gives the PPhone class with line type 39, the Pots class
                // with line type 24, and the EBS class with 38; any unlisted line type such as 0
                // gives the coin class.
                if (cardLineType == 23 || cardLineType == 24)
                    gd = new CZFWMalcUlcsPotsCard(isInvertedChassis);
                else if (cardLineType == 37 || cardLineType == 38)
                    gd = new CZFWMalcUlcsEbsCard(isInvertedChassis);
                else if (cardLineType == 39)
                    gd = new CZFWMalcUlcsPotsPPhoneCard(isInvertedChassis);
                else
                    gd = new CZFWMalcUlcsPotsCoinCard(isInvertedChassis);
            }
        }
        //generate the GDelegate for 6400 Card types
        else if(type.equals("GM6400Gmcr10g_Card"))
        {
        	// GM6400 branches of this shape cast the data to CSGM6400CardData, so any other data
        	// class throws ClassCastException, and they pass the sub-type string to the class's
        	// static createCardGDelegate. That call gets no chassis flag, so a horizontal chassis
        	// affects these delegates only through the direction step after the chain.
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmcr10gCard cardGdelegate = CZFWGM6400Gmcr10gCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmcr10gl_Card"))
        {
        	// Same sub-type lookup as the branch above, sent to the gl class's own factory method.
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmcr10glCard cardGdelegate = CZFWGM6400Gmcr10glCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmcrf10g_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmcrf10gCard cardGdelegate = CZFWGM6400Gmcrf10gCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmcrf10gl_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmcrf10glCard cardGdelegate = CZFWGM6400Gmcrf10glCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmtr_Card"))
        {
        	// GM6400 cards without sub-type variants are built directly with the chassis flag,
        	// like the access cards earlier in the chain.
        	gd = new CZFWGM6400GmtrCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gnc_Card"))
        {
        	gd = new CZFWGM6400GncCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400GnMgntEh_Card"))
        {
        	gd = new CZFWGM6400GnMgntEhCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmdcm_Card"))
        {
        	gd = new CZFWGM6400GmdcmCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmsmx2g5_Card"))
        {
        	gd = new CZFWGM6400Gmsmx2g5Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gm10ge10g_Card"))
        {
        	// Another sub-type dispatch: the sub-type string is passed through as read, and the
        	// choice of variant is made inside createCardGDelegate.
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gm10ge10gCard cardGdelegate = CZFWGM6400Gm10ge10gCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
        	
		}
        else if(type.equals("GM6400Gm4ge2g5_Card"))
        {
        	gd = new CZFWGM6400Gm4ge2g5Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmmr4_Card"))
        {
        	gd = new CZFWGM6400Gmmr4Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmosc_Card"))
        {
        	gd = new CZFWGM6400GmoscCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmosc100_Card"))
        {
        	gd = new CZFWGM6400Gmosc100Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmfti_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmftiCard cardGdelegate = CZFWGM6400GmftiCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
        	
		}
        else if(type.equals("GM6400Gmmr2g5_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmmr2g5Card cardGdelegate = CZFWGM6400Gmmr2g5Card.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmbp_Card"))
        {
            // The int group id is mapped to a letter before the lookup; ids with no entry, for
            // example 0, 2 or 7, keep the string "Unknown". Traced: group id 8 gives "F" and 10
            // gives "H".
            int group_id = ((CSGM6400CardData)baseObject.getData()).getGroupId().getCurrentValue();
            String group_Type = "Unknown";
            if (group_id ==1)
                group_Type = "A";
            else if (group_id == 3)
                group_Type = "B";
            else if (group_id == 4)
                group_Type = "C";
            else if (group_id == 5)
                group_Type = "D";
            else if (group_id == 6)
                group_Type = "E";
            else if (group_id == 8)
                group_Type = "F";
            else if (group_id == 9)
                group_Type = "G";
            else if (group_id == 10)
                group_Type = "H";
            
        	// Unlike the sub-type branches, this factory method receives the derived letter rather
        	// than a value taken straight from the data, so a new group id needs its own test
        	// above before it can reach the Gmbp class as anything but "Unknown".
        	CZFWGM6400GmbpCard cardGdelegate = CZFWGM6400GmbpCard.createCardGDelegate(group_Type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmmd100_Card"))
        {
        	gd = new CZFWGM6400Gmmd100Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmrb_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmrbCard cardGdelegate = CZFWGM6400GmrbCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmeb_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmebCard cardGdelegate = CZFWGM6400GmebCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmer_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmerCard cardGdelegate = CZFWGM6400GmerCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmad_Card"))
        {
        	gd = new CZFWGM6400GmadCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmad100_Card"))
        {
        	gd = new CZFWGM6400Gmad100Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Fpmt_Card"))
        {
        	gd = new CZFWGM6400FpmtCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gme1c_Card"))
        {
        	gd = new CZFWGM6400Gme1cCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Scf_Card"))
        {
        	gd = new CZFWGM6400ScfCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmdpm_Card"))
        {
        	gd = new CZFWGM6400GmdpmCard(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmmd_Card"))
        {
        	// Sub-type dispatch again; the typed local only holds the delegate before it is
        	// assigned to gd.
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmmdCard cardGdelegate = CZFWGM6400GmmdCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmroadm_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmroadmCard cardGdelegate = CZFWGM6400GmroadmCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmcr2g5_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmcr2g5Card cardGdelegate = CZFWGM6400Gmcr2g5Card.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmoat4_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmoat4Card cardGdelegate = CZFWGM6400Gmoat4Card.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmoat5_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmoat5Card cardGdelegate = CZFWGM6400Gmoat5Card.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmoat6_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400Gmoat6Card cardGdelegate = CZFWGM6400Gmoat6Card.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmvga_Card"))
        {
        	String card_type = ((CSGM6400CardData)baseObject.getData()).getSubType().getCurrentValue();
        	CZFWGM6400GmvgaCard cardGdelegate = CZFWGM6400GmvgaCard.createCardGDelegate(card_type);
        	gd = cardGdelegate;
			
		}
        else if(type.equals("GM6400Gmei80_Card"))
        {
        	// These are the last GM6400 names with fixed classes; a type string matched nowhere in
        	// the chain reaches the else that follows and gets the empty card.
        	gd = new CZFWGM6400Gmei80Card(isInvertedChassis);
			
		}
        else if(type.equals("GM6400Gmvoa40_Card"))
        {
        	gd = new CZFWGM6400Gmvoa40Card(isInvertedChassis);
			
		}
        
        else gd = new CZFWEmptyCard();
        
        // Runs after the chain for every delegate, the empty card included, so both
        // getTgoBackPanelCard and getTgoFrontPanelCard must return an object for any class this
        // factory can build. On a horizontal chassis both panels get the Right value of
        // IltShelfItem's direction attribute; on any other chassis the attribute is not touched
        // here.
        if(isInvertedChassis){
            gd.getTgoBackPanelCard().setAttributeValue(IltShelfItem.DirectionAttribute, IlpDirection.Right);
            gd.getTgoFrontPanelCard().setAttributeValue(IltShelfItem.DirectionAttribute, IlpDirection.Right);
        }
 
        // Binding comes last, after the direction step, for every branch; the delegate's
        // constructor runs before this call, so it cannot use the base object or type.
        gd.setBaseObject(baseObject);
        // setType receives the caller's string, not a name derived from the data, even where two
        // names share one class, such as T1Atm24Port_Card and E1Atm24Port_Card.
        gd.setType(type);

        return gd;
    }
    
    /**
     * Stand-alone counterpart of create: it tests the type with predicate methods rather than
     * exact string comparisons, reads no chassis orientation and sets no panel direction, then
     * binds base object and type the same way. The tests run in order, and the first one that
     * holds wins.
     */
    public CZFWStandAloneCardGDelegate createStandAlone(CZFWBaseObject baseObj, String type){
        // Declared without a value; Java's definite-assignment rule forces every branch below to
        // assign it before the setBaseObject call at the end.
        CZFWStandAloneCardGDelegate gd;
        // isZEdge comes from CZFWModelUtils and the other tests from TypeUtils; only the ZEdge and
        // Raptor 50 matches choose their class without reading the device data.
        if(CZFWModelUtils.isZEdge(type))
            gd = new CZFWZEdgeCard();
        else if(TypeUtils.isRaptor50(type))
            gd = new CZFWRaptor50GshdslCard();
        else if(TypeUtils.isZEdge6200(type))
        {
            // The device data is cast to CSDeviceData, so another data class throws
            // ClassCastException; the sub-type string goes to the class's static
            // createCardGDelegate.
            String subType = ((CSDeviceData)baseObj.getData()).getDeviceSubType().getCurrentValue();
            CZFWZEdge6200Card cardGD = CZFWZEdge6200Card.createCardGDelegate(subType);
            gd = cardGD;
        }
         else if(TypeUtils.isRaptor100(type))
        {
            CSDeviceData device = (CSDeviceData)baseObj.getData();
            // Read once for the sub-type tests below, so it must be non-null, since equals and
            // indexOf are called on it directly. Sub-types not matched exactly fall to substring
            // tests in which indexOf > 0 needs the text after the first character and <= -1 means
            // absent. Example: a sub-type containing both "Splt" and "Ima" past index 0 gives the
            // Splt T1 Ima class, one containing neither gives the T1 Uni class, and one beginning
            // with "Splt" passes none of the three tests and also gets the T1 Uni class.
            String deviceSubType = device.getDeviceSubType().getCurrentValue();
            // The XP test comes before any sub-type comparison, so an XP type never reaches the
            // equals chain below; its factory method receives the sub-type read again from the
            // data rather than the local.
            if(TypeUtils.isMalcRaptorXP(type)){
                CZFWMalcRaptorXPCard cardGD = 
                    CZFWMalcRaptorXPCard.createCardGDelegate(
                     ((CSDeviceData)baseObj.getData()).getDeviceSubType().getCurrentValue());
                gd = cardGD;
            }
            else if (deviceSubType.equals("Raptor100lpGshdsl_Device"))    
                gd = new CZFWMalc100GshdslCard();
            else if (deviceSubType.equals("Raptor100lpSpltGshdsl_Device"))
                gd = new CZFWMalc100SpltGshdslCard();
            else if (deviceSubType.equals("Raptor100lp48VGshdsl_Device"))
                gd = new CZFWMalc10048VGshdslCard();
            else if (deviceSubType.equals("Raptor100lpSplt48VGshdsl_Device"))
                gd = new CZFWMalc100Splt48VGshdslCard();
            else if (deviceSubType.equals("Raptor100Ip_Device"))
                gd = new CZFWMalc100IpCard();
            else if (deviceSubType.equals("Raptor100Gige_Device"))
                gd = new CZFWMalc100GigeCard();
            else if (deviceSubType.equals("M100Adsl2PGige_Device"))
                gd = new CZFWMalc100Adsl2PGigeCard();
            else if (deviceSubType.equals("M100Adsl2PAnnexB_Device"))
                gd = new CZFWMalc100Adsl2PAnnexBCard();
            else if (deviceSubType.equals("Raptor100IpSplt_Device"))
                gd = new CZFWMalc100SpltIpCard();
            else if (deviceSubType.equals("Raptor100IpT1_Device") 
                || deviceSubType.equals("Raptor100IpT1Ima_Device")
                    || deviceSubType.equals("Raptor100IpE1_Device")
                    || deviceSubType.equals("Raptor100IpE1Ima_Device"))

                gd = new CZFWMalc100IpImaCard();
            else if (deviceSubType.equals("Raptor100IpSpltT1_Device") 
                        || deviceSubType.equals("Raptor100IpSpltT1Ima_Device")
                            || deviceSubType.equals("Raptor100IpSpltE1_Device")
                            || deviceSubType.equals("Raptor100IpSpltE1Ima_Device"))
                gd = new CZFWMalc100SpltIpImaCard();
             else if (deviceSubType.indexOf("Splt") > 0 && deviceSubType.indexOf("Ima") > 0)
                 gd = new CZFWMalc100SpltT1ImaCard();
             else if (deviceSubType.indexOf("Splt") > 0 && deviceSubType.indexOf("Ima") <= -1)
                 gd = new CZFWMalc100SpltT1UniCard();
             else if (deviceSubType.indexOf("Splt") <= -1 && deviceSubType.indexOf("Ima") > 0)
                 gd = new CZFWMalc100T1ImaCard();
            else    
                gd = new CZFWMalc100T1UniCard();
        }
        else if(TypeUtils.isMx1U(type))
        {
            // Mx1U devices are told apart entirely inside CZFWMx1UCard.createCardGDelegate, keyed
            // by the device sub-type string.
            CSDeviceData device = (CSDeviceData)baseObj.getData();
            String deviceSubType = device.getDeviceSubType().getCurrentValue();
            CZFWMx1UCard cardGD = 
                CZFWMx1UCard.createCardGDelegate(deviceSubType);
            gd = cardGD;
        }
        else if(TypeUtils.isZRG(type))
        {
            CSDeviceData device = (CSDeviceData)baseObj.getData();
            String deviceSubType = device.getDeviceSubType().getCurrentValue();
            
            // Each ZRG sub-type is compared exactly; an unlisted one such as "ZRG400_Device" gets
            // the empty stand-alone card rather than an exception.
            if (deviceSubType.equals("ZRG300_Device"))    
                gd = new CZFWZrg300Card();
            else if (deviceSubType.equals("ZRG350_Device"))    
                gd = new CZFWZrg350Card();
            else if (deviceSubType.equals("ZRG500_Device"))    
                gd = new CZFWZrg500Card();
            else if (deviceSubType.equals("ZRG550_Device"))    
                gd = new CZFWZrg550Card();
            else if (deviceSubType.equals("ZRG600idu_Device"))    
                gd = new CZFWZrg600iduCard();
            else if (deviceSubType.equals("ZRG600odu_Device"))    
                gd = new CZFWZrg600oduCard();
            else if (deviceSubType.equals("ZRG700_Device"))    
                gd = new CZFWZrg700Card();
            else if (deviceSubType.equals("ZRG750_Device"))    
                gd = new CZFWZrg750Card();
            else if (deviceSubType.equals("ZRG800idu_Device"))    
                gd = new CZFWZrg800iduCard();
            else if (deviceSubType.equals("ZRG800odu_Device"))
                 gd = new CZFWZrg800oduCard();
            else if (deviceSubType.equals("EtherXtendGshdsl_Device"))
                gd = new CZFWEtherXtendGshdslCard();
            else    
                gd = new CZFWEmptyStandAloneCard();
        }
        else
            gd = new CZFWEmptyStandAloneCard();

        // Every branch reaches this binding, empty stand-alone cards included; unlike create, no
        // direction step comes before it.
        gd.setBaseObject(baseObj);
        gd.setType(type);
        return gd;
    }
    
    /**
     * Private so that the shared object from instance() is the only factory; having no fields, it
     * carries nothing from one create call to the next.
     */
    private CZFWCardGDelegateFactory(){ }

    /**
     * Created during class initialization, which the JVM runs once, so instance() always returns
     * this same object; placing the field after the methods does not change that order.
     */
    private static final CZFWCardGDelegateFactory instance = new CZFWCardGDelegateFactory();
}
