-- GPON and OMCI of a MALC: the GPON card (MalcGpon_Card) with its OLT port, the ONUs and GEM ports below it,
-- their alloc-id and traffic profiles, the ONU profiles and the dynamic OMCI services. Made after zms-card.sql
-- (weblogic.properties, CSPool initScripts). ATTRIBUTE_OID names resolve through ZMS-GPON-MIB (mibs.properties).

-- Ports below a port (the ONUs and GEM ports of a GPON OLT port, the ONUs of an OLT port) are in PHYSICAL too
-- (CSPhysicalAdapter.preInsertTrigger), by their second-level id; 0 for a port of a card.
alter table PHYSICAL add column if not exists PHYSICAL_ID_2 INTEGER default 0 not null;
alter table PHYSICAL add column if not exists PHYSICAL_GROUP_2 INTEGER;
alter table PHYSICAL drop primary key;
alter table PHYSICAL add constraint PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1, PHYSICAL_ID_2);
merge into METADATA using (values ('Physical_Id_2', 36, 'PHYSICAL_ID_2'), ('Physical_Group_2', 37, 'PHYSICAL_GROUP_2')) as V (A, P, C) on OBJECT_NAME = 'Physical' and OBJECT_ATTR = trim(V.A)
  when not matched then insert (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  values ('Physical', trim(V.A), V.P, 'PHYSICAL', trim(V.C), 'INTEGER', '-2147483648', '2147483647', NULL, 1, NULL, 2, 'ZInteger', 0, 'CS', 1, 3);

-- The GPON card of a MALC: the card attributes as those of the POTS card (card profile row by shelf and slot).
-- Its insert makes its OLT port from the default below (CSMalcGponCardAdapter).
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'MalcGponCard', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE from METADATA where OBJECT_NAME = 'Pots24PortCard';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('MalcGponCard', 'CARD_SEQ');
-- its running software (CSBLOper.getCardVersion, a PS get by the card's shelf and slot)
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'PSMalcGponCard', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE from METADATA where OBJECT_NAME = 'PSPots24PortCard';
-- its built-in template, which the Add Card wizard offers (category 0)
insert into CARD_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, CARD_SHELF_INDEX, SYS_CARD_SPECIFIC_SW_FILE_NAME, SYS_CARD_SW_ENABLE, SYS_CARD_SW_UPGRADE_ENABLE, CARD_INSERTED, CARD_PROVISION_STATE, SLOTS_REQUIRED, CARD_LINE_TYPE, IS_REDUNDANT, IS_ACTIVE, ATM_CONFIGURATION, ADMIN_STATUS, ADMIN_STATS_ENABLE, CARD_INTERFACE_TYPE, TYPE, TYPE_STRING) values ('5301', '1', 'Malc Gpon Card Default', 'Malc Gpon Card Default', '0', 'MalcGpon', '5301', '0', '1', 'malcgpon.bin', '1', '2', '2', '0', '1', '1', '0', '1', '1', '1', '2', '0', 'MalcGpon_CardTemplate', 'Root:MalcGponCardTemplate');

-- The GPON OLT port (table and attributes in zms-card.sql): its key, its instance on the device (IF-MIB, by
-- ifIndex) and the count of unassigned serial numbers its get keeps (CSGponOltPhysicalBL.getOper).
alter table GPON_OLT_PHYSICAL add column NUM_UNASSIGNED_SN INTEGER;
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('GponOltPhysical', 'numUnassignedSN', 36, 'GPON_OLT_PHYSICAL', 'NUM_UNASSIGNED_SN', 'INTEGER', '0', '2147483647', '0', 1, NULL, 2, 'ZInteger', 0, 'CS', 1, 3);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('GponOltPhysical', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex', 1, NULL, 2, 'ZString', 0, 'CS', 0, 1);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOltPhysical', 'PHYSICAL_SEQ');

-- The ONUs of an OLT port (64, made with the port: CSGponOltPhysicalAdapter) and their GEM ports (5xx, 7xx and
-- 9xx for ONU xx, made with the ONU: CSGponOnuPhysicalAdapter, their parent the OLT port): the attributes of
-- the OLT port and their second-level id. An ONU is configured on the device by its ifIndex
-- (dorvovanGponOltOnuConfigTable), a GEM port by the row made for it (dorvovanGponPortConfigTable).
create table GPON_ONU_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table GPON_ONU_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table GPON_ONU_PHYSICAL add column PHYSICAL_ID_2 INTEGER before NAME;
alter table GPON_ONU_PHYSICAL add column PHYSICAL_GROUP_2 INTEGER before NAME;
alter table GPON_ONU_PHYSICAL add column SERIAL_NO_VENDOR_ID VARCHAR(16);
alter table GPON_ONU_PHYSICAL add column SERIAL_NO_VENDOR_SPECIFIC VARCHAR(64);
alter table GPON_ONU_PHYSICAL add column SERIAL_NO_VENDOR_SPECIFIC_HEX VARCHAR(64);
alter table GPON_ONU_PHYSICAL add column GPON_ONU_PASSWORD VARCHAR(64);
alter table GPON_ONU_PHYSICAL add column ONU_ADDED INTEGER;
alter table GPON_ONU_PHYSICAL add column ONT_IP_ADDRESS VARCHAR(64);
alter table GPON_ONU_PHYSICAL add column ONT_MAC_ADDRESS VARCHAR(64);
alter table GPON_ONU_PHYSICAL add column OMCI_CONFIG_FILE VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column ME_PROFILE VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column GENERIC_PROFILE VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column ONT_TRAPS INTEGER;
alter table GPON_ONU_PHYSICAL add column ONT_PHYSICAL_TRAPS INTEGER;
alter table GPON_ONU_PHYSICAL add column ONU_LINE_STATUS_TRAPS INTEGER;
alter table GPON_ONU_PHYSICAL add column AUTO_UPGRADE INTEGER;
alter table GPON_ONU_PHYSICAL add column ONT_MODEL VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column ONT_VERSION VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column ONT_IMAGE_VERSION_ACTIVE VARCHAR(256);
alter table GPON_ONU_PHYSICAL add column ONT_IMAGE_VERSION_STANDBY VARCHAR(256);
alter table GPON_ONU_PHYSICAL add constraint GPON_ONU_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1, PHYSICAL_ID_2);
create table GPONPORT_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table GPONPORT_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table GPONPORT_PHYSICAL alter column CARD_ID_1 rename to CARD_ID;
alter table GPONPORT_PHYSICAL add column PHYSICAL_ID_2 INTEGER before NAME;
alter table GPONPORT_PHYSICAL add column PHYSICAL_GROUP_2 INTEGER before NAME;
-- ONU_ID and the alloc id are text: the Serial No dialog lists them with "in ('1', ...)" (CSAssignOntBL), which
-- HSQLDB refuses on a number column.
alter table GPONPORT_PHYSICAL add column ONU_ID VARCHAR(8);
alter table GPONPORT_PHYSICAL add column DIRECTION INTEGER;
alter table GPONPORT_PHYSICAL add column ENCRYPTED INTEGER;
alter table GPONPORT_PHYSICAL add column MULTICAST INTEGER;
alter table GPONPORT_PHYSICAL add column TRAFFIC_PROFILE_IDX INTEGER;
alter table GPONPORT_PHYSICAL add column TRAFFIC_PROFILE_TEMPLATE VARCHAR(256);
alter table GPONPORT_PHYSICAL add constraint GPONPORT_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID, PHYSICAL_ID_1, PHYSICAL_ID_2);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), case when O.T = 'GPONPORT_PHYSICAL' and COLUMN_NAME = 'CARD_ID_1' then 'CARD_ID' else COLUMN_NAME end, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('GponOnuPhysical', 'GPON_ONU_PHYSICAL'), ('GponPortPhysical', 'GPONPORT_PHYSICAL')) as O (N, T) where OBJECT_NAME = 'GponOltPhysical' and OBJECT_ATTR <> 'numUnassignedSN';
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('GponOnuPhysical', 'Physical_Id_2', 36, 'GPON_ONU_PHYSICAL', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuPhysical', 'Physical_Group_2', 37, 'GPON_ONU_PHYSICAL', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuPhysical', 'serialNoVendorId', 38, 'GPON_ONU_PHYSICAL', 'SERIAL_NO_VENDOR_ID', 'VARCHAR(16)', '0', '4', '0', 'dorvovanGponOltOnuConfigSerialNoVendorId', 'ZString'),
  ('GponOnuPhysical', 'serialNoVendorSpecific', 39, 'GPON_ONU_PHYSICAL', 'SERIAL_NO_VENDOR_SPECIFIC', 'VARCHAR(64)', '0', '64', '0', 'dorvovanGponOltOnuConfigSerialNoVendorSpecific', 'ZString'),
  ('GponOnuPhysical', 'serialNoVendorSpecificHex', 40, 'GPON_ONU_PHYSICAL', 'SERIAL_NO_VENDOR_SPECIFIC_HEX', 'VARCHAR(64)', '0', '64', '0', NULL, 'ZString'),
  ('GponOnuPhysical', 'gponOnuPassword', 41, 'GPON_ONU_PHYSICAL', 'GPON_ONU_PASSWORD', 'VARCHAR(64)', '0', '10', NULL, 'dorvovanGponOltOnuConfigPassword', 'ZString'),
  ('GponOnuPhysical', 'onuAdded', 42, 'GPON_ONU_PHYSICAL', 'ONU_ADDED', 'INTEGER', '0', '1', '0', NULL, 'ZInteger'),
  ('GponOnuPhysical', 'ontIpAddress', 43, 'GPON_ONU_PHYSICAL', 'ONT_IP_ADDRESS', 'VARCHAR(64)', '0', '64', '0.0.0.0', NULL, 'ZIPAddress'),
  ('GponOnuPhysical', 'ontMacAddress', 44, 'GPON_ONU_PHYSICAL', 'ONT_MAC_ADDRESS', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZPhysAddress'),
  ('GponOnuPhysical', 'omciConfigFile', 45, 'GPON_ONU_PHYSICAL', 'OMCI_CONFIG_FILE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuPhysical', 'meProfile', 46, 'GPON_ONU_PHYSICAL', 'ME_PROFILE', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanGponOltOnuConfigMeProfile', 'ZString'),
  ('GponOnuPhysical', 'genericProfile', 47, 'GPON_ONU_PHYSICAL', 'GENERIC_PROFILE', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanGponOltOnuConfigGenericProfile', 'ZString'),
  ('GponOnuPhysical', 'ontTraps', 48, 'GPON_ONU_PHYSICAL', 'ONT_TRAPS', 'INTEGER', '1', '2', '1', 'dorvovanGponOltOnuConfigOntTraps', 'ZInteger'),
  ('GponOnuPhysical', 'ontPhysicalTraps', 49, 'GPON_ONU_PHYSICAL', 'ONT_PHYSICAL_TRAPS', 'INTEGER', '1', '2', '1', 'dorvovanGponOltOnuConfigOntPhysicalTraps', 'ZInteger'),
  ('GponOnuPhysical', 'onuLineStatusTraps', 50, 'GPON_ONU_PHYSICAL', 'ONU_LINE_STATUS_TRAPS', 'INTEGER', '1', '2', '1', 'dorvovanGponOltOnuConfigLineStatusTraps', 'ZInteger'),
  ('GponOnuPhysical', 'autoUpgrade', 51, 'GPON_ONU_PHYSICAL', 'AUTO_UPGRADE', 'INTEGER', '1', '2', '2', 'dorvovanGponOltOnuConfigAutoUpgrade', 'ZInteger'),
  ('GponOnuPhysical', 'ontModel', 52, 'GPON_ONU_PHYSICAL', 'ONT_MODEL', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuPhysical', 'ontVersion', 53, 'GPON_ONU_PHYSICAL', 'ONT_VERSION', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuPhysical', 'ontImageVersionActive', 54, 'GPON_ONU_PHYSICAL', 'ONT_IMAGE_VERSION_ACTIVE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuPhysical', 'ontImageVersionStandby', 55, 'GPON_ONU_PHYSICAL', 'ONT_IMAGE_VERSION_STANDBY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponPortPhysical', 'Physical_Id_2', 36, 'GPONPORT_PHYSICAL', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponPortPhysical', 'Physical_Group_2', 37, 'GPONPORT_PHYSICAL', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponPortPhysical', 'onuId', 38, 'GPONPORT_PHYSICAL', 'ONU_ID', 'VARCHAR(8)', '0', '64', NULL, NULL, 'ZInteger'),
  ('GponPortPhysical', 'direction', 39, 'GPONPORT_PHYSICAL', 'DIRECTION', 'INTEGER', '1', '3', '3', 'dorvovanGponPortConfigDirection', 'ZInteger'),
  ('GponPortPhysical', 'encrypted', 40, 'GPONPORT_PHYSICAL', 'ENCRYPTED', 'INTEGER', '1', '2', '2', 'dorvovanGponPortConfigEncrypted', 'ZInteger'),
  ('GponPortPhysical', 'multicast', 41, 'GPONPORT_PHYSICAL', 'MULTICAST', 'INTEGER', '1', '2', '2', 'dorvovanGponPortConfigMulticast', 'ZInteger'),
  ('GponPortPhysical', 'trafficProfileIdx', 42, 'GPONPORT_PHYSICAL', 'TRAFFIC_PROFILE_IDX', 'INTEGER', '0', '2147483647', '0', 'dorvovanGponPortConfigTrafficProfile', 'ZInteger'),
  ('GponPortPhysical', 'trafficProfileTemplate', 43, 'GPONPORT_PHYSICAL', 'TRAFFIC_PROFILE_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnuPhysical', 'PHYSICAL_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponPortPhysical', 'PHYSICAL_SEQ');

-- The defaults the card insert makes those ports from (category 3: kept out of template lists): the OLT port
-- (gpon(250)), an ONU, a GEM port (gpon(250), extension 2), by the names the adapters ask for.
create table GPON_OLT_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table GPON_OLT_PHYSICAL_TMPL add constraint GPON_OLT_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
create table GPON_ONU_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table GPON_ONU_PHYSICAL_TMPL add constraint GPON_ONU_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
create table GPONPORT_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table GPONPORT_PHYSICAL_TMPL add constraint GPONPORT_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
alter table GPONPORT_PHYSICAL_TMPL add column DIRECTION INTEGER;
alter table GPONPORT_PHYSICAL_TMPL add column ENCRYPTED INTEGER;
alter table GPONPORT_PHYSICAL_TMPL add column MULTICAST INTEGER;
alter table GPONPORT_PHYSICAL_TMPL add column TRAFFIC_PROFILE_IDX INTEGER;
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('GponOltPhysicalTemplate', 'GPON_OLT_PHYSICAL_TMPL'), ('GponOnuPhysicalTemplate', 'GPON_ONU_PHYSICAL_TMPL'), ('GponPortPhysicalTemplate', 'GPONPORT_PHYSICAL_TMPL')) as O (N, T)
  where OBJECT_NAME = 'T1PhysicalTemplate';
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponPortPhysicalTemplate', OBJECT_ATTR, INTERFACE_POSITION - 8, 'GPONPORT_PHYSICAL_TMPL', COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, NULL, 2, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA where OBJECT_NAME = 'GponPortPhysical' and OBJECT_ATTR in ('direction', 'encrypted', 'multicast', 'trafficProfileIdx');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOltPhysicalTemplate', 'TEMPLATE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnuPhysicalTemplate', 'TEMPLATE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponPortPhysicalTemplate', 'TEMPLATE_SEQ');
insert into GPON_OLT_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IF_TYPE_PORT_ID, IS_ACTIVE, TYPE, TYPE_STRING) values ('5302', '1', 'Gpon Olt Physical Default', 'Gpon Olt Physical Default', '3', 'GponOlt', '5302', '0', '250', '0', '1', '1', '1', 'GponOltPhysicalTemplate', 'Root:GponOltPhysicalTemplate');
insert into GPON_ONU_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IS_ACTIVE, TYPE, TYPE_STRING) values ('5303', '1', 'Gpon Onu Physical Default', 'Gpon Onu Physical Default', '3', 'GponOnu', '5303', '0', '250', '1', '1', '1', 'GponOnuPhysicalTemplate', 'Root:GponOnuPhysicalTemplate');
insert into GPONPORT_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IS_ACTIVE, DIRECTION, ENCRYPTED, MULTICAST, TRAFFIC_PROFILE_IDX, TYPE, TYPE_STRING) values ('5304', '1', 'Gpon Port Physical Default', 'Gpon Port Physical Default', '3', 'GponPort', '5304', '0', '250', '2', '1', '1', '3', '2', '2', '0', 'GponPortPhysicalTemplate', 'Root:GponPortPhysicalTemplate');

