package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseRequest;

/**
 *
 * This is the base generic request class that is used across the product.
 * The CommonRequest class extends the BaseRequest class.
 * It will add more helper methods and specific functionality to the base request class.
 * This class will define the concrete base message structure that will be passed on the wire.
 *
 *
 */
public class CommonRequest extends BaseRequest
{

    static final long serialVersionUID = 3771282024604613759L;


    // *************************************************************************
    // Constructors
    // *************************************************************************

    /**
     *
     * A default no-args constructor that is equivalent to calling:
     * CommonRequest(
     *  (byte) 0, false, null, 10)
     */
    public CommonRequest()
    {
         // Starts with room for 10 elements, unlike the sized constructor below, which adds 10 to
         // the requested size.
         super((byte) 0, false, null, 10);
         exitOnFailure = true;
         hetrogeneous = false;
         currType = "UNKNOWN";
    }
    
     
    /**
     *
     * Constructs a CommonRequest with a starting capacity
     * of 10.
     */     
    public CommonRequest( byte reqType, SessionData session)
    {
        super( reqType, false, session, 10);
        exitOnFailure = true;
        hetrogeneous = false;
        currType = "UNKNOWN";
    }

    /**
     *
     * As described in BaseRequest(), reqType can either be UNDEFINED
     * as set via this no-args constructor or an actual valid request
     * type.  The other two fields "offline" and session are set as
     * desired.
     *
     */
    public CommonRequest( byte reqType, boolean offline, SessionData session )
    {
        super( reqType, offline, session, 10);
        exitOnFailure = true;
        hetrogeneous = false;
        currType = "UNKNOWN";
    }


    /**
     *
     * As described in *each* BaseRequest constructor, this ctor
     * assigns the specified value to offline.
     *
     *
     */
    public CommonRequest( byte reqType, boolean offline, SessionData session, int size) {
        // The capacity is size+10: for size 5 the base gets 15.
        super(reqType, offline, session, size + 10);
        exitOnFailure = true;
        hetrogeneous = false;
        currType = "UNKNOWN";
    }

    /**
     * Copies the flags and the type tracking along with the base state, so a clone keeps its
     * homogeneity state.
     */
    public CommonRequest(CommonRequest req) {
        super(req);
        exitOnFailure = req.isExitOnFailure();
        hetrogeneous = req.isHetrogeneous();
        currType = req.getCurrType();
        isReqFromTaskExecuter = req.isRequestFromTaskExecuter();
    }



    // *************************************************************************
    // Public methods
    // *************************************************************************

    /**
     * Create a clean copy of the CommonRequest without the actual data
     *
     * @return copy of the request
     */
    public CommonRequest createCopy()
    {
        // Create a new CommonRequest
        CommonRequest req = new CommonRequest(reqType, offline, session);
        req.setExitOnFailure(exitOnFailure);
        req.setRequestingServiceType(requestingServiceType);
        req.setOverwrite(overwrite);
        return (req);
    }


    /**
     * Works just like addRequestElement()
     * but with a CommonRequestElement as the sole argument.
     * In addition to performing its parent's work, addCommonRequestElement()
     * will additionally check to see if all the elements added
     * are of the same data and set the hetrogeneous flag. This saves
     * time when all of the elements are of the same type. However if a
     * hetrogeneous list is desired then set the hetrogeneous flag.
     * @return Integer     the map index for this element
     */
    public Integer addCommonRequestElement( CommonRequestElement element)
    {
        // Once the request is heterogeneous, type tracking stops and elements are added without
        // checks.
        if( !hetrogeneous)
            setFlag( element.getData() );
        return( addRequestElement( element) );
    }

    /**
     * Works just like addRequestElement()
     * but with a CommonRequestElement as the element argument.
     * In addition to performing its parent's work, addCommonRequestElement()
     * will additionally check to see if all the elements added
     * are of the same data and set the hetrogeneous flag
     * @return Map index
     */
    public Integer addCommonRequestElement(Integer key, CommonRequestElement element) {
        if(!hetrogeneous) {
            setFlag(element.getData());
        }
        return addRequestElement(key, element);
    }

    public CommonRequestElement getCommonRequestElement( int keyIndex) {
        return( (CommonRequestElement) getRequestElement( keyIndex));
    }


    public CommonRequestElement getCommonRequestElement( Integer key) {
        return( (CommonRequestElement) getRequestElement( key));
    }

    // *************************************************************************
    // Protected methods
    // *************************************************************************
    // Checks the type of data and compares with the one captured
    // If there are more than one type, this function sets the hetrogeneous flag
    // This saves time when all elements are of same type
    protected void setFlag(BaseData data) {
        if(data == null) {
            return;
        }
        String type = data.getObjectName();
        // "UNKNOWN" is the sentinel the constructors set; a request copied from another keeps
        // whatever type that one tracked.
        if(currType.equals("UNKNOWN")) {
            if(type == null) {
                currType = "NULL";
                hetrogeneous = true;
            }
            else {
                currType = type;
            }
        }
        else {
            if(type == null) {
                currType = "NULL";
                hetrogeneous = true;
            }
            else if(type.equals(currType)) {
                ; // Do nothing
            }
            else {
                // After a mismatch the tracked type is the latest name, but the flag stays set.
                currType = type;
                hetrogeneous = true;
            }
        }
    }

    protected String getCurrType() {
        return(currType);
    }
    // *************************************************************************
    // Getter /setter methods
    // *************************************************************************

    public boolean isExitOnFailure() {
        return(exitOnFailure);
    }

    public boolean isHetrogeneous() {
        return(hetrogeneous);
    }

    public void setExitOnFailure(boolean exit) {
        exitOnFailure = exit;
    }

    public void setHetrogeneous(boolean hetro) {
        hetrogeneous = hetro;
    }

    public Object clone() {
        return(new CommonRequest(this));
    }

    /**
     *  Release the memory being used by this instance.
     */
    public void finalize() throws Throwable {
        super.finalize();
        currType = null;
    }
    
    /**
     * 
     *  @return value of isReqFromTaskExecuter
     */
    public boolean isRequestFromTaskExecuter()  {
        return isReqFromTaskExecuter;
    }

    /**
     * Sets if the current Request initiated from TaskExecuter 
     */
    public void setRequestFromTaskExecuter(boolean value)   {
        isReqFromTaskExecuter = value;
    }

   // *************************************************************************
   // Protected and Private Data
   // *************************************************************************
   protected boolean exitOnFailure = true;

   protected boolean hetrogeneous = false;

   protected String currType = null;
   
   protected boolean isReqFromTaskExecuter = false;
   // Determines if the current Request is initiated from TaskExecuter

}
