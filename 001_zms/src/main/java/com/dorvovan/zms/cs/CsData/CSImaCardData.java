/*
 * Contract for reading and setting a card's count of IMA groups.
 */
package com.dorvovan.zms.cs.CsData;

public interface CSImaCardData
{
    public void setNumImaGroups(int num);
    public int getNumImaGroups();
}
