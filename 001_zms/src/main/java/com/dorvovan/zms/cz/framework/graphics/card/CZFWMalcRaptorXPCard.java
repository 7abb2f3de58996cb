/*
 * Builds stand-alone card graphic delegates for MalcXP and RaptorXP devices from a device subtype
 * string. The public factory first picks a family by asking TypeUtils predicates in a fixed order.
 * It then hands the string to that family's helper, which compares it with exact subtype names and
 * wraps the matching descriptor in a new delegate. Each helper returns null when no exact name
 * matches, and the factory turns any null, including the case where no family predicate matched,
 * into a delegate over the MalcXP150A descriptor. The private constructor leaves the factory as
 * the only way to get an instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.common.utils.TypeUtils;

/**
 * CZFWMalcRaptorXPCard provides a MalcRaptorXP specialized stand alone card
 * graphic delegate.
 * 
 */
public class CZFWMalcRaptorXPCard
     extends CZFWStandAloneCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Constructor for MalcRaptor XP Card GDelegate.
     * @param desc the card graphic descriptor
     */
    private CZFWMalcRaptorXPCard(CZFWBaseCardGDescriptor desc)
    {
        // Passes the chosen descriptor straight to the stand-alone delegate base; this class keeps
        // no card-specific state of its own.
        super(desc);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Constructs a MalcRaptor XP Card Graphic Delegate of the specified type.
     * Unknown subtypes fall back to the Malc XP 150A descriptor.
     * 
     * @param devSubType - the device subtype
     */
    public static CZFWMalcRaptorXPCard createCardGDelegate(String devSubType)
    {
        CZFWMalcRaptorXPCard card = null;

        // Branch order matters: the first predicate returning true decides which helper runs, and
        // later predicates are not asked even when that helper then returns null.
        if (TypeUtils.isRaptorXP150A(devSubType))
        {
            card = createRaptorXP150ACardGDelegate(devSubType);
        }
        else if (TypeUtils.isMalcXP150A(devSubType))
        {
            card = createMalcXP150ACardGDelegate(devSubType);
        }
        else if (TypeUtils.isRaptorXP170(devSubType))
        {
            card = createRaptorXP170CardGDelegate(devSubType);
        }
        else if (TypeUtils.isMalcXP170(devSubType))
        {
            card = createMalcXP170CardGDelegate(devSubType);
        }

        // Null here means either no predicate matched or a helper found no exact name; for
        // example, a string that passes isRaptorXP170 but is none of the four listed RaptorXP170
        // names still gets the MalcXP150A graphic, not a Raptor one.
        if (card == null)
        {
            card = new CZFWMalcRaptorXPCard(CZFWMalcXP150ACardGDescriptor.instance());
        }

        // Never null at this point, because of the fallback above.
        return card;
    }
    
    //--------------------------------------------------------------------------
    /**
     * Creates Raptor XP 150 card Graphic Delegate.
     * 
     * @param devSubType - the device subtype
     */
    private static CZFWMalcRaptorXPCard createRaptorXP150ACardGDelegate(
        String devSubType)
    {
        // Matching uses exact, case-sensitive equals, so a subtype that TypeUtils accepts but that
        // is not listed here falls through to null.
        if (devSubType.equals("RaptorXP150A_Device"))
        {
            return new CZFWMalcRaptorXPCard(
                CZFWRaptorXP150ACardGDescriptor.instance());
        }
        else if (devSubType.equals("RaptorXP150AIsp_Device"))
        {
            return new CZFWMalcRaptorXPCard(
                CZFWRaptorXP150AIspCardGDescriptor.instance());
        }
        else if (devSubType.equals("RaptorXP150AOsp_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWRaptorXP150AOspCardGDescriptor
                .instance());
        }
        else if (devSubType.equals("RaptorXP150ASplt_Device")
            || devSubType.equals("RaptorXP150AIspSplt_Device")
            || devSubType.equals("RaptorXP150AOspSplt_Device"))
        {
            // The three splitter variants (plain, Isp and Osp) all share the single splitter
            // descriptor, so they are drawn identically.
            return new CZFWMalcRaptorXPCard(CZFWRaptorXP150ASpltCardGDescriptor
                .instance());
        }

        // Null tells createCardGDelegate that no exact name matched, so it substitutes the default
        // descriptor.
        return null;

    }

    //--------------------------------------------------------------------------
    /**
     * Creates Malc XP 150 card Graphic Delegate.
     * 
     * @param devSubType - the device subtype
     */
    private static CZFWMalcRaptorXPCard createMalcXP150ACardGDelegate(
        String devSubType)
    {
        if (devSubType.equals("MalcXP150A_Device"))
        {
            return new CZFWMalcRaptorXPCard(
                CZFWMalcXP150ACardGDescriptor.instance());
        }
        else if (devSubType.equals("MalcXP150AIsp_Device"))
        {
            return new CZFWMalcRaptorXPCard(
                CZFWMalcXP150AIspCardGDescriptor.instance());
        }
        else if (devSubType.equals("MalcXP150AOsp_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWMalcXP150AOspCardGDescriptor
                .instance());
        }
        else if (devSubType.equals("MalcXP150ASplt_Device")
            || devSubType.equals("MalcXP150AIspSplt_Device")
            || devSubType.equals("MalcXP150AOspSplt_Device"))
        {
            // As with the Raptor family, all three MalcXP150A splitter variants collapse onto one
            // descriptor.
            return new CZFWMalcRaptorXPCard(CZFWMalcXP150ASpltCardGDescriptor
                .instance());
        }

        // Null tells the factory to apply its MalcXP150A fallback.
        return null;

    }

    //--------------------------------------------------------------------------
    /**
     * Creates RaptorXP170 card Graphic Delegate.
     * 
     * @param devSubType - the device subtype
     */
    private static CZFWMalcRaptorXPCard createRaptorXP170CardGDelegate(
        String devSubType)
    {
        // Each Sd-suffixed name is treated the same as its plain counterpart, so both names get
        // the same descriptor.
        if (devSubType.equals("RaptorXP170IspLp_Device")
            || devSubType.equals("RaptorXP170IspLpSd_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWRaptorXP170IspLpCardGDescriptor
                .instance());
        }
        else if (devSubType.equals("RaptorXP170IspWc_Device")
            || devSubType.equals("RaptorXP170IspWcSd_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWRaptorXP170IspWcCardGDescriptor
                .instance());
        }

        return null;
    }

    //--------------------------------------------------------------------------
    /**
     * Creates MalcXP170 card Graphic Delegate.
     * 
     * @param devSubType - the device subtype
     */
    private static CZFWMalcRaptorXPCard createMalcXP170CardGDelegate(
        String devSubType)
    {
        // Each Sd-suffixed name is treated the same as its plain counterpart, so both names get
        // the same descriptor.
        if (devSubType.equals("MalcXP170IspLp_Device")
            || devSubType.equals("MalcXP170IspLpSd_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWMalcXP170IspLpCardGDescriptor
                .instance());
        }
        else if (devSubType.equals("MalcXP170IspWc_Device")
            || devSubType.equals("MalcXP170IspWcSd_Device"))
        {
            return new CZFWMalcRaptorXPCard(CZFWMalcXP170IspWcCardGDescriptor
                .instance());
        }

        // Null lets the factory apply its MalcXP150A fallback.
        return null;
    }

}
