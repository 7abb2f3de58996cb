/*
 * Port record that adds a three-bit set for ISDN channels, with bit 0 for D, bit 1 for B1 and bit
 * 2 for B2. Bits can be set but never cleared, and getCombinedChannelSelection folds them into the
 * short codes declared at the top.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;
import java.util.BitSet;

public class IsdnPortInfo extends PortInfo implements Serializable
{
	static final long serialVersionUID = -2742309796375187690L;
	public static final short B2_SELECTED = 1;
    public static final short B1_SELECTED = 2;
    public static final short B1_B2_SELECTED = 3;  //binary 011
    public static final short D_SELECTED = 4;
    public static final short D_B2_SELECTED = 5;
    public static final short D_B1_SELECTED = 6;
    public static final short D_B1_B2_SELECTED = 7;  //binary 111
    /**
     * Codes 1 to 3 carry no D channel and codes 4 and above include D, so a single comparison
     * separates the two groups.
     */
    public static final short ONLY_B_SELECTED_MAX_VALUE = 3;
    public static final short D_SELECTED_MIN_VALUE = 4;

	public IsdnPortInfo()
    {
        init();
    }

    public IsdnPortInfo(int lgId, int ifTypePortId)
    {
        super(lgId, ifTypePortId);
        init();
    }

    private void init()
    {
        this.isdnChannel = new BitSet(3);
    }

    public void setDChannel()
    {
        this.isdnChannel.set(D_CHANNEL_POS);
    }

    public void setB1Channel()
    {
        this.isdnChannel.set(B1_CHANNEL_POS);
    }

    public void setB2Channel()
    {
        this.isdnChannel.set(B2_CHANNEL_POS);
    }

    public void setAllChannels()
    {
        setDChannel();
        setB1Channel();
        setB2Channel();
    }

    public boolean isDChannelSet()
    {
        return this.isdnChannel.get(D_CHANNEL_POS);
    }

    public boolean isB1ChannelSet()
    {
        return this.isdnChannel.get(B1_CHANNEL_POS);
    }

    public boolean isB2ChannelSet()
    {
        return this.isdnChannel.get(B2_CHANNEL_POS);
    }

    /**
     * Weights D by 4, B1 by 2 and B2 by 1; for example, D and B2 set gives 4+0+1 = 5, which is
     * D_B2_SELECTED, and nothing set gives 0, which has no constant.
     */
    public short getCombinedChannelSelection()
    {
        short indexZero = 0;
        short indexOne = 0;
        short indexTwo = 0;

        if(isDChannelSet()) indexZero = 1;
        if(isB1ChannelSet()) indexOne = 1;
        if(isB2ChannelSet()) indexTwo = 1;

        return(short)(indexZero * 4 + indexOne * 2 + indexTwo * 1);
    }

    protected int D_CHANNEL_POS = 0;
    protected int B1_CHANNEL_POS = 1;
    protected int B2_CHANNEL_POS = 2;

    protected BitSet isdnChannel;
}
