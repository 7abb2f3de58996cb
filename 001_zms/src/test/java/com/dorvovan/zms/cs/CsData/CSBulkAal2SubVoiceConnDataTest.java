package com.dorvovan.zms.cs.CsData;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A bulk AAL2 voice connection's clone, as the streamline voice dialogs pass it on. */
public class CSBulkAal2SubVoiceConnDataTest {

    @Test
    public void cloneKeepsTheEndPointSubscriberPortAndMode() {
        CSBulkAal2PotsSubVoiceConnData voice = new CSBulkAal2PotsSubVoiceConnData();
        voice.getAal2Pvc().setLineGroupId(7);
        voice.getSubscriberPort().setLgId(7);
        voice.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS);
        CSBulkAal2PotsSubVoiceConnData copy = (CSBulkAal2PotsSubVoiceConnData) voice.clone();
        assertEquals(7, copy.getAal2Pvc().getLineGroupId().getCurrentValue());
        assertEquals(7, copy.getSubscriberPort().getLgId().getCurrentValue());
        assertEquals(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS, copy.getMode());
    }
}
