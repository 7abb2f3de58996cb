/*
 * Lets a redundancy group manager read a member's keys and assign its group id.
 */
package com.dorvovan.zms.cz.framework.model.redundancy;

public interface CZFWRedundancyGroupMember {

    public int getRedGroupMemberId();

    public long getRedGroupKey();

    public void updateRedGroupId(int newId);

    public boolean generateRedGroupId();
}
