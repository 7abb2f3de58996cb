package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Utility class for formatting text labels for use in the application. It
 * places a colon at the end of each label as specified by the look-and-feel
 * specifications.
 *
 */
public class CZFWLabel extends JLabel {

    /**
     * Constructor for the CZFWLabel object
     *
     * @param label Label text without ending colon.
     */
    public CZFWLabel(String label) {

		this(label, true);
    } // end constructor

    /**
     * Constructor for CZFWLabel which allows specifying whether a blank icon
     * is the left side of the label for alignment or not. Applies only when
     * the alignment of the label is <code>JLabel.LEFT</code>.
     *
     * @param label            Label text without ending colon.
     * @param allocateIconSpace True to allocate empty icon space on the
     *                         left side of the label.
     */
    public CZFWLabel(String label, boolean allocateIconSpace) {

		// The colon is always appended, so callers pass the text without one; a null label yields
		// "null:".
		super(new StringBuffer().append(label).append(":").toString());

		// The blank icon only reserves left-hand space so labels with and without icons line up.
		if (allocateIconSpace) {
	        this.setIcon(blankIcon);
		}
    } // end constructor

    /**
     * Loaded once for the class and shared by every label that asks for icon space.
     */
    private static ImageIcon blankIcon;
    static {
		blankIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
										 "nothing.gif");
	}

} // end CZFWLabel class
