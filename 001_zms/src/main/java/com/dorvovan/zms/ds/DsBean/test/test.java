/*
 * A console driver for a remote data service. It first looks up the data and admin services
 * through JNDI and authenticates to get a session. Then it builds two region records under one
 * root and sends an add request followed by a list request, printing what comes back. Static
 * fields hold the shared state (service stub, session, region data and the most recent request),
 * so setupTest must run before any request method reads ds or sd. Every request method prints its
 * exceptions instead of throwing them, so a failed step leaves the fields unchanged and later
 * steps still run.
 */
package com.dorvovan.zms.ds.DsBean.test;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class test {

    /**
     * Most recent request built. Every request method assigns a fresh CommonRequest here before
     * filling it, so no elements carry over from an earlier call.
     */
    private static CommonRequest creq;
    private static CommonRequestElement creqElem;
    private static CommonRequestElement creqElem2;
    private static FilterRequestElement freqElem;
    /**
     * Remote stub assigned in setupTest. If the lookup or create fails it stays null, and each
     * request method then throws a NullPointerException at its service call, which that method's
     * catch prints.
     */
    private static DataService ds;
    /**
     * Session from authentication, attached to every request. It is null if authentication failed.
     */
    private static SessionData sd;
    /**
     * No code here reads or assigns it.
     */
    private static CSBANDeviceData ban;
    private static CSRootData rootData;
    /**
     * Most recently sent or returned first-region record. The add, transactional delete and
     * transactional modify methods overwrite it with response data, so later get, delete or modify
     * calls act on whatever the last response held.
     */
    private static CSRegionData regionData;
    /**
     * Second region. Unlike regionData, no response ever overwrites it, so it keeps the values set
     * in createData.
     */
    private static CSRegionData regionData2;
    private static RegionHandle regionHandle;
    private static RegionHandle regionHandle2;
    private static RootHandle rootHandle;
    /**
     * Filter reused by the get and list methods. Each one replaces it before use.
     */
    private static BaseFilter filter;
    

    public test()
    {
    }

    /**
     * The order matters: setupTest creates ds, sd and the region data that startTest's requests
     * read.
     */
    public static void main(String[] args) {
        setupTest();
         startTest();
    }

    /**
     * Connects, authenticates and builds the test data. The data is built even when the lookup
     * fails, so the later request methods still run and print their own errors.
     */
    private static void setupTest()
    {
        try {
            Context ic = getInitialContext();
            // The lookup name "DataService" must match the name bound in the naming service. A
            // missing binding throws NamingException, and a wrong type throws ClassCastException;
            // the catch below prints either one.
            DataServiceHome dshome = (DataServiceHome) ic.lookup( "DataService" );
            ds = dshome.create();
        }
        catch (Exception e) {
            System.out.println(e);
        }
        // getSessionData also writes sd itself, so this assignment gives it the same value, or
        // null when authentication failed.
        sd = getSessionData();
        createData();
    }

/**
 * Runs add before list, so the list result includes the two regions when the add succeeded.
 */
private static void startTest()
{
  addRegions();
 listRegion();
}
    /**
     * Builds one root and two regions that hang off it. Region 700 ("Worcester") and region 701
     * ("Worcester2") have identical attributes apart from id, group id and name, and each group id
     * equals its region id.
     */
    private static void createData()
    {
        // The root handle takes 1000 and 1000, and null as its third argument. rootData wraps it
        // and is later the target of the region list.
        rootHandle = new RootHandle(1000,1000,null);
        rootData =  new CSRootData(rootHandle);
        regionHandle = new RegionHandle();
        // Linking the region handle to the root handle makes the region a child of that root. The
        // list request later queries regions under rootData.
        regionHandle.setParentHandle(rootHandle);
        regionHandle.setRegionId(700);
        regionHandle.setGroupId(700);
       regionData = new  CSRegionData(regionHandle);
        // createAllAttributes is called on each region before any of its setters.
        regionData.createAllAttributes();
regionData.setBgColor(3769260);
regionData.setCenter("");
regionData.setEllipsoid(0);
regionData.setGlobalFocusX(15537);
regionData.setGlobalFocusY(9280);
regionData.setGlobalZoomFactor(0.861998);
regionData.setMapName("namap.ivl");
// Colon-separated list of four vertices, each a latitude and a longitude in degree-minute form.
// The same polygon is used for both regions.
regionData.setPolygonPoints("42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W");
regionData.setProjectionName("EquidistantCylindricalProjection");
regionData.setRegionalFocusX(15557);
regionData.setRegionalFocusY(9318);
regionData.setRegionName("Worcester");
regionData.setRegionalZoomFactor(0.861998);
regionData.setUnitConversionFactor(45000.0);
////////////////////////////////////////////////////
        regionHandle2 = new RegionHandle();
        regionHandle2.setParentHandle(rootHandle);
        regionHandle2.setRegionId(701);
        regionHandle2.setGroupId(701);
        // The second region repeats the first region's setup step for step, with region id and
        // group id 701 and the name "Worcester2".
        regionData2 = new CSRegionData(regionHandle2);
        regionData2.createAllAttributes();
        regionData2.setBgColor(3769260);
        regionData2.setCenter("");
        regionData2.setEllipsoid(0);
        regionData2.setGlobalFocusX(15537);
        regionData2.setGlobalFocusY(9280);
        regionData2.setGlobalZoomFactor(0.861998);
        regionData2.setMapName("namap.ivl");
        regionData2.setPolygonPoints("42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W");
        regionData2.setProjectionName("EquidistantCylindricalProjection");
        regionData2.setRegionalFocusX(15557);
        regionData2.setRegionalFocusY(9318);
        regionData2.setRegionName("Worcester2");
        regionData2.setRegionalZoomFactor(0.861998);
        regionData2.setUnitConversionFactor(45000.0);
    }

    /**
     * Sends one ADD request carrying both regions as separate elements. Each returned element's
     * data is cast to CSRegionData and stored in regionData, so after the loop regionData holds
     * the data of the last element. If any returned data is not a region, the ClassCastException
     * stops the loop and is printed.
     */
    private static void addRegions()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        // These four flags hold the same values in every request this driver builds.
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

        creqElem = new CommonRequestElement(regionData);
        // Both the requested and the requesting service type are "CS" on every element in this
        // driver.
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
         creqElem2 = new CommonRequestElement(regionData2);
        creqElem2.setRequestedServiceType("CS");
        creqElem2.setRequestingServiceType("CS");
        // Both elements go into one request, so the service receives them in a single add call,
        // ordered regionData then regionData2.
        creq.addCommonRequestElement(creqElem2);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region Add results.......");
            BaseResponse response = ds.add(creq);
            // The response is read by index from 0 to size()-1. An empty response prints only the
            // begin and end markers.
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Add " + data);
            }
            System.out.println("End Region Add results......\n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Opens a transaction with beginTransaction and sends the same two-region add twice under that
     * transaction id. Only the second response is printed and copied into regionData. The flag
     * then chooses between commit and rollback. If any call before that throws, the catch prints
     * the error and neither commit nor rollback runs for the open transaction.
     */
    private static void addRegionsTransactional(boolean commit)
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
         creqElem2 = new CommonRequestElement(regionData2);
        creqElem2.setRequestedServiceType("CS");
        creqElem2.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem2);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction)Add results.......");
            // The returned id ties the two adds and the final commit or rollback to the same
            // transaction.
            long transactionID = ds.beginTransaction();
            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.add(creq,transactionID);
            // Waits 5000 ms, so the second add reaches the service five seconds after the first
            // within the same transaction.
            Thread.sleep(5000);
            // Replaces the first response, so the first add's results are never printed.
            response = ds.add(creq,transactionID);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Add " + data);
            }
            System.out.println("End Region (transaction)Add results......\n");
            if (commit)
            {
                System.out.println("Committing transaction");
                ds.commitTransaction(transactionID);
            }
            else
            {
                System.out.println("Rolling back transaction");
                ds.rollbackTransaction(transactionID);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Same double add as addRegionsTransactional, but the transaction id is the literal 0 instead
     * of a value from beginTransaction, and no commit or rollback follows.
     */
    private static void addRegionsTransactionalZero()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
         creqElem2 = new CommonRequestElement(regionData2);
        creqElem2.setRequestedServiceType("CS");
        creqElem2.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem2);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction-0)Add results....");
            long transactionID = 0;
            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.add(creq,transactionID);
            Thread.sleep(5000);
            response = ds.add(creq,transactionID);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Add " + data);
            }
            System.out.println("End Region (transaction-0)Add results....n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }
    /**
     * Sends a GET for the current regionData with a default BaseFilter. It prints the whole
     * response and then each element's data; unlike the add path, it leaves regionData unchanged.
     */
    private static void getRegion()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.GET);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);
        filter = new BaseFilter();
        System.out.println("Trying get on " + regionData);
        // The filter element pairs the target record with the filter, and it is added to the
        // request like any other element.
        freqElem = new FilterRequestElement(regionData,filter);
        freqElem.setRequestedServiceType("CS");
        freqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(freqElem);

        CommonResponseElement cre = null;
        BaseData data = null;
        try {
             System.out.println("Begin Region Get results.......");
            BaseResponse response = ds.get(creq);
            System.out.println("Response from get was " + response);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                System.out.println("Data from operation " + data);
            }
            System.out.println("End Region Get results......\n");
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

       /**
        * Sends a DELETE for the current regionData only; regionData2 is not included. Returned
        * data is printed but not stored.
        */
       private static void deleteRegion()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.DELETE);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);
        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region Delete results.......");
            BaseResponse response = ds.delete(creq);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                System.out.println("Data from operation " + data);
            }
            System.out.println("End Region Delete results......\n");
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }
    /**
     * Opens a transaction, sends one delete call for regionData under it, copies each returned
     * element's data into regionData, and then commits or rolls back depending on the flag. An
     * exception before that point skips both commit and rollback.
     */
    private static void deleteRegionTransactional(boolean commit)
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction)Delete  results.......");
            long transactionID = ds.beginTransaction();
            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.delete(creq,transactionID);

            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                // Overwrites regionData with the delete response's data, so a later call acts on
                // that record.
                regionData = (CSRegionData)data;
                System.out.println("Data from Delete " + data);
            }
            System.out.println("End Region (transaction)Delete results......\n");
            if (commit)
            {
                System.out.println("Committing transaction");
                ds.commitTransaction(transactionID);
            }
            else
            {
                System.out.println("Rolling back transaction");
                ds.rollbackTransaction(transactionID);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

/**
 * Single delete call with transaction id 0 instead of one from beginTransaction, and no commit or
 * rollback afterwards.
 */
private static void deleteRegionTransactionalZero()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction-0)Delete  results.......");
            long transactionID = 0;
            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.delete(creq,transactionID);

            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Delete " + data);
            }
            System.out.println("End Region (transaction-0)Delete results......\n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }
      /**
       * Renames regionData in place and sends it as a MODIFY. Because the setter runs first, the
       * local record keeps the new name even if the modify call fails.
       */
      private static void modifyRegion()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.MODIFY);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);
        // Changes the shared regionData object itself, not a copy, so every later request that
        // wraps regionData carries this name.
        regionData.setRegionName("ModifiedRegionName");
        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);
        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region Modify results.......");
            BaseResponse response = ds.modify(creq);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                System.out.println("Data from operation " + data);
            }
            System.out.println("End Region Modify results......\n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

       /**
        * Sets a new name, opens a transaction and calls modify twice under it five seconds apart.
        * It prints only the second response, stores its data in regionData, and then commits or
        * rolls back as the flag says.
        */
       private static void modifyRegionTransactional(boolean commit)
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);
        regionData.setRegionName("--------ModifiedRegionName");
        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);

        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction)Modify results...");
            long transactionID = ds.beginTransaction();

            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.modify(creq,transactionID);
            // Waits 5000 ms between the two modify calls within one transaction.
            Thread.sleep(5000);
            response = ds.modify(creq,transactionID);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Modify " + data);
            }
            System.out.println("End Region (transaction)Modify results...\n");
            if (commit)
            {
                System.out.println("Committing transaction");
                ds.commitTransaction(transactionID);
            }
            else
            {
                System.out.println("Rolling back transaction");
                ds.rollbackTransaction(transactionID);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }
      /**
       * Same double modify as modifyRegionTransactional, but with the literal transaction id 0 and
       * no commit or rollback.
       */
      private static void modifyRegionTransactionalZero()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.ADD);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);
        regionData.setRegionName("ModifiedRegionName");
        creqElem = new CommonRequestElement(regionData);
        creqElem.setRequestedServiceType("CS");
        creqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(creqElem);

        CommonResponseElement cre = null;
        BaseData data = null;
        try {
            System.out.println("Begin Region (transaction-0)Modify results..");
            long transactionID = 0;
            System.out.println("Transaction ID was " + transactionID);
            BaseResponse response = ds.modify(creq,transactionID);
            Thread.sleep(5000);
            response = ds.modify(creq,transactionID);
            for (int i=0;i<response.size();i++) {
                cre = (CommonResponseElement)response.getResponseElement(i);
                data = cre.getData();
                regionData = (CSRegionData)data;
                System.out.println("Data from Modify " + data);
            }
            System.out.println("End Region (transaction-0)Modify results..\n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Lists records under rootData using a BaseFilter built with "Region". It prints the response
     * object as a whole through its string form instead of looping over its elements.
     */
    private static void listRegion()
    {
        creq = new CommonRequest();
        creq.setReqType(ZMSRequestTypes.LIST);
        creq.setSession(sd);
        creq.setExitOnFailure(false);
        creq.setHetrogeneous(false);
        creq.setOffline(true);

         filter = new BaseFilter("Region");

        // The target is the root record, not a region, so the filter is applied to what lies under
        // the root.
        freqElem = new FilterRequestElement(rootData,filter);
        freqElem.setRequestedServiceType("CS");
        freqElem.setRequestingServiceType("CS");
        creq.addCommonRequestElement(freqElem);

        try {
            System.out.println("Begin Region List results.......");
            BaseResponse response = ds.list(creq);
            System.out.println(response);
            System.out.println("End Region List results......\n");

        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Looks up the admin service and authenticates with a LoginData of user name and password. The
     * response is read by position: element 0 is cast to ADSOperatorData and element 1 to
     * SessionData, which is written to the static sd. On any exception it prints the error and
     * returns sd unchanged, which is null on the first call.
     */
    private static SessionData getSessionData()
    {
        try {
            Context ic = getInitialContext();
            AdminServiceHome ashome = (AdminServiceHome) ic.lookup("AdminService");
            AdminService as = ashome.create();
            String user = "operator";
            String passwd = "PASSWORD_PLACEHOLDER";
            LoginData login = new LoginData(user, passwd);
            CommonRequest request = new CommonRequest();
            request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
            // No session exists before authentication, so the request is sent with a null session.
            request.setSession(null);
            CommonRequestElement cre = new CommonRequestElement(login);
            request.addCommonRequestElement(cre);
            BaseResponse response = as.authenticate(request);
            // first element carries the operator, second the session
            BaseResponseElement bre = response.getResponseElement(0);
            ADSOperatorData od = (ADSOperatorData)bre.getObject();
            // A response with fewer than two elements throws here, and sd stays at its previous
            // value.
            bre = response.getResponseElement(1);
            sd = (SessionData)bre.getObject();

        }
        catch (Exception e) {
            System.out.println(e);
        }
        return sd;
    }
    /**
     * Builds the naming environment and returns a new InitialContext from it. The property puts
     * sit inside a try, but the InitialContext constructor is outside it, so its NamingException
     * reaches the caller. Both callers catch Exception and print it.
     */
    private static Context getInitialContext() throws NamingException {
      Properties props = null;

      try{
            props = new Properties();

            // Names the initial context factory class. It must be on the classpath, or creating
            // the InitialContext fails.
            props.put( "java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory" );
            //Replace with the IP address of the machine running BEA Weblogic.
            props.put(InitialContext.PROVIDER_URL, "t3://localhost:7001" );
            // The principal and credentials are passed to the naming service when the context is
            // created.
            props.put(InitialContext.SECURITY_PRINCIPAL, "guest" );
            props.put(InitialContext.SECURITY_CREDENTIALS, "PASSWORD_PLACEHOLDER" );
          }

          catch( Exception e ) {
              System.out.println(e);
          }

          // A new context is built on each call, so setupTest and getSessionData each open their
          // own.
          return new InitialContext( props );

    }

    }