-- The upstream bandwidth (alloc id) of a GEM port, made with the port (CSGponPortPhysicalAdapter, its id the
-- port's) from the default of its range; on the device by the OLT's line group and the alloc id
-- (dorvovanGponAllocIdTable). The Serial No dialog assigns them with the ONU (CSAssignOntBL).
create table GPON_ALLOC_ID_PROFILE (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
SHELF_ID INTEGER,
SHELF_GROUP INTEGER,
CARD_ID_1 INTEGER,
CARD_GROUP_1 INTEGER,
PHYSICAL_ID_1 INTEGER,
PHYSICAL_GROUP_1 INTEGER,
PHYSICAL_ID_2 INTEGER,
PHYSICAL_GROUP_2 INTEGER,
GPON_ALLOC_ID_PROFILE_ID VARCHAR(8),
GPON_ALLOC_ID_PROFILE_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ONU_ID INTEGER,
GUARANTEED_BW INTEGER,
TRAFFIC_CLASS INTEGER,
COMPENSATED INTEGER,
OLT_LG_ID INTEGER,
OLT_LG_KEY BIGINT,
GPON_PORT_ID INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint GPON_ALLOC_ID_PROFILE_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1, PHYSICAL_ID_2, GPON_ALLOC_ID_PROFILE_ID)
);
create table GPON_ALLOC_ID_PROFILE_TMPL (
TEMPLATE_ID INTEGER,
TEMPLATE_GROUP INTEGER,
TEMPLATE_NAME VARCHAR(256),
TEMPLATE_DESCRIPTION VARCHAR(256),
TEMPLATE_CATEGORY INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ONU_ID INTEGER,
GUARANTEED_BW INTEGER,
TRAFFIC_CLASS INTEGER,
COMPENSATED INTEGER,
OLT_LG_ID INTEGER,
OLT_LG_KEY BIGINT,
GPON_PORT_ID INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint GPON_ALLOC_ID_PROFILE_TMPL_PK primary key (TEMPLATE_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponAllocIdProfile', OBJECT_ATTR, INTERFACE_POSITION, 'GPON_ALLOC_ID_PROFILE', COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA where OBJECT_NAME = 'GponOnuPhysical' and (OBJECT_ATTR like '%\_Id\_%' escape '\' or OBJECT_ATTR like '%\_Group\_%' escape '\' or OBJECT_ATTR like '%\_Id' escape '\' or OBJECT_ATTR like '%\_Group' escape '\');
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('GponAllocIdProfile', 'GponAllocIdProfile_Id', 38, 'GPON_ALLOC_ID_PROFILE', 'GPON_ALLOC_ID_PROFILE_ID', 'VARCHAR(8)', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponAllocIdProfile', 'GponAllocIdProfile_Group', 39, 'GPON_ALLOC_ID_PROFILE', 'GPON_ALLOC_ID_PROFILE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponAllocIdProfile', 'name', 40, 'GPON_ALLOC_ID_PROFILE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponAllocIdProfile', 'instanceKey', 41, 'GPON_ALLOC_ID_PROFILE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('GponAllocIdProfile', 'Timestamp', 42, 'GPON_ALLOC_ID_PROFILE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('GponAllocIdProfile', 'onuId', 43, 'GPON_ALLOC_ID_PROFILE', 'ONU_ID', 'INTEGER', '0', '64', '0', 'dorvovanGponAllocIdOnuId', 'ZInteger'),
  ('GponAllocIdProfile', 'guaranteedBw', 44, 'GPON_ALLOC_ID_PROFILE', 'GUARANTEED_BW', 'INTEGER', '0', '1244160', '512', 'dorvovanGponAllocIdGuaranteedBw', 'ZInteger'),
  ('GponAllocIdProfile', 'trafficClass', 45, 'GPON_ALLOC_ID_PROFILE', 'TRAFFIC_CLASS', 'INTEGER', '1', '2', '2', 'dorvovanGponAllocIdTrafficClass', 'ZInteger'),
  ('GponAllocIdProfile', 'compensated', 46, 'GPON_ALLOC_ID_PROFILE', 'COMPENSATED', 'INTEGER', '1', '2', '2', 'dorvovanGponAllocIdCompensated', 'ZInteger'),
  ('GponAllocIdProfile', 'oltLgId', 47, 'GPON_ALLOC_ID_PROFILE', 'OLT_LG_ID', 'INTEGER', '0', '2147483647', '0', NULL, 'ZInteger'),
  ('GponAllocIdProfile', 'oltLgKey', 48, 'GPON_ALLOC_ID_PROFILE', 'OLT_LG_KEY', 'BIGINT', '0', '9223372036854775807', '0', NULL, 'ZLong'),
  ('GponAllocIdProfile', 'gponPortId', 49, 'GPON_ALLOC_ID_PROFILE', 'GPON_PORT_ID', 'INTEGER', '0', '2147483647', '0', NULL, 'ZInteger'),
  ('GponAllocIdProfile', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'oltLgId,GponAllocIdProfile_Id', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponAllocIdProfileTemplate', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA where OBJECT_NAME = 'PotsPhysicalTemplate' and INTERFACE_POSITION <= 8;
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponAllocIdProfileTemplate', OBJECT_ATTR, INTERFACE_POSITION - 34, 'GPON_ALLOC_ID_PROFILE_TMPL', COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, NULL, 2, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA where OBJECT_NAME = 'GponAllocIdProfile' and INTERFACE_POSITION >= 43;
update METADATA set TABLE_NAME = 'GPON_ALLOC_ID_PROFILE_TMPL' where OBJECT_NAME = 'GponAllocIdProfileTemplate';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponAllocIdProfile', 'GPON_ALLOC_ID_PROFILE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponAllocIdProfileTemplate', 'TEMPLATE_SEQ');
create sequence GPON_ALLOC_ID_PROFILE_SEQ start with 1;
-- the defaults of the three alloc ids of an ONU (5xx, 7xx, 9xx): 512 kbit/s, UBR
insert into GPON_ALLOC_ID_PROFILE_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, ONU_ID, GUARANTEED_BW, TRAFFIC_CLASS, COMPENSATED, OLT_LG_ID, OLT_LG_KEY, GPON_PORT_ID, TYPE, TYPE_STRING) values
  ('5305', '1', 'Gpon AllocId 5xx Default', 'Gpon AllocId 5xx Default', '3', 'AllocId', '5305', '0', '0', '512', '2', '2', '0', '0', '0', 'GponAllocIdProfileTemplate', 'Root:GponAllocIdProfileTemplate'),
  ('5306', '1', 'Gpon AllocId 7xx Default', 'Gpon AllocId 7xx Default', '3', 'AllocId', '5306', '0', '0', '512', '2', '2', '0', '0', '0', 'GponAllocIdProfileTemplate', 'Root:GponAllocIdProfileTemplate'),
  ('5307', '1', 'Gpon AllocId 9xx Default', 'Gpon AllocId 9xx Default', '3', 'AllocId', '5307', '0', '0', '512', '2', '2', '0', '0', '0', 'GponAllocIdProfileTemplate', 'Root:GponAllocIdProfileTemplate');

-- The GPON traffic profiles of a device (Edit > Gpon Traffic Profiles; a GEM port names one), on the device by
-- their index (dorvovanGponTrafficProfileTable).
create table GPON_TRAFFIC_PROFILE (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
GPON_TRAFFIC_PROFILE_ID INTEGER,
GPON_TRAFFIC_PROFILE_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
GUARANTEED_UP_BW INTEGER,
TRAFFIC_CLASS INTEGER,
COMPENSATED INTEGER,
SHARED INTEGER,
DBA INTEGER,
DBA_FIXED_US_UBR_BW BIGINT,
DBA_FIXED_US_CBR_BW BIGINT,
DBA_ASSURED_US_BW BIGINT,
DBA_MAX_US_BW BIGINT,
EXTRA_US_BW_TYPE INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint GPON_TRAFFIC_PROFILE_PK primary key (REGION_ID, DEVICE_ID, GPON_TRAFFIC_PROFILE_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('GponTrafficProfile', 'Region_Id', 1, 'GPON_TRAFFIC_PROFILE', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'Region_Group', 2, 'GPON_TRAFFIC_PROFILE', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'Device_Id', 3, 'GPON_TRAFFIC_PROFILE', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'Device_Group', 4, 'GPON_TRAFFIC_PROFILE', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'GponTrafficProfile_Id', 5, 'GPON_TRAFFIC_PROFILE', 'GPON_TRAFFIC_PROFILE_ID', 'INTEGER', '1', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'GponTrafficProfile_Group', 6, 'GPON_TRAFFIC_PROFILE', 'GPON_TRAFFIC_PROFILE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponTrafficProfile', 'name', 7, 'GPON_TRAFFIC_PROFILE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponTrafficProfile', 'instanceKey', 8, 'GPON_TRAFFIC_PROFILE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('GponTrafficProfile', 'Timestamp', 9, 'GPON_TRAFFIC_PROFILE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('GponTrafficProfile', 'guaranteedUpBw', 10, 'GPON_TRAFFIC_PROFILE', 'GUARANTEED_UP_BW', 'INTEGER', '0', '1310720', '512', 'dorvovanGponTrafficProfileGuaranteedUpBw', 'ZInteger'),
  ('GponTrafficProfile', 'trafficClass', 11, 'GPON_TRAFFIC_PROFILE', 'TRAFFIC_CLASS', 'INTEGER', '1', '2', '2', 'dorvovanGponTrafficProfileTrafficClass', 'ZInteger'),
  ('GponTrafficProfile', 'compensated', 12, 'GPON_TRAFFIC_PROFILE', 'COMPENSATED', 'INTEGER', '1', '2', '2', 'dorvovanGponTrafficProfileCompensated', 'ZInteger'),
  ('GponTrafficProfile', 'shared', 13, 'GPON_TRAFFIC_PROFILE', 'SHARED', 'INTEGER', '1', '2', '2', 'dorvovanGponTrafficProfileShared', 'ZInteger'),
  ('GponTrafficProfile', 'dba', 14, 'GPON_TRAFFIC_PROFILE', 'DBA', 'INTEGER', '1', '2', '1', 'dorvovanGponTrafficProfileDbaEnabled', 'ZInteger'),
  ('GponTrafficProfile', 'dbaFixedUsUbrBw', 15, 'GPON_TRAFFIC_PROFILE', 'DBA_FIXED_US_UBR_BW', 'BIGINT', '0', '1310720', '0', 'dorvovanGponTrafficProfileDbaFixedUsUbrBw', 'ZLong'),
  ('GponTrafficProfile', 'dbaFixedUsCbrBw', 16, 'GPON_TRAFFIC_PROFILE', 'DBA_FIXED_US_CBR_BW', 'BIGINT', '0', '1310720', '0', 'dorvovanGponTrafficProfileDbaFixedUsCbrBw', 'ZLong'),
  ('GponTrafficProfile', 'dbaAssuredUsBw', 17, 'GPON_TRAFFIC_PROFILE', 'DBA_ASSURED_US_BW', 'BIGINT', '0', '1310720', '0', 'dorvovanGponTrafficProfileDbaAssuredUsBw', 'ZLong'),
  ('GponTrafficProfile', 'dbaMaxUsBw', 18, 'GPON_TRAFFIC_PROFILE', 'DBA_MAX_US_BW', 'BIGINT', '0', '1310720', '0', 'dorvovanGponTrafficProfileDbaMaxUsBw', 'ZLong'),
  ('GponTrafficProfile', 'extraUsBwType', 19, 'GPON_TRAFFIC_PROFILE', 'EXTRA_US_BW_TYPE', 'INTEGER', '1', '3', '1', 'dorvovanGponTrafficProfileExtraUsBwType', 'ZInteger'),
  ('GponTrafficProfile', 'rowStatus', 0, NULL, NULL, NULL, '1', '6', NULL, 'dorvovanGponTrafficProfileRowStatus', 'ZInteger'),
  ('GponTrafficProfile', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'GponTrafficProfile_Id', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponTrafficProfile', 'GPON_TRAFFIC_PROFILE_SEQ');
create sequence GPON_TRAFFIC_PROFILE_SEQ start with 1;

-- The serial numbers an OLT port sees that no ONU is configured for (the Serial No dialog and View Unassigned Sn:
-- CSAssignOntBL.getUnassignedSNs, a PS list walked by the OLT port's line group, NWSGponSerialNoInstance).
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'PSGponSerialNo', trim(A), 0, NULL, NULL, trim(CT), '0', trim(MX), trim(D), 1, trim(O), 2, trim(Z), P, 'PS', 0, 1 from (values
  ('serialNoVendorId', 'VARCHAR(16)', '4', NULL, 'dorvovanGponSerialNoVendorId', 'ZString', 1),
  ('serialNoVendorSpecific', 'VARCHAR(64)', '64', NULL, 'dorvovanGponSerialNoVendorSpecific', 'ZString', 1),
  ('dorvovanGponSerialNoOltLgIfIndex', 'INTEGER', '2147483647', NULL, NULL, 'ZInteger', 0),
  ('dorvovanGponSerialNoIndexId', 'INTEGER', '2147483647', NULL, NULL, 'ZInteger', 0),
  ('Instance_Attr', NULL, NULL, 'dorvovanGponSerialNoOltLgIfIndex,dorvovanGponSerialNoIndexId', NULL, 'ZString', 0)
  ) as V (A, CT, MX, D, O, Z, P);

-- OMCI actions on an ONT (no table: they are run at once or scheduled, CSOmciBL). Apply, resync and reboot set
-- the OLT's command (CSOmciGponCmdBL, scalars of dorvovanGponCmd); an upgrade is set and read by the ONU's
-- ifIndex (CSOmciOntUpgradeBL); a port of the ONT is locked and its auto detection set by ONU, managed entity
-- and port (CSOmciPortAdminBL, CSOmciPortAutoDetectBL).
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), trim(A), 0, NULL, NULL, NULL, trim(MN), trim(MX), trim(D), 1, trim(OID), case when OID is null then 2 else 3 end, trim(Z), 0, 'CS', 0, 3 from (values
  ('Instance_Attr', NULL, NULL, NULL, NULL, 'ZString'),
  ('CmdFilterMask', '0', '256', NULL, 'dorvovanGponCmdFilterMask', 'ZBitSet'),
  ('CmdSlot', '0', '2147483647', NULL, 'dorvovanGponCmdSlot', 'ZInteger'),
  ('CmdOlt', '0', '2147483647', NULL, 'dorvovanGponCmdOlt', 'ZInteger'),
  ('CmdOnu', '0', '2147483647', NULL, 'dorvovanGponCmdOnu', 'ZInteger'),
  ('CmdOperation', '1', '3', NULL, 'dorvovanGponCmdOperation', 'ZInteger')
  ) as V (A, MN, MX, D, OID, Z), (values ('OmciOntApply'), ('OmciOntResync'), ('OmciOntReboot')) as O (N);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), 0, NULL, NULL, NULL, trim(MN), trim(MX), trim(D), 1, trim(OID), case when OID is null then 2 else 3 end, trim(Z), 0, 'CS', 0,
  case when A in ('action', 'filename', 'partition', 'adminState', 'autoDetect') then 3 else 1 end from (values
  ('OmciOntUpgrade', 'action', '0', '7', NULL, 'dorvovanGponOnuUpgradeAction', 'ZInteger'),
  ('OmciOntUpgrade', 'filename', '0', '256', NULL, 'dorvovanGponOnuUpgradeFileName', 'ZString'),
  ('OmciOntUpgrade', 'partition', '0', '1', NULL, 'dorvovanGponOnuUpgradePartition', 'ZInteger'),
  ('OmciOntUpgrade', 'downloadStatus', '0', '2147483647', NULL, 'dorvovanGponOnuUpgradeDownloadStatus', 'ZInteger'),
  ('OmciOntUpgrade', 'versionPartition0', '0', '256', NULL, 'dorvovanGponOnuUpgradeVersionPartition0', 'ZString'),
  ('OmciOntUpgrade', 'versionPartition1', '0', '256', NULL, 'dorvovanGponOnuUpgradeVersionPartition1', 'ZString'),
  ('OmciOntUpgrade', 'validPartition0', '1', '2', NULL, 'dorvovanGponOnuUpgradeValidPartition0', 'ZInteger'),
  ('OmciOntUpgrade', 'validPartition1', '1', '2', NULL, 'dorvovanGponOnuUpgradeValidPartition1', 'ZInteger'),
  ('OmciOntUpgrade', 'committedPartition0', '1', '2', NULL, 'dorvovanGponOnuUpgradeCommittedPartition0', 'ZInteger'),
  ('OmciOntUpgrade', 'committedPartition1', '1', '2', NULL, 'dorvovanGponOnuUpgradeCommittedPartition1', 'ZInteger'),
  ('OmciOntUpgrade', 'activatedPartition0', '1', '2', NULL, 'dorvovanGponOnuUpgradeActivatedPartition0', 'ZInteger'),
  ('OmciOntUpgrade', 'activatedPartition1', '1', '2', NULL, 'dorvovanGponOnuUpgradeActivatedPartition1', 'ZInteger'),
  ('OmciOntUpgrade', 'upgradeModel', '0', '256', NULL, 'dorvovanGponOnuUpgradeModel', 'ZString'),
  ('OmciOntUpgrade', 'upgradeStartTime', '0', '256', NULL, 'dorvovanGponOnuUpgradeStartTime', 'ZString'),
  ('OmciOntUpgrade', 'upgradeWillBeActivated', '1', '2', NULL, 'dorvovanGponOnuUpgradeWillBeActivated', 'ZInteger'),
  ('OmciOntUpgrade', 'upgradeWillBeCommitted', '1', '2', NULL, 'dorvovanGponOnuUpgradeWillBeCommitted', 'ZInteger'),
  ('OmciOntUpgrade', 'upgradeType', '0', '2147483647', NULL, 'dorvovanGponOnuUpgradeType', 'ZInteger'),
  ('OmciOntUpgrade', 'Instance_Attr', NULL, NULL, 'onuIfIndex', NULL, 'ZString'),
  ('OmciPortAdmin', 'adminState', '1', '2', NULL, 'dorvovanGponOmciOnuPortAdminState', 'ZInteger'),
  ('OmciPortAdmin', 'Instance_Attr', NULL, NULL, 'onuIfIndex,OmciMeIdent_Id,OmciPortAdmin_Id', NULL, 'ZString'),
  ('OmciPortAutoDetect', 'autoDetect', '0', '2147483647', NULL, 'dorvovanGponOmciOnuPortAdminAutoDetect', 'ZInteger'),
  ('OmciPortAutoDetect', 'Instance_Attr', NULL, NULL, 'onuIfIndex,OmciMeIdent_Id,OmciPortAutoDetect_Id', NULL, 'ZString')
  ) as V (N, A, MN, MX, D, OID, Z);

-- The OMCI profiles an ONT is configured from (Device > Manage Me, Manage Generic; Port Configuration > Manage
-- Specific): a device's ME profiles and generic profiles (a generic profile names its ME), an ONU's specific
-- profile (named by the ONU's ifIndex, naming its ME and generic profile); the profile text is kept here. On the
-- device each is a row of dorvovanOnuOmci{ME,Generic,Specific}ProfileTable by its index (CSGponOnuOmciProfileBL:
-- made with rowStatus and name, imported with rowStatus 5 and the file name, exported with 4); the Export
-- forms are sent to the same rows.
create table GPON_ONU_ME_PROFILE (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
GPON_ONU_ME_PROFILE_ID INTEGER,
GPON_ONU_ME_PROFILE_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
TEXT CLOB,
FILE_NAME VARCHAR(256),
SYS_SW_PRI_LOAD_SERVER VARCHAR(64),
SYS_SW_SEC_LOAD_SERVER VARCHAR(64),
TFTP_RELEVANT_DIRECTORY VARCHAR(256),
SYS_SW_REMOTE_FILE_PATH VARCHAR(256),
DEVICE_RELATIVE_DIRECTORY VARCHAR(256),
SYS_SW_LOCAL_FILE_PATH VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint GPON_ONU_ME_PROFILE_PK primary key (REGION_ID, DEVICE_ID, GPON_ONU_ME_PROFILE_ID)
);
create table GPON_ONU_GEN_PROFILE as (select * from GPON_ONU_ME_PROFILE) with no data;
alter table GPON_ONU_GEN_PROFILE alter column GPON_ONU_ME_PROFILE_ID rename to GPON_ONU_GEN_PROFILE_ID;
alter table GPON_ONU_GEN_PROFILE alter column GPON_ONU_ME_PROFILE_GROUP rename to GPON_ONU_GEN_PROFILE_GROUP;
alter table GPON_ONU_GEN_PROFILE add column PARENT_ME VARCHAR(256);
alter table GPON_ONU_GEN_PROFILE add constraint GPON_ONU_GEN_PROFILE_PK primary key (REGION_ID, DEVICE_ID, GPON_ONU_GEN_PROFILE_ID);
create table GPON_ONU_SPEC_PROFILE as (select * from GPON_ONU_GEN_PROFILE) with no data;
alter table GPON_ONU_SPEC_PROFILE alter column GPON_ONU_GEN_PROFILE_ID rename to GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE alter column GPON_ONU_GEN_PROFILE_GROUP rename to GPON_ONU_SPEC_PROFILE_GROUP;
alter table GPON_ONU_SPEC_PROFILE add column SHELF_ID INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column SHELF_GROUP INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column CARD_ID_1 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column CARD_GROUP_1 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column PHYSICAL_ID_1 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column PHYSICAL_GROUP_1 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column PHYSICAL_ID_2 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column PHYSICAL_GROUP_2 INTEGER before GPON_ONU_SPEC_PROFILE_ID;
alter table GPON_ONU_SPEC_PROFILE add column PARENT_GENERIC VARCHAR(256);
alter table GPON_ONU_SPEC_PROFILE add constraint GPON_ONU_SPEC_PROFILE_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1, PHYSICAL_ID_2, GPON_ONU_SPEC_PROFILE_ID);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 0, 3 from (values
  ('GponOnuMeProfile', 'Region_Id', 1, 'GPON_ONU_ME_PROFILE', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'Region_Group', 2, 'GPON_ONU_ME_PROFILE', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'Device_Id', 3, 'GPON_ONU_ME_PROFILE', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'Device_Group', 4, 'GPON_ONU_ME_PROFILE', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'GponOnuMeProfile_Id', 5, 'GPON_ONU_ME_PROFILE', 'GPON_ONU_ME_PROFILE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'GponOnuMeProfile_Group', 6, 'GPON_ONU_ME_PROFILE', 'GPON_ONU_ME_PROFILE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuMeProfile', 'name', 7, 'GPON_ONU_ME_PROFILE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciMEProfileName', 'ZString'),
  ('GponOnuMeProfile', 'instanceKey', 8, 'GPON_ONU_ME_PROFILE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('GponOnuMeProfile', 'Timestamp', 9, 'GPON_ONU_ME_PROFILE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('GponOnuMeProfile', 'text', 10, 'GPON_ONU_ME_PROFILE', 'TEXT', 'CLOB', '0', '2147483647', NULL, NULL, 'ZClob'),
  ('GponOnuMeProfile', 'fileName', 11, 'GPON_ONU_ME_PROFILE', 'FILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciMEProfileFileName', 'ZString'),
  ('GponOnuMeProfile', 'sysSwPriLoadServer', 12, 'GPON_ONU_ME_PROFILE', 'SYS_SW_PRI_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuMeProfile', 'sysSwSecLoadServer', 13, 'GPON_ONU_ME_PROFILE', 'SYS_SW_SEC_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuMeProfile', 'tftpRelevantDirectory', 14, 'GPON_ONU_ME_PROFILE', 'TFTP_RELEVANT_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuMeProfile', 'sysSwRemoteFilePath', 15, 'GPON_ONU_ME_PROFILE', 'SYS_SW_REMOTE_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuMeProfile', 'deviceRelativeDirectory', 16, 'GPON_ONU_ME_PROFILE', 'DEVICE_RELATIVE_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuMeProfile', 'sysSwLocalFilePath', 17, 'GPON_ONU_ME_PROFILE', 'SYS_SW_LOCAL_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuMeProfile', 'rowStatus', 0, NULL, NULL, NULL, '1', '6', NULL, 'dorvovanOnuOmciMEProfileRowStatus', 'ZInteger'),
  ('GponOnuMeProfile', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'GponOnuMeProfile_Id', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 0, 3 from (values
  ('GponOnuGenProfile', 'Region_Id', 1, 'GPON_ONU_GEN_PROFILE', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'Region_Group', 2, 'GPON_ONU_GEN_PROFILE', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'Device_Id', 3, 'GPON_ONU_GEN_PROFILE', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'Device_Group', 4, 'GPON_ONU_GEN_PROFILE', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'GponOnuGenProfile_Id', 5, 'GPON_ONU_GEN_PROFILE', 'GPON_ONU_GEN_PROFILE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'GponOnuGenProfile_Group', 6, 'GPON_ONU_GEN_PROFILE', 'GPON_ONU_GEN_PROFILE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuGenProfile', 'name', 7, 'GPON_ONU_GEN_PROFILE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciGenericProfileName', 'ZString'),
  ('GponOnuGenProfile', 'instanceKey', 8, 'GPON_ONU_GEN_PROFILE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('GponOnuGenProfile', 'Timestamp', 9, 'GPON_ONU_GEN_PROFILE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('GponOnuGenProfile', 'text', 10, 'GPON_ONU_GEN_PROFILE', 'TEXT', 'CLOB', '0', '2147483647', NULL, NULL, 'ZClob'),
  ('GponOnuGenProfile', 'fileName', 11, 'GPON_ONU_GEN_PROFILE', 'FILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciGenericProfileFileName', 'ZString'),
  ('GponOnuGenProfile', 'sysSwPriLoadServer', 12, 'GPON_ONU_GEN_PROFILE', 'SYS_SW_PRI_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuGenProfile', 'sysSwSecLoadServer', 13, 'GPON_ONU_GEN_PROFILE', 'SYS_SW_SEC_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuGenProfile', 'tftpRelevantDirectory', 14, 'GPON_ONU_GEN_PROFILE', 'TFTP_RELEVANT_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuGenProfile', 'sysSwRemoteFilePath', 15, 'GPON_ONU_GEN_PROFILE', 'SYS_SW_REMOTE_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuGenProfile', 'deviceRelativeDirectory', 16, 'GPON_ONU_GEN_PROFILE', 'DEVICE_RELATIVE_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuGenProfile', 'sysSwLocalFilePath', 17, 'GPON_ONU_GEN_PROFILE', 'SYS_SW_LOCAL_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuGenProfile', 'parentMe', 18, 'GPON_ONU_GEN_PROFILE', 'PARENT_ME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciGenericProfileMESrcProfileName', 'ZString'),
  ('GponOnuGenProfile', 'rowStatus', 0, NULL, NULL, NULL, '1', '6', NULL, 'dorvovanOnuOmciGenericProfileRowStatus', 'ZInteger'),
  ('GponOnuGenProfile', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'GponOnuGenProfile_Id', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 0, 3 from (values
  ('GponOnuSpecProfile', 'Region_Id', 1, 'GPON_ONU_SPEC_PROFILE', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Region_Group', 2, 'GPON_ONU_SPEC_PROFILE', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Device_Id', 3, 'GPON_ONU_SPEC_PROFILE', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Device_Group', 4, 'GPON_ONU_SPEC_PROFILE', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Shelf_Id', 5, 'GPON_ONU_SPEC_PROFILE', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Shelf_Group', 6, 'GPON_ONU_SPEC_PROFILE', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Card_Id_1', 7, 'GPON_ONU_SPEC_PROFILE', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Card_Group_1', 8, 'GPON_ONU_SPEC_PROFILE', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Physical_Id_1', 9, 'GPON_ONU_SPEC_PROFILE', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Physical_Group_1', 10, 'GPON_ONU_SPEC_PROFILE', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Physical_Id_2', 11, 'GPON_ONU_SPEC_PROFILE', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'Physical_Group_2', 12, 'GPON_ONU_SPEC_PROFILE', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'GponOnuSpecProfile_Id', 13, 'GPON_ONU_SPEC_PROFILE', 'GPON_ONU_SPEC_PROFILE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'GponOnuSpecProfile_Group', 14, 'GPON_ONU_SPEC_PROFILE', 'GPON_ONU_SPEC_PROFILE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('GponOnuSpecProfile', 'name', 15, 'GPON_ONU_SPEC_PROFILE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'instanceKey', 16, 'GPON_ONU_SPEC_PROFILE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('GponOnuSpecProfile', 'Timestamp', 17, 'GPON_ONU_SPEC_PROFILE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('GponOnuSpecProfile', 'text', 18, 'GPON_ONU_SPEC_PROFILE', 'TEXT', 'CLOB', '0', '2147483647', NULL, NULL, 'ZClob'),
  ('GponOnuSpecProfile', 'fileName', 19, 'GPON_ONU_SPEC_PROFILE', 'FILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciSpecificProfileFileName', 'ZString'),
  ('GponOnuSpecProfile', 'sysSwPriLoadServer', 20, 'GPON_ONU_SPEC_PROFILE', 'SYS_SW_PRI_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuSpecProfile', 'sysSwSecLoadServer', 21, 'GPON_ONU_SPEC_PROFILE', 'SYS_SW_SEC_LOAD_SERVER', 'VARCHAR(64)', '0', '64', NULL, NULL, 'ZIPAddress'),
  ('GponOnuSpecProfile', 'tftpRelevantDirectory', 22, 'GPON_ONU_SPEC_PROFILE', 'TFTP_RELEVANT_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'sysSwRemoteFilePath', 23, 'GPON_ONU_SPEC_PROFILE', 'SYS_SW_REMOTE_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'deviceRelativeDirectory', 24, 'GPON_ONU_SPEC_PROFILE', 'DEVICE_RELATIVE_DIRECTORY', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'sysSwLocalFilePath', 25, 'GPON_ONU_SPEC_PROFILE', 'SYS_SW_LOCAL_FILE_PATH', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'parentMe', 26, 'GPON_ONU_SPEC_PROFILE', 'PARENT_ME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanOnuOmciSpecificProfileMESrcProfileName', 'ZString'),
  ('GponOnuSpecProfile', 'parentGeneric', 27, 'GPON_ONU_SPEC_PROFILE', 'PARENT_GENERIC', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('GponOnuSpecProfile', 'rowStatus', 0, NULL, NULL, NULL, '1', '6', NULL, 'dorvovanOnuOmciSpecificProfileRowStatus', 'ZInteger'),
  ('GponOnuSpecProfile', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'GponOnuSpecProfile_Id', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponOnuMeProfileExport', OBJECT_ATTR, 0, NULL, NULL, NULL, MIN_VALUE, MAX_VALUE, case when OBJECT_ATTR = 'Instance_Attr' then 'GponOnuMeProfileExport_Id' end, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, 0, 1
  from METADATA where OBJECT_NAME = 'GponOnuMeProfile' and OBJECT_ATTR in ('rowStatus', 'fileName', 'Instance_Attr');
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponOnuGenProfileExport', OBJECT_ATTR, 0, NULL, NULL, NULL, MIN_VALUE, MAX_VALUE, case when OBJECT_ATTR = 'Instance_Attr' then 'GponOnuGenProfileExport_Id' end, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, 0, 1
  from METADATA where OBJECT_NAME = 'GponOnuGenProfile' and OBJECT_ATTR in ('rowStatus', 'fileName', 'Instance_Attr');
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponOnuSpecProfileExport', OBJECT_ATTR, 0, NULL, NULL, NULL, MIN_VALUE, MAX_VALUE, case when OBJECT_ATTR = 'Instance_Attr' then 'GponOnuSpecProfileExport_Id' end, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, 0, 1
  from METADATA where OBJECT_NAME = 'GponOnuSpecProfile' and OBJECT_ATTR in ('rowStatus', 'fileName', 'Instance_Attr');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnuMeProfile', 'GPON_ONU_PROFILE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnuGenProfile', 'GPON_ONU_PROFILE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnuSpecProfile', 'GPON_ONU_PROFILE_SEQ');
create sequence GPON_ONU_PROFILE_SEQ start with 1;
