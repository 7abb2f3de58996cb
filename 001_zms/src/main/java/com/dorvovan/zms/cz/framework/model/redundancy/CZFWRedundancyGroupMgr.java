/*
 * Assigns small numeric ids to redundancy groups by keeping one mapping per member, matched by
 * member id. Each mapping holds the group key the member last reported and that group's id; a key
 * of 0 means no group. computeRedGroupId compares the member's current key with its mapping, then
 * joins, leaves or switches groups. An id is handed out only once a second member shares a key,
 * and the first member then gets it pushed through updateRedGroupId. When a group drops back to
 * one member, that member is reset to 0.
 */
package com.dorvovan.zms.cz.framework.model.redundancy;

import java.util.ArrayList;
import java.util.List;

public class CZFWRedundancyGroupMgr {

    // dispose
    public void dispose() {
        // mappings
        for (int i = 0; i < mappings.size(); i++) {
            getMappingFromIndex(i).member = null;
        }
        mappings.clear();
        mappings = null;
    }

    // methods
    public int computeRedGroupId(CZFWRedundancyGroupMember member) {
        // Example: A and B both report key 7. A's first call finds no one else with key 7, records
        // it and returns 0. B's call finds a group of size 1 and takes the next free id, 1. It
        // pushes 1 to A and returns 1. If A then reports 0, its mapping is cleared and B, now
        // alone, is reset to 0.
        Mapping mapping = getMapping(member);
        if (member.getRedGroupKey() == mapping.redGroupKey) {
            return mapping.redGroupId;
        } else if (mapping.redGroupKey == 0L) {
            // new mapping
            return processNewMember(member, mapping);
        } else if (member.getRedGroupKey() == 0L) {
            // member left its group
            processExitingMember(mapping);
            return 0;
        } else {
            // A changed key is handled as leaving the old group, then joining the new one.
            processExitingMember(mapping);
            return processNewMember(member, mapping);
        }
    }

    private int processNewMember(CZFWRedundancyGroupMember member, Mapping mapping) {
        int groupSize = getGroupSize(member.getRedGroupKey());
        if (groupSize == 0) {
            mapping.redGroupKey = member.getRedGroupKey();
            return 0;
        } else {
            int id;
            // A size above 1 means the group already has an id, which is read from the first
            // mapping with that key. A size of exactly 1 means the lone existing member is paired
            // now, and both get a new id.
            if (groupSize > 1) {
                // red id already computed
                id = getMappingFromKey(member.getRedGroupKey()).redGroupId;
            } else {
                // compute next red id
                id = getNextRedId(member);
                updateMember(member.getRedGroupKey(), id);
            }
            // establish group affinity
            mapping.redGroupKey = member.getRedGroupKey();
            mapping.redGroupId = id;
            return id;
        }
    }

    private void processExitingMember(Mapping mapping) {
        // break current affinity
        long currentGroupKey = mapping.redGroupKey;
        mapping.redGroupKey = 0L;
        mapping.redGroupId = 0;
        // if come down to 1-member group, update if they belonged to any group
        if (getGroupSize(currentGroupKey) == 1) {
            updateMember(currentGroupKey, 0);
        }
    }

    private void updateMember(long redGroupKey, int newRedId) {
        // reset the id for the member whom matches this key
        Mapping mapping = getMappingFromKey(redGroupKey);
        mapping.redGroupId = newRedId;
        mapping.member.updateRedGroupId(newRedId);
    }

    // mapping functions
    private Mapping getMapping(CZFWRedundancyGroupMember member) {
        Mapping mapping;
        // match by red group member id
        for (int i = 0; i < mappings.size(); i++) {
            mapping = getMappingFromIndex(i);
            if (mapping.member.getRedGroupMemberId() == member.getRedGroupMemberId()) {
                mapping.member = member;
                return mapping;
            }
        }
        // create if not found
        mapping = new Mapping(member);
        mappings.add(mapping);
        return mapping;
    }

    private Mapping getMappingFromKey(long key) {
        for (int i = 0; i < mappings.size(); i++) {
            if (getMappingFromIndex(i).redGroupKey == key) {
                return getMappingFromIndex(i);
            }
        }
        return null; // should not happen
    }

    private Mapping getMappingFromIndex(int i) {
        return (Mapping) mappings.get(i);
    }

    // group functions
    private int getGroupSize(long redGroupKey) {
        int size = 0;
        for (int i = 0; i < mappings.size(); i++) {
            if (getMappingFromIndex(i).redGroupKey == redGroupKey) {
                size++;
            }
        }
        return size;
    }

    private int getNextRedId(CZFWRedundancyGroupMember currentMember) {
        if (currentMember.generateRedGroupId()) {
            return computeNextRedId();
        } else {
            // Members that don't generate ids use their group key, cast to int, as the id.
            return (int) currentMember.getRedGroupKey();
        }
    }

    /**
     * Returns the smallest id from 1 upward that no mapping holds; with 1 and 3 in use it returns
     * 2.
     */
    private int computeNextRedId() {
        int i = 0;
        boolean searching = true;
        while (searching) {
            i++;
            searching = false;
            for (int j = 0; j < mappings.size(); j++) {
                if (getMappingFromIndex(j).redGroupId == i) {
                    searching = true;
                    break;
                }
            }
        }
        return i;
    }

    // inner class
    private class Mapping {
        // constructor
        public Mapping(CZFWRedundancyGroupMember member) {
            this.member = member;
            redGroupKey = 0L;
            redGroupId = 0;
        }

        //member variables
        public long redGroupKey;
        public int redGroupId;
        public CZFWRedundancyGroupMember member;
    }

    // member variables
    private List mappings = new ArrayList(21);
}
