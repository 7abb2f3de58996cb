package com.dorvovan.zms.cz.framework.layout;

/**
 * Constants used to layout panels.
 * 
 *
 */
public interface CZFWConstants
{
    /** Component horizontal gap */
    int COMP_H_GAP = 4;
    /** Component vertical gap */
    int COMP_V_GAP = 4;
    /** Group horizontal gap */
    int GROUP_H_GAP = 10;
    /** Group vertical gap */
    int GROUP_V_GAP = 20;
    /** Column horizontal gap */
    int COLUMN_H_GAP = 15;

    /** Top border gap */
    int T_BORDER = 10;
    /** Right border gap */
    int R_BORDER = 10;
    /** Left border gap */
    int L_BORDER = 10;
    /** Bottom border gap */
    int B_BORDER = 20;
}
