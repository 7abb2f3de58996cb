/*
 * Models one slot of a GM6400 chassis and keeps neighbouring slots in step when a card spans two
 * or three slots. A multi-slot card marks the slots it covers as placeholders, and those slots
 * then hide. A middle-backplane card covers the previous and the adjacent slot. A
 * reverse-backplane card covers the previous slot or slots, and any other multi-slot card covers
 * the adjacent slot or slots. modify frees those neighbours when this slot is empty and refreshes
 * graphics. It then calls processCard to re-mark placeholders and refreshes the covered neighbours
 * through modifyIndividualCard. The class also decides which card actions apply and builds a
 * status string from the provision state.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

public class CZFWGM6400Card extends CZFWCard
{
    /**
     * Localized label read from the framework resource bundle once, when the class is loaded.
     */
    public static final String EMPTY = CZRResBundle.getString("properties.framework", "Empty");
    /**
     * When true, modify and processCard treat a 2- or 3-slot card as covering the previous slot or
     * slots instead of the adjacent ones; it starts false.
     */
    private boolean isReverseBackPlaneGigaMux = false;

	public CZFWGM6400Card()
    {
    }
    /**
     * Passes true as the last base-constructor argument, the position the four-argument form fills
     * with supportsCDS.
     */
    public CZFWGM6400Card(BaseData data,CZFWBaseObject parent, int slotId)
	{

        super(data, parent, slotId,true);        


	}
	public CZFWGM6400Card(BaseData data,CZFWBaseObject parent, int slotId, boolean supportsCDS)
	{
		super(data,parent,slotId, supportsCDS);
		CZFWDevice device = (CZFWDevice) getParentInstance("Device");
      
	}
    /**
     * The base rules can veto first; then slot position decides. Example: slot 4 is even and below
     * 9, so false; slot 13 is odd and above 11, so false. Slots 7, 9, 10, 11 and 12 pass both
     * checks.
     */
    public boolean isAddApplicable()
    {
        boolean isApplicable = super.isAddApplicable();
        if(isApplicable == false)
        {
            return false;
        }
        int slotId = getSlotId();

        // even slots below 9 and odd slots above 11 cannot take a new card
        if (slotId < 9 && slotId % 2 == 0)
        {
           isApplicable = false;
        }
        if (slotId > 11 && slotId % 2 != 0)
       {
           isApplicable = false;
       }

        return isApplicable;
    }
    /**
     * Diagnostics and card disable are never offered for these cards, whatever their type or
     * state.
     */
    public boolean areDiagsApplicable()
	{
        
        return false;
    }
    public boolean isCardDisableApplicable()
    {
        return false;
    }
    /**
     * Reboot is offered only for the listed GM6400 card types in a provision state other than 1 or 5.
     * @return
     */
    public boolean isCardRebootApplicable()
    {
        // The cast assumes the slot holds GM6400 card data; a null record means there is nothing
        // to reboot.
        CSGM6400CardData data = (CSGM6400CardData)getData();
        if ( data == null )
        {
            return false;
        }
        int provState = data.getCardProvisionState().getCurrentValue();
        String cardType = data.getHandle().getTypeAsString();

        // Example: a GM6400Gmox_Card in provision state 3 returns true, the same card in state 5
        // returns false, and a type missing from the list below returns false in any state.
        if ( provState == 1 ||
             provState == 5 )
        {
			return false;
		}
		else
		{
			// Exact string match on the handle's type name, so a new card type needs its own entry
			// here to become rebootable.
			if (cardType.equals("GM6400Gm10ge10g_Card")
			|| cardType.equals("GM6400Gm4ge2g5_Card")
			|| cardType.equals("GM6400Gmad100_Card")
			|| cardType.equals("GM6400Gmbp_Card")
			|| cardType.equals("GM6400Gmcr10g_Card")
			|| cardType.equals("GM6400Gmcr10gl_Card")
			|| cardType.equals("GM6400Gmcr2g5_Card")
			|| cardType.equals("GM6400Gmcrf10g_Card")
			|| cardType.equals("GM6400Gmcrf10gl_Card")
			|| cardType.equals("GM6400Gmdcm_Card")
			|| cardType.equals("GM6400Gmdm10_Card")
			|| cardType.equals("GM6400Gmdpm_Card")
			|| cardType.equals("GM6400Gmeb_Card")
			|| cardType.equals("GM6400Gmer_Card")
			|| cardType.equals("GM6400Gmfti_Card")
			|| cardType.equals("GM6400Gmmd100_Card")
			|| cardType.equals("GM6400Gmmr2g5_Card")
			|| cardType.equals("GM6400Gmmr4_Card")
			|| cardType.equals("GM6400Gmoat4_Card")
			|| cardType.equals("GM6400Gmoat5_Card")
			|| cardType.equals("GM6400Gmoat6_Card")
			|| cardType.equals("GM6400Gmox_Card")
			|| cardType.equals("GM6400Gmox2g5_Card")
			|| cardType.equals("GM6400Gmrb_Card")
			|| cardType.equals("GM6400Gmsmx2g5_Card")
			|| cardType.equals("GM6400Gmtm_Card")
			|| cardType.equals("GM6400Gmosc_Card")
			|| cardType.equals("GM6400Gmosc100_Card")
			|| cardType.equals("GM6400Gmroadm_Card")
			|| cardType.equals("GM6400Gmei80_Card")
			|| cardType.equals("GM6400GnMgntEh_Card"))
			{
				return true;
			}
			return false;
		}
        

    }
    /**
     * Only the GM6400Gnc_Card type can be reset; every other type, and a slot with null data,
     * returns false.
     */
    public boolean isCardResetApplicable()
    {
        CSGM6400CardData data = (CSGM6400CardData)getData();
        if ( data == null )
        {
            return false;
        }

        if ( data.getHandle().getTypeAsString().equals( "GM6400Gnc_Card" ) )
        {
			return true;
		}
		else
		{
			return false;
		}
    }
    /**
     * Always reports a provisioned card and never a redundant one, whatever the slot holds.
     */
    public boolean hasProvisionedCard()
    {
        return true;
    }
    public boolean isRedundant()
    {
        return false;
    }
    /**
     * Order matters here. Neighbours are freed before processCard re-marks placeholders. The
     * covered neighbours are refreshed only after processCard, so they see the new placeholder
     * flags.
     */
    public void modify()
    {
        // Neighbours are fetched once, before any state changes, and cast to this class so
        // modifyIndividualCard can be called on them; any of them may be null.
        CZFWGM6400Card prevSlot = (CZFWGM6400Card)getPreviousSlot();
        CZFWGM6400Card prevNextSlot = (CZFWGM6400Card)getPreviousNextSlot();
        CZFWGM6400Card adjSlot = (CZFWGM6400Card)getAdjacentSlot();
        CZFWGM6400Card adjNextSlot = (CZFWGM6400Card)getAdjacentNextSlot();
        // An empty slot may have held a card that spanned its neighbours, so this block clears
        // their placeholder flags and refreshes them. The card type is taken from the data when
        // present, otherwise from the graphics delegate.
        if (isEmpty())
        {
            setIsFinishedLoading(false);
            setIsCurrentlyLoading(false);
            CSCardData data = (CSCardData)getData();
            boolean isMiddleBackPlaneGigaMux = false;    
            if ( data != null )  // card is full
            {
                if ( TypeUtils.isGigaMuxMiddleBackPlaneCard( data.getHandle().getTypeAsString() ) )
                {
                    isMiddleBackPlaneGigaMux = true;
                }
            }
            else 
            {
                if ( TypeUtils.isGigaMuxMiddleBackPlaneCard( gDelegate.getType() ) )
                {
                    isMiddleBackPlaneGigaMux = true;
                        
                }
            }
            // A middle-backplane card covers both sides, so both the previous and the adjacent
            // slot are freed.
            if (isMiddleBackPlaneGigaMux)
            {
                prevSlot.setPlaceholderCard(false);
                prevSlot.modifyIndividualCard();
                adjSlot.setPlaceholderCard(false);
                adjSlot.modifyIndividualCard();
            }
            else if ( CZFWModelUtils.is2SlotCard(gDelegate) )
            {
                if (isReverseBackPlaneGigaMux)
                {
                    if ( prevSlot != null )
                    {
                        prevSlot.setPlaceholderCard(false);
                        prevSlot.modifyIndividualCard();
                    }                        
                }
                else 
                {
                    if ( adjSlot != null )
                    {
                        adjSlot.setPlaceholderCard(false);
                        adjSlot.modifyIndividualCard();
                    }                        
                }
            }
            else if ( CZFWModelUtils.is3SlotCard(gDelegate) )
            {
                if (isReverseBackPlaneGigaMux)
                {
                    if ( prevSlot != null &&
                         prevNextSlot != null )
                    {
                        prevSlot.setPlaceholderCard(false);
                        prevSlot.modifyIndividualCard();
                        prevNextSlot.setPlaceholderCard(false);
                        prevNextSlot.modifyIndividualCard();
                    }                        
                }
                else 
                {
                    if ( adjSlot != null &&
                         adjNextSlot != null )
                    {
                        adjSlot.setPlaceholderCard(false);
                        adjSlot.modifyIndividualCard();
                        adjNextSlot.setPlaceholderCard(false);
                        adjNextSlot.modifyIndividualCard();
                    }                        
                }                
            }
            // The group members are looked up with the old id before it is set to 0. If the lookup
            // returns a single card, that card's id label is hidden too and it fires a modify
            // event.
            Vector cardsInGroup = getCardsInSameCardGroup(getRealCardGroupId());   
            setRealCardGroupId(0);
            showCardGroupId(false);
            if(cardsInGroup.size() == 1)
            {
                CZFWCard card = (CZFWCard)cardsInGroup.get(0);
                card.showCardGroupId(false);   
                card.fireModifyEvent();
            }
        }

        // A delegate of the wrong type is replaced through updateGraphics; a matching one only has
        // its state refreshed from this object.
        if (getGDelegate() != null)
        { //make sure the graphics delegate is correct
            if (!getGDelegate().isTypeOf(getObjectType()))
            { //if not, replace and initialize
                this.updateGraphics();
           	} 
           	else 
            {
                //update
                getGDelegate().updateState(this);
            }
        }
        processCard();
        // processCard has just flagged the covered neighbours as placeholders, so each one is now
        // run through modifyIndividualCard to hide and redraw it. The sides chosen mirror
        // processCard.
        if ( CZFWModelUtils.is2SlotCard((CSCardData)getData()) )
        {
            if (isReverseBackPlaneGigaMux)
            {
                if ( prevSlot != null )
                {
                    prevSlot.modifyIndividualCard();
                }                        
            }
            else 
            {
                if ( adjSlot != null )
                {
                    adjSlot.modifyIndividualCard();
                }                        
            }
        }
        if ( CZFWModelUtils.is3SlotCard((CSCardData)getData()) )
        {
            // For a 3-slot card the middle-backplane layout is checked first and needs both the
            // previous and the adjacent slot present. The reverse and adjacent layouts each need
            // both slots on their own side.
            boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard( ( (CSCardData)getData() ).getHandle().getTypeAsString() );
            if (isMiddleBackPlaneGigaMux)
            {
                if ( prevSlot != null &&
                     adjSlot != null )
                {
                    prevSlot.modifyIndividualCard();
                    adjSlot.modifyIndividualCard();
                }                        
            }
            else if (isReverseBackPlaneGigaMux)
            {
                if ( prevSlot != null &&
                     prevNextSlot != null )
                {
                    prevSlot.modifyIndividualCard();
                    prevNextSlot.modifyIndividualCard();
                }                        
            }
            else 
            {
                if ( adjSlot != null &&
                     adjNextSlot != null )
                {
                    adjSlot.modifyIndividualCard();
                    adjNextSlot.modifyIndividualCard();
                }                        
            }
        }
        // The name and card-group entry are refreshed last, after all placeholder changes.
        updateName();
        getCardGroupEntry();  
    }
    /**
     * Runs the same steps as modify for this slot alone: it neither frees nor refreshes neighbours
     * and leaves the loading flags untouched. Calling it on a neighbour from modify therefore
     * never leads back into modify.
     */
    private void modifyIndividualCard()
    {
       if (isEmpty())
        {
            Vector cardsInGroup = getCardsInSameCardGroup(getRealCardGroupId());    
            setRealCardGroupId(0);
            showCardGroupId(false);
            if(cardsInGroup.size() == 1)
            {
                CZFWCard card = (CZFWCard)cardsInGroup.get(0);
                card.showCardGroupId(false);   
                card.fireModifyEvent();
            }
        }

        if (getGDelegate() != null)
        { //make sure the graphics delegate is correct
            if (!getGDelegate().isTypeOf(getObjectType()))
            {                
                this.updateGraphics(); //if not, replace and initialize   
           	} 
           	else 
            {
                getGDelegate().updateState(this);//update state
            }
        }
        processCard();
        updateName();
        getCardGroupEntry();    
    }
    /**
     * Sets placeholder flags on the slots a card here covers, then shows or hides this slot; flags
     * are only set to true here, and clearing them is left to modify. Example: a 3-slot card that
     * is neither middle-backplane nor reverse flags the adjacent and the next adjacent slot.
     */
    public void processCard()
    {
        CZFWCard prevSlot = getPreviousSlot();
        CZFWCard prevNextSlot = getPreviousNextSlot();
        CZFWCard adjSlot = getAdjacentSlot();
        CZFWCard adjNextSlot = getAdjacentNextSlot();
        if ( CZFWModelUtils.is2SlotCard( (CSCardData)getData() ) )
        {
            if (isReverseBackPlaneGigaMux)
            {
                if ( prevSlot != null )
                {
                    prevSlot.setPlaceholderCard(true);
                }                        
            }
            else 
            {
                if ( adjSlot != null )
                {
                    adjSlot.setPlaceholderCard(true);
                }                        
            }
        }
        else if ( CZFWModelUtils.is3SlotCard( (CSCardData)getData() ) )
        {
            boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard( ( (CSCardData)getData() ).getHandle().getTypeAsString() );
            if (isMiddleBackPlaneGigaMux)
            {
                if ( prevSlot != null )
                {
                    prevSlot.setPlaceholderCard(true);
                }                        
                if ( adjSlot != null )
                {
                    adjSlot.setPlaceholderCard(true);
                }                        
            }
            else if (isReverseBackPlaneGigaMux)
            {
                if ( prevSlot != null )
                {
                    prevSlot.setPlaceholderCard(true);
                }                        
                if ( prevNextSlot != null )
                {
                    prevNextSlot.setPlaceholderCard(true);
                }                        
            }
            else 
            {
                if ( adjSlot != null )
                {
                    adjSlot.setPlaceholderCard(true);
                }                        
                if ( adjNextSlot != null )
                {
                    adjNextSlot.setPlaceholderCard(true);
                }                        
            }
        }
        else if ( adjSlot != null &&
                  ( CZFWModelUtils.is3SlotCard( (CSCardData)adjSlot.getData() ) ) )
        {
            boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard( ( (CSCardData)adjSlot.getData() ).getHandle().getTypeAsString() );
            if (isMiddleBackPlaneGigaMux)
            {
                setPlaceholderCard(true);
            }
        }
        // An empty slot that is hidden is shown again and redrawn, undoing an earlier placeholder
        // hide.
        if (isEmpty() && isHidden())
        {
            this.hide(false);
            this.updateGraphics();
        }
        // Only the previous-side slots are redrawn, and a placeholder that is already hidden is
        // skipped, so repeated calls hide it just once.
        if (isPlaceholderCard() && (!isHidden()))
        {   //redraw the non-placeholder slots before hiding this placeholder
            if ( prevSlot != null &&
                 !prevSlot.isPlaceholderCard() )
            {
                prevSlot.updateGraphics();
            }
            if ( prevNextSlot != null &&
                 !prevNextSlot.isPlaceholderCard() )
            {
                prevNextSlot.updateGraphics();
            }
            this.hide(true);
        }
        
    }

    /**
     * Passive card types read "Running (Passive)" in any state, and a type containing
     * GM6400Gnc_Card reads "Active". Otherwise provision state 1 gives "Card Present (No
     * Profile)", 2 to 4 give "Running", and 5 or 6 give "Profile Only". Any other state, or null
     * data, gives an empty string. Example: state 3 gives "Running".
     */
    public String getOperationalStatusString()
    {
        String statusStr = "";
        CSGM6400CardData data = (CSGM6400CardData)getData();
        if (data != null)
        {
            short provState = data.getCardProvisionState().getCurrentValue();

            String cardType = data.getHandle().getTypeAsString();

            if (TypeUtils.isGM6400PassiveCard(cardType))
            { 
                return "Running (Passive)";
            }
            
            // indexOf matches the name anywhere in the type string, unlike the exact equals used
            // in isCardResetApplicable.
            if ( cardType.indexOf( "GM6400Gnc_Card" ) > -1 )
            {
				statusStr = "Active";
			}	            
            else if (provState == 1)
            {
                statusStr = "Card Present (No Profile)";
            }
            else if ( provState >= 2 &&
                      provState <= 4 )
            {
                statusStr = "Running";
            }
            else if ( provState == 5 ||
                      provState == 6 )
            {
                statusStr = "Profile Only";
            }    
        }
        return statusStr;
    }
}
