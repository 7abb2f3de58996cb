/*
 * Abstract region descriptor that loads its image once, during construction. In the map view, the
 * file name comes from the string looked up under _Region_Image. In the plain view, a fixed icon
 * file is used. Both come from the same resource folder.
 */
package com.dorvovan.zms.cz.framework.graphics.region;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDescriptor;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Image;

public abstract class CZFWRegionGDescriptor extends CZFWGDescriptor {
	public CZFWRegionGDescriptor() {
		super();
		// SHOW_MAP is read only here, so changing it later does not reload the image of an
		// existing descriptor.
		createImage();
	}

	public Image getImage() {
		return image;
	}

	protected String getDescKey() {
		return "graphics.descriptors.region";
	}

	protected String getRelativeDir() {
		return "";
	}

	protected void createImage() {
		if (CZAAppController.SHOW_MAP) {

			// setting image for with-Map view
			image = CZRImageLoader.getImageIcon(
					"com/dorvovan/zms/cz/resources/images/", getString(REGION_IMAGE_KEY)).getImage();
		} else {

			// setting image for without-Map view
			image = CZRImageLoader
					.getImageIcon("com/dorvovan/zms/cz/resources/images/", "region32.gif")
					.getImage();
		}
	}

	private Image image;
	private static final String REGION_IMAGE_KEY="_Region_Image";
}
