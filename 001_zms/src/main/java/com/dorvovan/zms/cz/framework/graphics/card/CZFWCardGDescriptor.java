package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltImageCardDrawerFactory;

import java.awt.Image;

/**
 * Description: Defines the attributes unique to a card. This information is determined by
 * reading information from a description file.
 */
public abstract class CZFWCardGDescriptor extends CZFWBaseCardGDescriptor
{
	       // Keys to the values in the description files
    private static final String SHELF_SLOT_SPAN_KEY = "_Shelf_Slot_Span";
    /**
     * These keys are suffixes that are resolved through the same lookup helpers as the base
     * descriptor.
     */
    private static final String CHASSIS_FP_IMAGE_KEY = "_Chassis_Front_Panel_Image";
    private static final String CHASSIS_FP_IMAGE_BT_KEY = "_Chassis_Front_Panel_Image_Bright_Threshold";
    private static final String CHASSIS_FP_IMAGE_DT_KEY = "_Chassis_Front_Panel_Image_Dark_Threshold";
    private static final String CHASSIS_FP_IMAGE_NG_KEY = "_Chassis_Front_Panel_Image_Grey_Level";
    private static final String CHASSIS_FP_IMAGE_BORDER = "_Chassis_Front_Panel_Image_Show_Dotted_Border";
    private static final String CHASSIS_BP_IMAGE_KEY = "_Chassis_Back_Panel_Image";
    private static final String CHASSIS_BP_IMAGE_BT_KEY = "_Chassis_Back_Panel_Image_Bright_Threshold";
    private static final String CHASSIS_BP_IMAGE_DT_KEY = "_Chassis_Back_Panel_Image_Dark_Threshold";
    private static final String CHASSIS_BP_IMAGE_NG_KEY = "_Chassis_Back_Panel_Image_Grey_Level";
    private static final String CHASSIS_BP_IMAGE_BORDER = "_Chassis_Back_Panel_Image_Show_Dotted_Border";

    // All attributes declared here
    private IltCard.Type frontPanelCardType;
    private CZFWTgoImageParameters frontPanelImageParams;
    private IltCard.Type backPanelCardType;
    private CZFWTgoImageParameters backPanelImageParams;
    private int slotSpan;
    private boolean isImageInverted;

    /**
     * Constructor. Initializes the card descriptor attributes.
     * 
     */
    public CZFWCardGDescriptor()
    {
        this(false);
    }
    
    /**
     * Constructor. Initializes the card descriptor attributes.
     * 
     * @param isImageInverted
     *            True if using the inverted version of icons else false. 
     */
    public CZFWCardGDescriptor(boolean isImageInverted)
    {
        // The super constructor has already read the faces and ports. isImageInverted is still
        // false while it runs, so only the image parameters built below see this flag.
        super();  
        this.isImageInverted = isImageInverted;
        
        if (hasFrontFace())
        {
            frontPanelImageParams = createFrontPanelTgoImageParameters();
            // The card type is registered with TGO as soon as the descriptor is built, which loads
            // the image at that point.
            frontPanelCardType = createCardType(frontPanelImageParams);
        }

        if (hasBackFace())
        {
            backPanelImageParams = createBackPanelTgoImageParameters();
            backPanelCardType = createCardType(backPanelImageParams);
        }
        setSlotSpan();
    }

  
    
    /**
     * Constructor. Initializes the card descriptor attributes with a subType.
     * 
     * @param subType
     *            The subtype that the entry in the description file must match.
     */
    public CZFWCardGDescriptor(String subType)
    {
        this(false, subType);
    }

    /**
     * Constructor. Initializes the card descriptor attributes with a subType.
     * 
     * @param isImageInverted
     *            True if using the inverted version of icons else false. 
     * @param subType
     *            The subtype that the entry in the description file must match.
     */
    public CZFWCardGDescriptor(boolean isImageInverted, String subType)
    {
        super(subType);
        this.isImageInverted = isImageInverted;
        
        if (hasFrontFace())
        {
            frontPanelImageParams = createFrontPanelTgoImageParameters();
            frontPanelCardType = createCardType(frontPanelImageParams);
        }

        if (hasBackFace())
        {
            backPanelImageParams = createBackPanelTgoImageParameters();
            backPanelCardType = createCardType(backPanelImageParams);
        }
        setSlotSpan();
    }
    
    /**
     * Returns the card type of the front panel.
     * 
     * @return The card type of the front panel.
     */
    public IltCard.Type getFrontPanelCardType()
    {
        return frontPanelCardType;
    }

