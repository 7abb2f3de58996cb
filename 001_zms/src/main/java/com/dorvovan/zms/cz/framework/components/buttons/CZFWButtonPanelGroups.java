package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * This class is in addition to the CZFW library.
 * You can add in a panel in order to group
 * multiple CZFWButtonPanel and handling them
 * as if they were groups.
 *
 */



public class CZFWButtonPanelGroups extends JPanel {
    /**
     * Card layout used to switch between the added button panels.
     */
    private CardLayout cardL = new CardLayout();

    /**
     * This method must per item group to be inserted add.
     * The String that is bundled along with CZFWButtonPanel
     * is a key that will then be used to look groups.
     * @parms The key.
     * @parms CZFWButtonPanel The group that must be added.
     */
    public void addButtonPane(String ind, CZFWButtonPanel btnPane) {
        // A NullPointerException from a null key or panel is swallowed, and nothing further is
        // done.
        try {
            add( ind, btnPane );
            // The panel is registered with the card layout under the same key used by add.
            cardL.addLayoutComponent( btnPane, ind );
            // Setting the layout on every call is harmless, because it is always the same
            // CardLayout.
            setLayout( cardL );
        }
        catch (NullPointerException e) {
            //if no items have not been added.
        }
    }
    /**
     * This method must be invoked after the show groups have inserted
     * add{@see addButtonPane}.
     * @parms key The key to find one of the groups is his.
     */
    public void showPane(String ind) {
        // An unknown key leaves the shown group unchanged, per CardLayout.
        cardL.show( this, ind );
    }
    /**
     * This method is used to scroll across the groups added
     * for it. A positive value causes the advancement of a
     * group, and a negative value causes the regression of a
     * group. Zero shows the first group.
     * @parms member That is the number of groups to move forward
     * (if positive) or backward (if negative).
     */
    public void shift(int member) {
        try {
            int passo = 0;
            // Zero jumps to the first group instead of staying put.
            if ( member == 0 ) {
                cardL.first( this );
            } else {
                if ( member > 0 ){
                    //Positive value
                    for (passo=0; passo < member; passo++) {
                        // CardLayout wraps past the last group; for example, shift(3) with 2
                        // groups lands on the second.
                        cardL.next( this );
                    }
                    return;
                } else if ( member < 0 ) {
                    // Negative Value
                    for (passo=0; passo > member; passo--) {
                        // The loop runs -member times; for example, -2 steps back twice, wrapping
                        // from the first group to the last.
                        cardL.previous( this );
                    }
                    return;
                }
            }
        }
        catch (NullPointerException e) {
            //if no items have not been added.
        }
    }
}
