package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Vector;

public class AtmVpiEntity extends AbstractEntity
{
    /**
     * The lowest allowed maximum VCI, reported as the lower bound in the range error.
     */
    public static final int MINVCIMAX      =  32;

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  Constructors
    //
    //////////////////////////////////////////////////////////////////////////////////


    public AtmVpiEntity()
    {
    }

    public AtmVpiEntity(TransactionOper opExecutor, CSAtmVpiData inData)
    {
        super(opExecutor, inData);
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // getIfIndex(): get the LogicalIfIndex value of this ATM Vpl.
    //////////////////////////////////////////////////////////////////////////////////
    public int getIfIndex(){
        return getAtmVpi().getLogicalIfIndex().getCurrentValue();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // getLgId(): get the LineGroupId value of this ATM Vpl.
    //////////////////////////////////////////////////////////////////////////////////
    public int getLgId(){
        return getAtmVpi().getLineGroupId().getCurrentValue();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // getVpi(): get the VPI value of this ATM Vpl.
    //////////////////////////////////////////////////////////////////////////////////
    public int getVpi(){
        return getAtmVpi().getVpi().getCurrentValue();
    }
    //////////////////////////////////////////////////////////////////////////////////
    //
    //  getAssociatedPhysical()
    //      - return the physical related to this entity.
    //
    //////////////////////////////////////////////////////////////////////////////////


    public final CSPhysicalData getAssociatedPhysical()
    {
        AtmLogicalEntity atmLog    = null;

        //
        // Get the physical associated to this vpi, through the atmlogical.parent
        //
        atmLog      = (AtmLogicalEntity) getParent();

        // The parent is assumed to be an AtmLogicalEntity; any other parent type fails with a
        // ClassCastException.
        return atmLog.getAssociatedPhysical();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  getAssociatedCard()
    //      - return the CARD related to this entity.
    //
    //////////////////////////////////////////////////////////////////////////////////


    public final CSCardData getAssociatedCard()
    {
        AtmLogicalEntity atmLog    = null;

        //
        // Get the card associated to this vpi, through the atmlogical.parent
        //
        atmLog      = (AtmLogicalEntity) getParent();

        return atmLog.getAssociatedCard();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // createParent(): create the parent ATM logical entity
    //
    //////////////////////////////////////////////////////////////////////////////////


    protected final AbstractEntity createParent()
    {
        //
        // there is only one atm logical per ATM VPI
        //
        parent = new AtmLogicalEntity(transOper, null);

        return (AbstractEntity) parent;
    }


    //////////////////////////////////////////////////////////////////////////////////
    //
    // removeUnwantedAttrs():
    //      Remove list of unwanted attributes for this MS
    //
    //////////////////////////////////////////////////////////////////////////////////


    public void removeUnwantedAttrs()
    {
        Vector list = null;

        if (getAtmVpi().getNwsAttrList() != null)
        {
            list = getAtmVpi().getNwsAttrList();

            // Remove the F4 OAM ping from the list.
            if(0 < list.size())
            {
                list.removeElement("oamF4Ping");
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  checkAtmType()
    //
    //////////////////////////////////////////////////////////////////////////////////


    public final void checkAtmType() throws ValidationException
    {
        CSCardData      card    = null;

        int             type    = 0;
        int             max     = 0;

        ZInteger        zmax    = null;
        ZInteger        ztype   = null;

        CSAtmVpiData    atmVpi  = getAtmVpi();

        // get SwitchType
        ztype = atmVpi.getSwitchType();
        if (ztype != null)
        {
            // get value
            type = ztype.getCurrentValue();

            // For the switch type SC_VCL the VPI uses no VCI range, so MaxVCI is forced to 0 and
            // no VCL may remain on this VPI.
            if(SC_VCL == type)
            {
                // make sure the MaxVCI is set to 0
                atmVpi.setMaxVci(0);

                checkNonVclDelete(0);
            }
            else
            {
                // get associatd card
                card = getAssociatedCard();

                // See if we have an altered MaxVCI
                zmax  = atmVpi.getMaxVci();

                if(zmax != null)
                {
                    max = zmax.getCurrentValue();

                    // Get the MaxVCI on the card
                    if(null != card)
                    {
                        // The card's MaxVci plus one is stored in the public MAXVCI field, which
                        // outlives this call; without a card, the last value or 8192 is used.
                        MAXVCI = card.getMaxVci().getCurrentValue() + 1;
                    }


                    // verify data
                    if (max > MAXVCI)
                    {
                        throwMaxVciError(max,MAXVCI);
                    }
                    else
                    {
                        checkNonVclDelete(max);
                    }

                }
                else
                {
                    // Get the MaxVCI on the card
                    if(null != card)
                    {
                        MAXVCI = card.getMaxVci().getCurrentValue() + 1;
                    }

                    // When no MaxVCI is supplied, the card or default limit becomes the VPI's
                    // value.
                    atmVpi.setMaxVci(MAXVCI);
                }

                // make sure we have less than 12 in use
                checkPortVpiConstraints();
            }
        }
        else
        {
            throw new ValidationException("CS_INVALID_SWITCH_TYPE");
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  checkNonVclDelete()
    // +- make sure that We won't remove VPI which is used for existing VCLs
    //
    //////////////////////////////////////////////////////////////////////////////////


    protected void checkNonVclDelete(int max) throws ValidationException
    {
        AtmLogicalEntity atmLog     = null;
        CSVclAtmEndPointData vcl    = null;
        CSAtmVpiData atmVpi         = getAtmVpi();
        CSVclAtmEndPointData[] atmVcls = null;

        int         vci     =   0;
        int         vpi     =   0;
        int         maxvci  =   0;

        ZInteger    zvpi    =   atmVpi.getVpi();

        if(null != zvpi)
        {
            // get vcls for the vpi
            vpi     = zvpi.getCurrentValue();
            atmLog  = (AtmLogicalEntity)getParent();
            atmVcls = atmLog.getVclEndPointsByVpi(vpi);

            // work through them
            for (int i=0; i <  atmVcls.length; i++)
            {
                vcl = atmVcls[i];

                // get the VCL's vci
                vci = vcl.getVci().getCurrentValue();

                // update max vci
                if(maxvci < vci)
                {
                    maxvci = vci;
                }
            }

            // verify our max vci
            // if we find a max VCL vci bigger than this then we have a problem
            if(max < maxvci)
            {
                // A zero max means the VPI is being switched to a mode with no VCIs, so existing
                // VCLs get a different error from a MaxVCI that is merely too low.
                if(max > 0)
                {
                    throw new ValidationException("CS_MAXVCI_TOO_LOW");
                }
                else
                {
                    throw new ValidationException("CS_EXISTING_VCL_ERROR");
                }
            }
        }
        else
        {
            throw new ValidationException("CS_INVALID_VPI");
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  checkPortVpiConstraints()
    //      have only 12 vc/vpi (AdslAC6 cards only)
    //
    //////////////////////////////////////////////////////////////////////////////////


    public final void checkPortVpiConstraints() throws ValidationException
    {
        boolean vclCard  = false;
        String  type     = null;
        AtmLogicalEntity      atmLog  = null;
        CSAtmVpiData[] atmVpis        = null;
        CSAtmVpiData vpiData          = null;
        CSCardData card               = getAssociatedCard();
        int count                     = 0;

        getAtmVpi();

        // The card may be null here, as checkAtmType allows a null card earlier.
        if(null != card)
        {
            type     = card.getHandle().getTypeAsString();
        }

        // Check for the proper card or vc
        if((type != null) && (type.indexOf("AdslAC6") >= 0))
        {
            vclCard = true;
        }
        
        if(vclCard)
        {
            atmLog   = (AtmLogicalEntity)getParent();
            atmVpis  = atmLog.getVpis();

            // With fewer than 12 VPIs the limit cannot be reached, so counting is skipped. On
            // AdslAC6 cards an error is raised once 12 existing VPIs already have switch type 2;
            // this includes this VPI if it is already in the list.
            if((atmVpis != null) && (atmVpis.length >=12))
            {
                for (int i=0; i <atmVpis.length; i++)
                {
                    vpiData = atmVpis[i];
                  
                    if(2 == vpiData.getSwitchType().getCurrentValue())
                    {
                        count++;
                    }
                    
                }

                if( count >= 12)
                {
                    throw new ValidationException("CS_MAX_PORT_VC_VPI_IN_USE");
                }
            }
        }
    }

    public void updateLgInfo()
    {
        CSATMLogicalData atmLog = (CSATMLogicalData)getParent().getData();
        getAtmVpi().setLineGroupId(atmLog.getLineGroupId().getCurrentValue());
        getAtmVpi().setLineGroupKey(atmLog.getLineGroupKey().getCurrentValue());
    }

    public CSCardData[] getAssociatedCards()
    {
        AtmLogicalEntity atmLog    = null;
        atmLog      = (AtmLogicalEntity) getParent();

        return atmLog.getAssociatedCards();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    // Error Utilities
    //
    //////////////////////////////////////////////////////////////////////////////////
    private final void throwMaxVciError(int val, int max) throws ValidationException
    {
        OperationStatus os  = new OperationStatus(OperationStatus.FAILURE,
                                                  "CS_VCI_RANGE_ERROR");
        // The tags are the requested value, the fixed minimum and the card maximum, in that order.
        os.addDescriptionTag(new Integer(val));
        os.addDescriptionTag(new Integer(MINVCIMAX));
        os.addDescriptionTag(new Integer(max));

        throw new ValidationException(os.getErrorName());
    }


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  Private getAtmVpi()  - get a reference to our object as atm vpi data type
    //
    //////////////////////////////////////////////////////////////////////////////////


    private CSAtmVpiData getAtmVpi()
    {
        return (CSAtmVpiData)data;
    }

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  Private members.
    //
    //////////////////////////////////////////////////////////////////////////////////


    // Switch type value for which no VCI range is used.
    private static final int SC_VCL         =   1;

    public int MAXVCI = 8192;
}