    /**
     * Returns the card type of the back panel.
     * 
     * @return The card type of the back panel.
     */
    public IltCard.Type getBackPanelCardType()
    {
        return backPanelCardType;
    }

    /**
     * Returns the slot span of the card. This is how many slots the card occupies in the shelf.
     * 
     * @return The slot span of the card.
     */
    public int getSlotSpan()
    {
        return slotSpan;
    }

    /**
     * Creates an instance of the tgo image parameters for the front panel. The parameters are read
     * from the configuration file(s).
     * 
     * @return The tgo image parameters for the front panel.
     */
    protected CZFWTgoImageParameters createFrontPanelTgoImageParameters()
    {
    	String fileName = getFilename(CHASSIS_FP_IMAGE_KEY);
    	if(isImageInverted)
    	{
    		fileName = getInvertedFileName(fileName);
    	}
    	
        return new CZFWTgoImageParameters(fileName, getInt(CHASSIS_FP_IMAGE_BT_KEY),
                        getInt(CHASSIS_FP_IMAGE_DT_KEY), getInt(CHASSIS_FP_IMAGE_NG_KEY),
                        getBoolean(CHASSIS_FP_IMAGE_BORDER));
    }

    /**
     * Creates an instance of the tgo image parameters for the back panel. The parameters are read
     * from the configuration file(s).
     * 
     * @return The tgo image parameters for the back panel.
     */
    protected CZFWTgoImageParameters createBackPanelTgoImageParameters()
    {
    	String fileName = getFilename(CHASSIS_BP_IMAGE_KEY);
    	if(isImageInverted)
    	{
    		fileName = getInvertedFileName(fileName);
    	}
    	
        return new CZFWTgoImageParameters(fileName, getInt(CHASSIS_BP_IMAGE_BT_KEY),
                        getInt(CHASSIS_BP_IMAGE_DT_KEY), getInt(CHASSIS_BP_IMAGE_NG_KEY),
                        getBoolean(CHASSIS_BP_IMAGE_BORDER));
    }

    /**
     * Creates the tgo card type. This type is determined by the values retrieved from the
     * configuration file(s) for this particular card.
     * 
     * @param imageParams
     *            The image parameters used for the card's image filename and image processing
     *            parameters.
     */
    protected IltCard.Type createCardType(CZFWTgoImageParameters imageParams)
    {
        IltCard.Type  chassisCardType = new IltCard.Type
                        (createCardTypeString(imageParams));

        // The image loads from a fixed resource folder. A file that is missing there may cause
        // getImage to fail when the card type is created.
        Image chassisImage = CZRImageLoader.getImageIcon(
                        "com/dorvovan/zms/cz/resources/graphics/backgrounds/", imageParams.getImageFilename()).getImage();

        // The mapping is global to IltCard, so the same type string always resolves to this
        // drawer.
        IltCard.SetTypeMapping(chassisCardType, new IltImageCardDrawerFactory(chassisImage,
                        imageParams.getBrightThresh(), imageParams.getDarkThresh(),
                        imageParams.getNormGrey(), imageParams.showDottedBorder()));
        return chassisCardType;
    }

    /**
     * Create a new card type string. <type key>-<card image>.
     * 
     * @param imageParams
     *            The image parameters used for the card's image filename and image processing
     *            parameters.
     */
    private String createCardTypeString(CZFWTgoImageParameters imageParams)
    {
        StringBuffer cardTypeStr = new StringBuffer(40);
        // The type key and image filename together give a distinct type name for each card type
        // and image. For example, "DASP" and "dasp.gif" give "DASP-dasp.gif".
        cardTypeStr.append(getTypeKey());
        cardTypeStr.append("-");
        cardTypeStr.append(imageParams.getImageFilename());
        return cardTypeStr.toString();
    }

    /**
     * Reads the slot span from the configuration file(s).
     */
    private void setSlotSpan()
    {
        slotSpan = getInt(SHELF_SLOT_SPAN_KEY);
    }
    
    /**
     * This method takes in the full file path as "xxx.jpg" and returns a
     * filename in the format of "xxx_inverted.jpg". 
     * 
     * @param fileName The full path of the file to be inverted.
     * @return A filename in the format of "xxx_inverted.jpg". 
     */
    private String getInvertedFileName(String fileName)
    {
    	// This splits at the first dot, so "a.b.jpg" becomes "a_inverted.b.jpg". A name with no
    	// dot makes substring throw StringIndexOutOfBoundsException.
    	int pos = fileName.indexOf(".");
		return new StringBuffer().append(fileName.substring(0,pos)).append("_inverted").
										append(fileName.substring(pos,fileName.length())).toString();	
    }
}
