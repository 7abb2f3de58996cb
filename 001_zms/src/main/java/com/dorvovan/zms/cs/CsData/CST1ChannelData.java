package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1ChannelHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1ChannelBL;

/**
 * T1 channel data that reserves no attributes of its own and relies on CSDS1ChannelData for all
 * fields.
 */
public class CST1ChannelData extends CSDS1ChannelData {
    static final long serialVersionUID = 2941740848868542762L;

    private static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Default constructor.
     * 
     */
    public CST1ChannelData() {
        // The default constructor creates a new handle and reserves zero extra attribute slots.
        super(new T1ChannelHandle(), NUM_ATTRIBUTES);
    }
    /**
     * Create a new CST1ChannelData object for the given handle.
     * 
     * @param cardHandle
     */
    public CST1ChannelData(T1ChannelHandle cardHandle) {
        super(cardHandle, NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1ChannelData object.
     * 
     * @param data
     *            data to be copied.
     */
    public CST1ChannelData(CST1ChannelData data) {
        super(data);
    }

    @Override
    public Object clone() {
        // The copy constructor is used so the clone stays a CST1ChannelData.
        return new CST1ChannelData(this);
    }

    @Override
    protected CSBLOper createBL() {        
        
        // The business-logic object is paired with this data type.
        return new CST1ChannelBL();
    }
}
