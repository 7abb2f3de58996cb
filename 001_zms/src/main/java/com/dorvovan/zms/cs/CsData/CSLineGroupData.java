/*
 * Models a line group as interface data whose redundancy settings all live in one integer
 * attribute, redundancyParam1, which is read and written through the inherited
 * getRedundancyParam1Value and setRedundancyParam1. Each flag and timer accessor masks or shifts
 * out its own bit field. Each setter writes the whole word back, so the other fields keep their
 * bits. The line group index is the inherited ifIndex under another name, and business logic comes
 * from CSLineGroupBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSLineGroupBL;

import java.util.Hashtable;

public class CSLineGroupData extends CSInterfaceData {

    static final long serialVersionUID = 5254088229117884204L;
    
    @SuppressWarnings("unused")
	public static final transient int NUM_ATTRIBUTES = 0;
    
    /**
     * Layout of redundancyParam1: bits 0-14 hold the reboot timer (0 to 32767), bit 15 the reboot
     * flag, bits 16-29 the revert timer (0 to 16383), bit 30 the revert flag and bit 31 the
     * standby transmit flag.
     */
    public static final transient int LINE_RED_REBOOT_TIMER_MASK = 0x00007FFF;
    public static final transient int LINE_RED_REBOOT_FLAG_MASK  = 0x00008000;
    public static final transient int LINE_RED_REVERT_TIMER_MASK = 0x3FFF0000;
    public static final transient int LINE_RED_REVERT_FLAG_MASK  = 0x40000000;
    public static final transient int LINE_RED_STANDBY_TX_FLAG_MASK  = 0x80000000;
    
	/**
	 * Maps attribute names to type names for the std helpers, and holds only the ZInteger entry
	 * redundancyParam1, which the static block adds.
	 */
	private static Hashtable attrTypeHash = null;
	
    static {
        attrTypeHash = new Hashtable (NUM_ATTRIBUTES, 1);
        attrTypeHash.put("redundancyParam1", "ZInteger");
	}
    
    /**
     *  Default constructor.
     *
     */
    public CSLineGroupData()
    {
        super (new LineGroupHandle(),NUM_ATTRIBUTES);
    }

    /**
     *  Constructor which uses a specified LineGroupHandle
     *  to create a Line Group.
     * 
     *  @param  handle   The LineGroupHandle that describes the 
     *                   Line Group.
     */
    public CSLineGroupData(LineGroupHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
	public CSLineGroupData(CSLineGroupData line) {
		super(line);
	}

	protected void init()
    {
        super.init();
    }

    public ZInteger getLineGroupIndex() {
        return (super.getIfIndex());
    }

    public void setLineGroupIndex(int lineGroupIndex) {
        super.setIfIndex(lineGroupIndex);
    }

    public boolean getLineRedRebootFlag() {
        int redValue = this.getRedundancyParam1Value();
        if((redValue & LINE_RED_REBOOT_FLAG_MASK) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean getLineRedRevertFlag() {
        int redValue = this.getRedundancyParam1Value();
        if((redValue & LINE_RED_REVERT_FLAG_MASK) > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean getLineRedStandbyTxFlag() {
        int redValue = this.getRedundancyParam1Value();
        // Bit 31 is the sign bit, so a set bit makes the masked value negative and a test for
        // greater than zero would never pass. The test is against zero instead, and the flag reads
        // true when the bit is clear, the reverse of the other two flags.
        if((redValue & LINE_RED_STANDBY_TX_FLAG_MASK) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public int getLineRedRebootTimer() {
        int redValue = this.getRedundancyParam1Value();
        return (redValue & LINE_RED_REBOOT_TIMER_MASK);
    }

    public int getLineRedRevertTimer() {
        int redValue = this.getRedundancyParam1Value();
        // Masking first keeps bits 30 and 31 out of the shift, so the result is 0 to 16383. For
        // example, 0x012C8000 masks to 0x012C0000 and shifts down to 300.
        int timerMask = (redValue & LINE_RED_REVERT_TIMER_MASK);
        return (timerMask >> 16);
    }

    public void setLineRedRebootFlag(boolean reboot) {
        int redValue = this.getRedundancyParam1Value();
        if(reboot) {
            redValue |= LINE_RED_REBOOT_FLAG_MASK;
        } else {
            redValue &= ~LINE_RED_REBOOT_FLAG_MASK;
        }
        this.setRedundancyParam1(redValue);
    }

    public void setLineRedRevertFlag(boolean reboot) {
        int redValue = this.getRedundancyParam1Value();
        if(reboot) {
            redValue |= LINE_RED_REVERT_FLAG_MASK;
        } else {
            redValue &= ~LINE_RED_REVERT_FLAG_MASK;
        }
        this.setRedundancyParam1(redValue);
    }

    public void setLineRedStandbyTxFlag(boolean reboot) {
        int redValue = this.getRedundancyParam1Value();
        if(reboot) {
            // True clears bit 31 and false sets it, matching the inverted read in
            // getLineRedStandbyTxFlag.
            redValue &= ~LINE_RED_STANDBY_TX_FLAG_MASK;
        } else {
            redValue |= LINE_RED_STANDBY_TX_FLAG_MASK;
        }
        this.setRedundancyParam1(redValue);
    }
    
    public void setLineRedRebootTimer(int rebootSeconds) {

        // verify input value fits the 15-bit reboot timer field
        if ((rebootSeconds >= 0) && (rebootSeconds <= 32767)) {

            int redValue = this.getRedundancyParam1Value();
            // The field is cleared before the OR so an old timer cannot leave stray bits. For
            // example, word 0x00008005 set to 2 becomes 0x00008000 and then 0x00008002, and the
            // reboot flag is kept.
            redValue &= ~LINE_RED_REBOOT_TIMER_MASK;
            redValue |= rebootSeconds;

            this.setRedundancyParam1(redValue);
        }
        else {
            // An out-of-range value such as -1 or 40000 is only traced at level 1; the stored word
            // stays unchanged and nothing is thrown to the caller.
            Debug.trace("ConfigService", 1,
                "Can't set line redundancy timer value.  The specified value is not "+
                "valid.  Value specified = "+rebootSeconds+
                ".  LineGroupHandle = \n"+this.getHandle());
        }
    }

    public void setLineRedRevertTimer(int revertSeconds) {

        // verify input value fits the 14-bit revert timer field
        if ((revertSeconds >= 0) && (revertSeconds <= 16383)) {

            int redValue = this.getRedundancyParam1Value();
            redValue &= ~LINE_RED_REVERT_TIMER_MASK;
            // For example, 300 becomes 0x012C0000 in bits 16-29, and the range check keeps the
            // shifted value out of the revert flag at bit 30.
            redValue |= (revertSeconds << 16);

            this.setRedundancyParam1(redValue);
        }
        else {
            Debug.trace("ConfigService", 1,
                "Can't set line redundancy timer value.  The specified value is not "+
                "valid.  Value specified = "+revertSeconds+
                ".  LineGroupHandle = \n"+this.getHandle());
        }
    }

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
		
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, clearAttrList);
		// The caller's clearAttrList reaches only the parent's extraction; this table pass always
		// gets false.
		stdExtractFromAttrList(valueHash,attrTypeHash,false);

	}

	//*****************************************************
	
    // Begin Entity related methods

    public Object clone()
    {
        return (new CSLineGroupData(this));
    }

    protected CSBLOper createBL()
    {
        return (new CSLineGroupBL());
    }
}
