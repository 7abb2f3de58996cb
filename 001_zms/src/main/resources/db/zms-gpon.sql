-- GPON and OMCI of a MALC: the GPON card (MalcGpon_Card) with its OLT port, the ONUs and GEM ports below it,
-- their alloc-id and traffic profiles, the ONU profiles and the dynamic OMCI services. Made after zms-card.sql
-- (weblogic.properties, CSPool initScripts). ATTRIBUTE_OID names resolve through ZMS-GPON-MIB (mibs.properties).

-- Ports below a port (the ONUs and GEM ports of a GPON OLT port, the ONUs of an OLT port) are in PHYSICAL too
-- (CSPhysicalAdapter.preInsertTrigger), by their second-level id (PHYSICAL_ID_2, zms-ports.sql); 0 for a port of a card.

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
alter table GPON_ONU_PHYSICAL add column AUTO_LEARN INTEGER;
alter table GPON_ONU_PHYSICAL add column POWER_LEVEL INTEGER;
alter table GPON_ONU_PHYSICAL add column US_BER_INTERVAL INTEGER;
alter table GPON_ONU_PHYSICAL add column DS_BER_INTERVAL INTEGER;
alter table GPON_ONU_PHYSICAL add column US_RX_POWER_MONITORING INTEGER;
alter table GPON_ONU_PHYSICAL add column US_RX_POWER_HIGH_THRESHOLD INTEGER;
alter table GPON_ONU_PHYSICAL add column US_RX_POWER_LOW_THRESHOLD INTEGER;
alter table GPON_ONU_PHYSICAL add column USE_REG_ID INTEGER;
alter table GPON_ONU_PHYSICAL add column DBA_STATUS_REPORTING INTEGER;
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
  ('GponOnuPhysical', 'autoLearn', 56, 'GPON_ONU_PHYSICAL', 'AUTO_LEARN', 'INTEGER', '1', '2', '2', 'dorvovanGponOltOnuConfigAutoLearn', 'ZInteger'),
  ('GponOnuPhysical', 'powerLevel', 57, 'GPON_ONU_PHYSICAL', 'POWER_LEVEL', 'INTEGER', '0', '2', '0', 'dorvovanGponOltOnuConfigPowerLevel', 'ZInteger'),
  ('GponOnuPhysical', 'usBerInterval', 58, 'GPON_ONU_PHYSICAL', 'US_BER_INTERVAL', 'INTEGER', '0', '2147483647', '5000', 'dorvovanGponOltOnuConfigUsBerInterval', 'ZInteger'),
  ('GponOnuPhysical', 'dsBerInterval', 59, 'GPON_ONU_PHYSICAL', 'DS_BER_INTERVAL', 'INTEGER', '0', '2147483647', '5000', 'dorvovanGponOltOnuConfigDsBerInterval', 'ZInteger'),
  ('GponOnuPhysical', 'usRxPowerMonitoring', 60, 'GPON_ONU_PHYSICAL', 'US_RX_POWER_MONITORING', 'INTEGER', '1', '2', '2', 'dorvovanGponOltOnuConfigUsRxPowerMonitoring', 'ZInteger'),
  ('GponOnuPhysical', 'usRxPowerHighThreshold', 61, 'GPON_ONU_PHYSICAL', 'US_RX_POWER_HIGH_THRESHOLD', 'INTEGER', '-2147483648', '2147483647', '0', 'dorvovanGponOltOnuConfigUsRxPowerHighThreshold', 'ZInteger'),
  ('GponOnuPhysical', 'usRxPowerLowThreshold', 62, 'GPON_ONU_PHYSICAL', 'US_RX_POWER_LOW_THRESHOLD', 'INTEGER', '-2147483648', '2147483647', '0', 'dorvovanGponOltOnuConfigUsRxPowerLowThreshold', 'ZInteger'),
  ('GponOnuPhysical', 'useRegId', 63, 'GPON_ONU_PHYSICAL', 'USE_REG_ID', 'INTEGER', '1', '2', '2', 'dorvovanGponOltOnuConfigUseRegId', 'ZInteger'),
  ('GponOnuPhysical', 'dbaStatusReporting', 64, 'GPON_ONU_PHYSICAL', 'DBA_STATUS_REPORTING', 'INTEGER', '1', '2', '2', 'dorvovanGponOltOnuConfigDbaStatusReporting', 'ZInteger'),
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
-- what every OMCI action carries besides (the ONU's ifIndex, the schedule), kept with the scheduled task only
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), trim(A), 0, NULL, NULL, NULL, trim(MN), trim(MX), NULL, 1, NULL, 2, trim(Z), 0, 'CS', 0, 3 from (values
  ('onuIfIndex', '0', '2147483647', 'ZInteger'),
  ('schTime', '0', '9223372036854775807', 'ZTimeStamp'),
  ('schType', '0', '3', 'ZInteger'),
  ('name', '0', '256', 'ZString'),
  ('instanceKey', '0', '9223372036854775807', 'ZLong'),
  ('Timestamp', '0', '9223372036854775807', 'ZTimeStamp')
  ) as V (A, MN, MX, Z), (values ('OmciOntApply'), ('OmciOntResync'), ('OmciOntReboot'), ('OmciOntUpgrade'), ('OmciPortAdmin'), ('OmciPortAutoDetect')) as O (N);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(N2), 0, NULL, NULL, NULL, '0', '2147483647', NULL, 1, NULL, 2, 'ZInteger', 0, 'CS', 0, 3 from (values
  ('OmciOntApply', 'apply'), ('OmciOntResync', 'resync'), ('OmciOntReboot', 'reboot')) as V (N, N2);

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

-- The dynamic OMCI services of a device's ONTs (Device > Manage Omci > Configure Dynamic Omci, and its Services):
-- the device's CPE profiles (VoIP server, features and media, traffic management, video and its access lists,
-- IP server, pseudowire, SIP dial plan), each on the device by its index, and the subscribers of an ONU's ports
-- (Ethernet, VoIP, pseudowire, RF) and its IP host, on the device by the ONU's ifIndex and port
-- (ZMS-GPON-MIB dorvovanCpe*Table).
create table DYN_OMCI_CPE_ETH_SUBSCRIBER (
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
DYN_OMCI_CPE_ETH_SUBSCRIBER_ID INTEGER,
DYN_OMCI_CPE_ETH_SUBSCRIBER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ADMIN_STATE INTEGER,
DUPLEX INTEGER,
IF_INDEX INTEGER,
LOOPBACK INTEGER,
MTU INTEGER,
ONU_IF_NAME VARCHAR(256),
PAUSE_TIME INTEGER,
PORT_NUMBER INTEGER,
PORT_TYPE INTEGER,
POWER_FEED INTEGER,
RATE INTEGER,
SUB_MODE INTEGER,
TM_PROFILE_INDEX INTEGER,
TM_TEMPLATE VARCHAR(256),
VIDEO_PROFILE_INDEX INTEGER,
VIDEO_TEMPLATE VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_ETH_SUBSCRIBER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_ETH_SUBSCRIBER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeEthSubscriber', 'Region_Id', 1, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Region_Group', 2, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Device_Id', 3, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Device_Group', 4, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Shelf_Id', 5, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Shelf_Group', 6, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Card_Id_1', 7, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Card_Group_1', 8, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Physical_Id_1', 9, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Physical_Group_1', 10, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Physical_Id_2', 11, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'Physical_Group_2', 12, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'DynOmciCpeEthSubscriber_Id', 13, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'DYN_OMCI_CPE_ETH_SUBSCRIBER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'DynOmciCpeEthSubscriber_Group', 14, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'DYN_OMCI_CPE_ETH_SUBSCRIBER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'name', 15, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeEthSubscriber', 'instanceKey', 16, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeEthSubscriber', 'Timestamp', 17, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeEthSubscriber', 'adminState', 18, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'ADMIN_STATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberAdminState', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'duplex', 19, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'DUPLEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberDuplex', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'ifIndex', 20, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'IF_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'loopback', 21, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'LOOPBACK', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberLoopback', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'mtu', 22, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'MTU', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberMtu', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'onuIfName', 23, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'ONU_IF_NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeEthSubscriber', 'pauseTime', 24, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PAUSE_TIME', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberPauseTime', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'portNumber', 25, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PORT_NUMBER', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'portType', 26, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'PORT_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberPortType', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'powerFeed', 27, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'POWER_FEED', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberPowerFeed', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'rate', 28, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'RATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberRate', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'subMode', 29, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'SUB_MODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberSubMode', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'tmProfileIndex', 30, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'TM_PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberTmProfileIndex', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'tmTemplate', 31, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'TM_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeEthSubscriber', 'videoProfileIndex', 32, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'VIDEO_PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeEthSubscriberVideoProfileIndex', 'ZInteger'),
  ('DynOmciCpeEthSubscriber', 'videoTemplate', 33, 'DYN_OMCI_CPE_ETH_SUBSCRIBER', 'VIDEO_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeEthSubscriber', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex,portNumber', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeEthSubscriber', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VOIP_SUBSCRIBER (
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
DYN_OMCI_CPE_VOIP_SUBSCRIBER_ID INTEGER,
DYN_OMCI_CPE_VOIP_SUBSCRIBER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ADMIN_STATE INTEGER,
DIAL_NUMBER VARCHAR(256),
DISPLAY_NAME VARCHAR(256),
FEATURES_PROFILE_INDEX INTEGER,
IF_INDEX INTEGER,
IMPEDANCE INTEGER,
MEDIA_PROFILE_INDEX INTEGER,
ONU_IF_NAME VARCHAR(256),
PASSWORD VARCHAR(256),
PORT_NUMBER INTEGER,
RX_GAIN INTEGER,
SERVER_PROFILE_INDEX INTEGER,
SIG_CODE INTEGER,
TX_GAIN INTEGER,
TX_PATH INTEGER,
USER_NAME VARCHAR(256),
VOIP_FEATURES_TEMPLATE VARCHAR(256),
VOIP_MEDIA_TEMPLATE VARCHAR(256),
VOIP_SERVER_TEMPLATE VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VOIP_SUBSCRIBER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VOIP_SUBSCRIBER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVoipSubscriber', 'Region_Id', 1, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Region_Group', 2, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Device_Id', 3, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Device_Group', 4, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Shelf_Id', 5, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Shelf_Group', 6, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Card_Id_1', 7, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Card_Group_1', 8, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Physical_Id_1', 9, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Physical_Group_1', 10, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Physical_Id_2', 11, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'Physical_Group_2', 12, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'DynOmciCpeVoipSubscriber_Id', 13, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DYN_OMCI_CPE_VOIP_SUBSCRIBER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'DynOmciCpeVoipSubscriber_Group', 14, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DYN_OMCI_CPE_VOIP_SUBSCRIBER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'name', 15, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'instanceKey', 16, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVoipSubscriber', 'Timestamp', 17, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVoipSubscriber', 'adminState', 18, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'ADMIN_STATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberAdminState', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'dialNumber', 19, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DIAL_NUMBER', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipSubscriberDialNumber', 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'displayName', 20, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'DISPLAY_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipSubscriberDisplayName', 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'featuresProfileIndex', 21, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'FEATURES_PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberFeaturesProfileIndex', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'ifIndex', 22, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'IF_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'impedance', 23, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'IMPEDANCE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberImpedance', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'mediaProfileIndex', 24, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'MEDIA_PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberMediaProfileIndex', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'onuIfName', 25, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'ONU_IF_NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'password', 26, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PASSWORD', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipSubscriberPassword', 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'portNumber', 27, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'PORT_NUMBER', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'rxGain', 28, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'RX_GAIN', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberRxGain', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'serverProfileIndex', 29, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'SERVER_PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberServerProfileIndex', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'sigCode', 30, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'SIG_CODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberSigCode', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'txGain', 31, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'TX_GAIN', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberTxGain', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'txPath', 32, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'TX_PATH', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipSubscriberTxPath', 'ZInteger'),
  ('DynOmciCpeVoipSubscriber', 'userName', 33, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'USER_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipSubscriberUserName', 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'voipFeaturesTemplate', 34, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'VOIP_FEATURES_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'voipMediaTemplate', 35, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'VOIP_MEDIA_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'voipServerTemplate', 36, 'DYN_OMCI_CPE_VOIP_SUBSCRIBER', 'VOIP_SERVER_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipSubscriber', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex,portNumber', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVoipSubscriber', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_IP (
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
DYN_OMCI_CPE_IP_ID INTEGER,
DYN_OMCI_CPE_IP_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
HOST_IP VARCHAR(64),
IF_INDEX INTEGER,
IP_SERVER_TEMPLATE VARCHAR(256),
ONU_IF_NAME VARCHAR(256),
SERVER_INDEX INTEGER,
SERVICE_TYPE INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_IP_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_IP_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeIp', 'Region_Id', 1, 'DYN_OMCI_CPE_IP', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Region_Group', 2, 'DYN_OMCI_CPE_IP', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Device_Id', 3, 'DYN_OMCI_CPE_IP', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Device_Group', 4, 'DYN_OMCI_CPE_IP', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Shelf_Id', 5, 'DYN_OMCI_CPE_IP', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Shelf_Group', 6, 'DYN_OMCI_CPE_IP', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Card_Id_1', 7, 'DYN_OMCI_CPE_IP', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Card_Group_1', 8, 'DYN_OMCI_CPE_IP', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Physical_Id_1', 9, 'DYN_OMCI_CPE_IP', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Physical_Group_1', 10, 'DYN_OMCI_CPE_IP', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Physical_Id_2', 11, 'DYN_OMCI_CPE_IP', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'Physical_Group_2', 12, 'DYN_OMCI_CPE_IP', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'DynOmciCpeIp_Id', 13, 'DYN_OMCI_CPE_IP', 'DYN_OMCI_CPE_IP_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'DynOmciCpeIp_Group', 14, 'DYN_OMCI_CPE_IP', 'DYN_OMCI_CPE_IP_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'name', 15, 'DYN_OMCI_CPE_IP', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeIp', 'instanceKey', 16, 'DYN_OMCI_CPE_IP', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeIp', 'Timestamp', 17, 'DYN_OMCI_CPE_IP', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeIp', 'hostIP', 18, 'DYN_OMCI_CPE_IP', 'HOST_IP', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeIpHostIP', 'ZIPAddress'),
  ('DynOmciCpeIp', 'ifIndex', 19, 'DYN_OMCI_CPE_IP', 'IF_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIp', 'ipServerTemplate', 20, 'DYN_OMCI_CPE_IP', 'IP_SERVER_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeIp', 'onuIfName', 21, 'DYN_OMCI_CPE_IP', 'ONU_IF_NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeIp', 'serverIndex', 22, 'DYN_OMCI_CPE_IP', 'SERVER_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeIpServerIndex', 'ZInteger'),
  ('DynOmciCpeIp', 'serviceType', 23, 'DYN_OMCI_CPE_IP', 'SERVICE_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeIpServiceType', 'ZInteger'),
  ('DynOmciCpeIp', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeIp', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_PWE_SUBSCRIBER (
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
DYN_OMCI_CPE_PWE_SUBSCRIBER_ID INTEGER,
DYN_OMCI_CPE_PWE_SUBSCRIBER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ADMIN_STATE INTEGER,
FAR_END_IP VARCHAR(64),
FAR_END_PORT INTEGER,
IF_INDEX INTEGER,
LINE_LENGTH INTEGER,
LOOPBACK INTEGER,
NEAR_END_PORT INTEGER,
ONU_IF_NAME VARCHAR(256),
PORT_NUMBER INTEGER,
PROFILE_INDEX INTEGER,
PWE_TEMPLATE VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_PWE_SUBSCRIBER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_PWE_SUBSCRIBER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpePweSubscriber', 'Region_Id', 1, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Region_Group', 2, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Device_Id', 3, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Device_Group', 4, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Shelf_Id', 5, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Shelf_Group', 6, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Card_Id_1', 7, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Card_Group_1', 8, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Physical_Id_1', 9, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Physical_Group_1', 10, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Physical_Id_2', 11, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'Physical_Group_2', 12, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'DynOmciCpePweSubscriber_Id', 13, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'DYN_OMCI_CPE_PWE_SUBSCRIBER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'DynOmciCpePweSubscriber_Group', 14, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'DYN_OMCI_CPE_PWE_SUBSCRIBER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'name', 15, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpePweSubscriber', 'instanceKey', 16, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpePweSubscriber', 'Timestamp', 17, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpePweSubscriber', 'adminState', 18, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'ADMIN_STATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberAdminState', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'farEndIP', 19, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'FAR_END_IP', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpePweSubscriberFarEndIP', 'ZIPAddress'),
  ('DynOmciCpePweSubscriber', 'farEndPort', 20, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'FAR_END_PORT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberFarEndPort', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'ifIndex', 21, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'IF_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'lineLength', 22, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'LINE_LENGTH', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberLineLength', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'loopback', 23, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'LOOPBACK', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberLoopback', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'nearEndPort', 24, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'NEAR_END_PORT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberNearEndPort', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'onuIfName', 25, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'ONU_IF_NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpePweSubscriber', 'portNumber', 26, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PORT_NUMBER', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'profileIndex', 27, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PROFILE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSubscriberProfileIndex', 'ZInteger'),
  ('DynOmciCpePweSubscriber', 'pweTemplate', 28, 'DYN_OMCI_CPE_PWE_SUBSCRIBER', 'PWE_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpePweSubscriber', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex,portNumber', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpePweSubscriber', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_RF_SUBSCRIBER (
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
DYN_OMCI_CPE_RF_SUBSCRIBER_ID INTEGER,
DYN_OMCI_CPE_RF_SUBSCRIBER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ADMIN_STATE INTEGER,
IF_INDEX INTEGER,
ONU_IF_NAME VARCHAR(256),
PORT_NUMBER INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_RF_SUBSCRIBER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_RF_SUBSCRIBER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeRfSubscriber', 'Region_Id', 1, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Region_Group', 2, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Device_Id', 3, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Device_Group', 4, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Shelf_Id', 5, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'SHELF_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Shelf_Group', 6, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'SHELF_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Card_Id_1', 7, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'CARD_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Card_Group_1', 8, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'CARD_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Physical_Id_1', 9, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'PHYSICAL_ID_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Physical_Group_1', 10, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'PHYSICAL_GROUP_1', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Physical_Id_2', 11, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'PHYSICAL_ID_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Physical_Group_2', 12, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'PHYSICAL_GROUP_2', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'DynOmciCpeRfSubscriber_Id', 13, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'DYN_OMCI_CPE_RF_SUBSCRIBER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'DynOmciCpeRfSubscriber_Group', 14, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'DYN_OMCI_CPE_RF_SUBSCRIBER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'name', 15, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeRfSubscriber', 'instanceKey', 16, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeRfSubscriber', 'Timestamp', 17, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeRfSubscriber', 'adminState', 18, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'ADMIN_STATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeRfSubscriberAdminState', 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'ifIndex', 19, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'IF_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'onuIfName', 20, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'ONU_IF_NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeRfSubscriber', 'portNumber', 21, 'DYN_OMCI_CPE_RF_SUBSCRIBER', 'PORT_NUMBER', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeRfSubscriber', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ifIndex,portNumber', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeRfSubscriber', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VOIP_SERVER (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_VOIP_SERVER_ID INTEGER,
DYN_OMCI_CPE_VOIP_SERVER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
CRITICAL_DIAL_TIMEOUT INTEGER,
DSCP_MARK INTEGER,
MAX_RETRY_ATTEMPTS INTEGER,
MAX_RETRY_TIME INTEGER,
MGC_MSG_FORMAT INTEGER,
MGC_SERVICE_CHANGE_DELAY INTEGER,
MGC_TERMINATION_ID_BASE VARCHAR(256),
MGC_VERSION INTEGER,
OOB_CAS_EVENTS INTEGER,
OOB_DTMF_EVENTS INTEGER,
OOB_TONE_EVENTS INTEGER,
PARTIAL_DIAL_TIMEOUT INTEGER,
PIGGY_BACK_EVENTS INTEGER,
PRIMARY_SERVER VARCHAR(64),
PROFILE_NAME VARCHAR(256),
RELEASE_TIMER INTEGER,
ROH_TIMER INTEGER,
SECONDARY_SERVER VARCHAR(64),
SERVER_INDEX INTEGER,
SIG_PROTOCOL INTEGER,
SIP_DOMAIN VARCHAR(64),
SIP_REG_EXPIRY_TIME INTEGER,
SIP_REG_START_TIME INTEGER,
SIP_REGISTRAR VARCHAR(64),
SOFT_SWITCH VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VOIP_SERVER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VOIP_SERVER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVoipServer', 'Region_Id', 1, 'DYN_OMCI_CPE_VOIP_SERVER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'Region_Group', 2, 'DYN_OMCI_CPE_VOIP_SERVER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'Device_Id', 3, 'DYN_OMCI_CPE_VOIP_SERVER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'Device_Group', 4, 'DYN_OMCI_CPE_VOIP_SERVER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'DynOmciCpeVoipServer_Id', 5, 'DYN_OMCI_CPE_VOIP_SERVER', 'DYN_OMCI_CPE_VOIP_SERVER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'DynOmciCpeVoipServer_Group', 6, 'DYN_OMCI_CPE_VOIP_SERVER', 'DYN_OMCI_CPE_VOIP_SERVER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'name', 7, 'DYN_OMCI_CPE_VOIP_SERVER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipServer', 'instanceKey', 8, 'DYN_OMCI_CPE_VOIP_SERVER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVoipServer', 'Timestamp', 9, 'DYN_OMCI_CPE_VOIP_SERVER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVoipServer', 'criticalDialTimeout', 10, 'DYN_OMCI_CPE_VOIP_SERVER', 'CRITICAL_DIAL_TIMEOUT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerCriticalDialTimeout', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'dscpMark', 11, 'DYN_OMCI_CPE_VOIP_SERVER', 'DSCP_MARK', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerDscpMark', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'maxRetryAttempts', 12, 'DYN_OMCI_CPE_VOIP_SERVER', 'MAX_RETRY_ATTEMPTS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerMaxRetryAttempts', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'maxRetryTime', 13, 'DYN_OMCI_CPE_VOIP_SERVER', 'MAX_RETRY_TIME', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerMaxRetryTime', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'mgcMsgFormat', 14, 'DYN_OMCI_CPE_VOIP_SERVER', 'MGC_MSG_FORMAT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerMgcMsgFormat', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'mgcServiceChangeDelay', 15, 'DYN_OMCI_CPE_VOIP_SERVER', 'MGC_SERVICE_CHANGE_DELAY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerMgcServiceChangeDelay', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'mgcTerminationIdBase', 16, 'DYN_OMCI_CPE_VOIP_SERVER', 'MGC_TERMINATION_ID_BASE', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipServerMgcTerminationIdBase', 'ZString'),
  ('DynOmciCpeVoipServer', 'mgcVersion', 17, 'DYN_OMCI_CPE_VOIP_SERVER', 'MGC_VERSION', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerMgcVersion', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'oobCasEvents', 18, 'DYN_OMCI_CPE_VOIP_SERVER', 'OOB_CAS_EVENTS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerOobCasEvents', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'oobDtmfEvents', 19, 'DYN_OMCI_CPE_VOIP_SERVER', 'OOB_DTMF_EVENTS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerOobDtmfEvents', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'oobToneEvents', 20, 'DYN_OMCI_CPE_VOIP_SERVER', 'OOB_TONE_EVENTS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerOobToneEvents', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'partialDialTimeout', 21, 'DYN_OMCI_CPE_VOIP_SERVER', 'PARTIAL_DIAL_TIMEOUT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerPartialDialTimeout', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'piggyBackEvents', 22, 'DYN_OMCI_CPE_VOIP_SERVER', 'PIGGY_BACK_EVENTS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerPiggyBackEvents', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'primaryServer', 23, 'DYN_OMCI_CPE_VOIP_SERVER', 'PRIMARY_SERVER', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVoipServerPrimaryServer', 'ZIPAddress'),
  ('DynOmciCpeVoipServer', 'profileName', 24, 'DYN_OMCI_CPE_VOIP_SERVER', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipServerProfileName', 'ZString'),
  ('DynOmciCpeVoipServer', 'releaseTimer', 25, 'DYN_OMCI_CPE_VOIP_SERVER', 'RELEASE_TIMER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerReleaseTimer', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'rohTimer', 26, 'DYN_OMCI_CPE_VOIP_SERVER', 'ROH_TIMER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerRohTimer', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'secondaryServer', 27, 'DYN_OMCI_CPE_VOIP_SERVER', 'SECONDARY_SERVER', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVoipServerSecondaryServer', 'ZIPAddress'),
  ('DynOmciCpeVoipServer', 'serverIndex', 28, 'DYN_OMCI_CPE_VOIP_SERVER', 'SERVER_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipServer', 'sigProtocol', 29, 'DYN_OMCI_CPE_VOIP_SERVER', 'SIG_PROTOCOL', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerSigProtocol', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'sipDomain', 30, 'DYN_OMCI_CPE_VOIP_SERVER', 'SIP_DOMAIN', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVoipServerSipDomain', 'ZIPAddress'),
  ('DynOmciCpeVoipServer', 'sipRegExpiryTime', 31, 'DYN_OMCI_CPE_VOIP_SERVER', 'SIP_REG_EXPIRY_TIME', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerSipRegExpiryTime', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'sipRegStartTime', 32, 'DYN_OMCI_CPE_VOIP_SERVER', 'SIP_REG_START_TIME', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipServerSipRegStartTime', 'ZInteger'),
  ('DynOmciCpeVoipServer', 'sipRegistrar', 33, 'DYN_OMCI_CPE_VOIP_SERVER', 'SIP_REGISTRAR', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVoipServerSipRegistrar', 'ZIPAddress'),
  ('DynOmciCpeVoipServer', 'softSwitch', 34, 'DYN_OMCI_CPE_VOIP_SERVER', 'SOFT_SWITCH', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipServerSoftSwitch', 'ZString'),
  ('DynOmciCpeVoipServer', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'serverIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVoipServer', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VOIP_FEATURES (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_VOIP_FEATURES_ID INTEGER,
DYN_OMCI_CPE_VOIP_FEATURES_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ANNOUNCE_TYPE INTEGER,
CALL_PRESENTATION_FEATURES VARCHAR(256),
CALL_WAITING_FEATURES VARCHAR(256),
CID_FEATURES VARCHAR(256),
CPOT_FEATURES VARCHAR(256),
FEATURES_INDEX INTEGER,
PROFILE_NAME VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VOIP_FEATURES_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VOIP_FEATURES_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVoipFeatures', 'Region_Id', 1, 'DYN_OMCI_CPE_VOIP_FEATURES', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'Region_Group', 2, 'DYN_OMCI_CPE_VOIP_FEATURES', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'Device_Id', 3, 'DYN_OMCI_CPE_VOIP_FEATURES', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'Device_Group', 4, 'DYN_OMCI_CPE_VOIP_FEATURES', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'DynOmciCpeVoipFeatures_Id', 5, 'DYN_OMCI_CPE_VOIP_FEATURES', 'DYN_OMCI_CPE_VOIP_FEATURES_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'DynOmciCpeVoipFeatures_Group', 6, 'DYN_OMCI_CPE_VOIP_FEATURES', 'DYN_OMCI_CPE_VOIP_FEATURES_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'name', 7, 'DYN_OMCI_CPE_VOIP_FEATURES', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipFeatures', 'instanceKey', 8, 'DYN_OMCI_CPE_VOIP_FEATURES', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVoipFeatures', 'Timestamp', 9, 'DYN_OMCI_CPE_VOIP_FEATURES', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVoipFeatures', 'announceType', 10, 'DYN_OMCI_CPE_VOIP_FEATURES', 'ANNOUNCE_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipFeaturesAnnounceType', 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'callPresentationFeatures', 11, 'DYN_OMCI_CPE_VOIP_FEATURES', 'CALL_PRESENTATION_FEATURES', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipFeaturesCallPresentationFeatures', 'ZBitSet'),
  ('DynOmciCpeVoipFeatures', 'callWaitingFeatures', 12, 'DYN_OMCI_CPE_VOIP_FEATURES', 'CALL_WAITING_FEATURES', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipFeaturesCallWaitingFeatures', 'ZBitSet'),
  ('DynOmciCpeVoipFeatures', 'cidFeatures', 13, 'DYN_OMCI_CPE_VOIP_FEATURES', 'CID_FEATURES', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipFeaturesCidFeatures', 'ZBitSet'),
  ('DynOmciCpeVoipFeatures', 'cpotFeatures', 14, 'DYN_OMCI_CPE_VOIP_FEATURES', 'CPOT_FEATURES', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipFeaturesCpotFeatures', 'ZBitSet'),
  ('DynOmciCpeVoipFeatures', 'featuresIndex', 15, 'DYN_OMCI_CPE_VOIP_FEATURES', 'FEATURES_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipFeatures', 'profileName', 16, 'DYN_OMCI_CPE_VOIP_FEATURES', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipFeaturesProfileName', 'ZString'),
  ('DynOmciCpeVoipFeatures', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'featuresIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVoipFeatures', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VOIP_MEDIA (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_VOIP_MEDIA_ID INTEGER,
DYN_OMCI_CPE_VOIP_MEDIA_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
CODEC_FIRST_ORDER INTEGER,
CODEC_FOURTH_ORDER INTEGER,
CODEC_SECOND_ORDER INTEGER,
CODEC_THIRD_ORDER INTEGER,
ECHO_CANCEL INTEGER,
FAX_MODE INTEGER,
MEDIA_INDEX INTEGER,
PERIOD_FIRST_ORDER INTEGER,
PERIOD_FOURTH_ORDER INTEGER,
PERIOD_SECOND_ORDER INTEGER,
PERIOD_THIRD_ORDER INTEGER,
PROFILE_NAME VARCHAR(256),
SUPPRESSION_FIRST_ORDER INTEGER,
SUPPRESSION_FOURTH_ORDER INTEGER,
SUPPRESSION_SECOND_ORDER INTEGER,
SUPPRESSION_THIRD_ORDER INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VOIP_MEDIA_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VOIP_MEDIA_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVoipMedia', 'Region_Id', 1, 'DYN_OMCI_CPE_VOIP_MEDIA', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'Region_Group', 2, 'DYN_OMCI_CPE_VOIP_MEDIA', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'Device_Id', 3, 'DYN_OMCI_CPE_VOIP_MEDIA', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'Device_Group', 4, 'DYN_OMCI_CPE_VOIP_MEDIA', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'DynOmciCpeVoipMedia_Id', 5, 'DYN_OMCI_CPE_VOIP_MEDIA', 'DYN_OMCI_CPE_VOIP_MEDIA_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'DynOmciCpeVoipMedia_Group', 6, 'DYN_OMCI_CPE_VOIP_MEDIA', 'DYN_OMCI_CPE_VOIP_MEDIA_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'name', 7, 'DYN_OMCI_CPE_VOIP_MEDIA', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVoipMedia', 'instanceKey', 8, 'DYN_OMCI_CPE_VOIP_MEDIA', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVoipMedia', 'Timestamp', 9, 'DYN_OMCI_CPE_VOIP_MEDIA', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVoipMedia', 'codecFirstOrder', 10, 'DYN_OMCI_CPE_VOIP_MEDIA', 'CODEC_FIRST_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaCodecFirstOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'codecFourthOrder', 11, 'DYN_OMCI_CPE_VOIP_MEDIA', 'CODEC_FOURTH_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaCodecFourthOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'codecSecondOrder', 12, 'DYN_OMCI_CPE_VOIP_MEDIA', 'CODEC_SECOND_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaCodecSecondOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'codecThirdOrder', 13, 'DYN_OMCI_CPE_VOIP_MEDIA', 'CODEC_THIRD_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaCodecThirdOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'echoCancel', 14, 'DYN_OMCI_CPE_VOIP_MEDIA', 'ECHO_CANCEL', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaEchoCancel', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'faxMode', 15, 'DYN_OMCI_CPE_VOIP_MEDIA', 'FAX_MODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaFaxMode', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'mediaIndex', 16, 'DYN_OMCI_CPE_VOIP_MEDIA', 'MEDIA_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'periodFirstOrder', 17, 'DYN_OMCI_CPE_VOIP_MEDIA', 'PERIOD_FIRST_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaPeriodFirstOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'periodFourthOrder', 18, 'DYN_OMCI_CPE_VOIP_MEDIA', 'PERIOD_FOURTH_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaPeriodFourthOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'periodSecondOrder', 19, 'DYN_OMCI_CPE_VOIP_MEDIA', 'PERIOD_SECOND_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaPeriodSecondOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'periodThirdOrder', 20, 'DYN_OMCI_CPE_VOIP_MEDIA', 'PERIOD_THIRD_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaPeriodThirdOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'profileName', 21, 'DYN_OMCI_CPE_VOIP_MEDIA', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVoipMediaProfileName', 'ZString'),
  ('DynOmciCpeVoipMedia', 'suppressionFirstOrder', 22, 'DYN_OMCI_CPE_VOIP_MEDIA', 'SUPPRESSION_FIRST_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaSuppressionFirstOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'suppressionFourthOrder', 23, 'DYN_OMCI_CPE_VOIP_MEDIA', 'SUPPRESSION_FOURTH_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaSuppressionFourthOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'suppressionSecondOrder', 24, 'DYN_OMCI_CPE_VOIP_MEDIA', 'SUPPRESSION_SECOND_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaSuppressionSecondOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'suppressionThirdOrder', 25, 'DYN_OMCI_CPE_VOIP_MEDIA', 'SUPPRESSION_THIRD_ORDER', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVoipMediaSuppressionThirdOrder', 'ZInteger'),
  ('DynOmciCpeVoipMedia', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'mediaIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVoipMedia', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_TRAFFIC_MGMT (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_TRAFFIC_MGMT_ID INTEGER,
DYN_OMCI_CPE_TRAFFIC_MGMT_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
CTM_INDEX INTEGER,
DOWNSTREAM_PIR INTEGER,
DOWNSTREAM_PRIORITY INTEGER,
DOWNSTREAM_SIR INTEGER,
DOWNSTREAM_WEIGHT INTEGER,
PROFILE_NAME VARCHAR(256),
UPSTREAM_PIR INTEGER,
UPSTREAM_PRIORITY INTEGER,
UPSTREAM_SIR INTEGER,
UPSTREAM_WEIGHT INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_TRAFFIC_MGMT_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_TRAFFIC_MGMT_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeTrafficMgmt', 'Region_Id', 1, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'Region_Group', 2, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'Device_Id', 3, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'Device_Group', 4, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'DynOmciCpeTrafficMgmt_Id', 5, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DYN_OMCI_CPE_TRAFFIC_MGMT_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'DynOmciCpeTrafficMgmt_Group', 6, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DYN_OMCI_CPE_TRAFFIC_MGMT_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'name', 7, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeTrafficMgmt', 'instanceKey', 8, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeTrafficMgmt', 'Timestamp', 9, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeTrafficMgmt', 'ctmIndex', 10, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'CTM_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'downstreamPir', 11, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DOWNSTREAM_PIR', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtDownstreamPir', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'downstreamPriority', 12, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DOWNSTREAM_PRIORITY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtDownstreamPriority', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'downstreamSir', 13, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DOWNSTREAM_SIR', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtDownstreamSir', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'downstreamWeight', 14, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'DOWNSTREAM_WEIGHT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtDownstreamWeight', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'profileName', 15, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeTrafficMgmtProfileName', 'ZString'),
  ('DynOmciCpeTrafficMgmt', 'upstreamPir', 16, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'UPSTREAM_PIR', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtUpstreamPir', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'upstreamPriority', 17, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'UPSTREAM_PRIORITY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtUpstreamPriority', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'upstreamSir', 18, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'UPSTREAM_SIR', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtUpstreamSir', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'upstreamWeight', 19, 'DYN_OMCI_CPE_TRAFFIC_MGMT', 'UPSTREAM_WEIGHT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeTrafficMgmtUpstreamWeight', 'ZInteger'),
  ('DynOmciCpeTrafficMgmt', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'ctmIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeTrafficMgmt', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VIDEO (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_VIDEO_ID INTEGER,
DYN_OMCI_CPE_VIDEO_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ACCESS_CONTROL_LIST INTEGER,
ACL_TEMPLATE VARCHAR(256),
BANDWIDTH_ENFORCE INTEGER,
GEM_PORT INTEGER,
IGMP_FUNCTION INTEGER,
IGMP_VERSION INTEGER,
IMMEDIATE_LEAVE INTEGER,
MAX_MCAST_BANDWIDTH INTEGER,
MAX_SIMULTANIOUS_GROUPS INTEGER,
PROFILE_NAME VARCHAR(256),
ROBUST_NESS INTEGER,
US_IGMP_RATE INTEGER,
VIDEO_INDEX INTEGER,
VLAN INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VIDEO_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VIDEO_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVideo', 'Region_Id', 1, 'DYN_OMCI_CPE_VIDEO', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'Region_Group', 2, 'DYN_OMCI_CPE_VIDEO', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'Device_Id', 3, 'DYN_OMCI_CPE_VIDEO', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'Device_Group', 4, 'DYN_OMCI_CPE_VIDEO', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'DynOmciCpeVideo_Id', 5, 'DYN_OMCI_CPE_VIDEO', 'DYN_OMCI_CPE_VIDEO_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'DynOmciCpeVideo_Group', 6, 'DYN_OMCI_CPE_VIDEO', 'DYN_OMCI_CPE_VIDEO_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'name', 7, 'DYN_OMCI_CPE_VIDEO', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVideo', 'instanceKey', 8, 'DYN_OMCI_CPE_VIDEO', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVideo', 'Timestamp', 9, 'DYN_OMCI_CPE_VIDEO', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVideo', 'accessControlList', 10, 'DYN_OMCI_CPE_VIDEO', 'ACCESS_CONTROL_LIST', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoAccessControlList', 'ZInteger'),
  ('DynOmciCpeVideo', 'aclTemplate', 11, 'DYN_OMCI_CPE_VIDEO', 'ACL_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVideo', 'bandwidthEnforce', 12, 'DYN_OMCI_CPE_VIDEO', 'BANDWIDTH_ENFORCE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoBandwidthEnforce', 'ZInteger'),
  ('DynOmciCpeVideo', 'gemPort', 13, 'DYN_OMCI_CPE_VIDEO', 'GEM_PORT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoGemPort', 'ZInteger'),
  ('DynOmciCpeVideo', 'igmpFunction', 14, 'DYN_OMCI_CPE_VIDEO', 'IGMP_FUNCTION', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoIgmpFunction', 'ZInteger'),
  ('DynOmciCpeVideo', 'igmpVersion', 15, 'DYN_OMCI_CPE_VIDEO', 'IGMP_VERSION', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoIgmpVersion', 'ZInteger'),
  ('DynOmciCpeVideo', 'immediateLeave', 16, 'DYN_OMCI_CPE_VIDEO', 'IMMEDIATE_LEAVE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoImmediateLeave', 'ZInteger'),
  ('DynOmciCpeVideo', 'maxMcastBandwidth', 17, 'DYN_OMCI_CPE_VIDEO', 'MAX_MCAST_BANDWIDTH', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoMaxMcastBandwidth', 'ZInteger'),
  ('DynOmciCpeVideo', 'maxSimultaniousGroups', 18, 'DYN_OMCI_CPE_VIDEO', 'MAX_SIMULTANIOUS_GROUPS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoMaxSimultaniousGroups', 'ZInteger'),
  ('DynOmciCpeVideo', 'profileName', 19, 'DYN_OMCI_CPE_VIDEO', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVideoProfileName', 'ZString'),
  ('DynOmciCpeVideo', 'robustNess', 20, 'DYN_OMCI_CPE_VIDEO', 'ROBUST_NESS', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoRobustNess', 'ZInteger'),
  ('DynOmciCpeVideo', 'usIgmpRate', 21, 'DYN_OMCI_CPE_VIDEO', 'US_IGMP_RATE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoUsIgmpRate', 'ZInteger'),
  ('DynOmciCpeVideo', 'videoIndex', 22, 'DYN_OMCI_CPE_VIDEO', 'VIDEO_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideo', 'vlan', 23, 'DYN_OMCI_CPE_VIDEO', 'VLAN', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoVlan', 'ZInteger'),
  ('DynOmciCpeVideo', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'videoIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVideo', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_IP_SERVER (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_IP_SERVER_ID INTEGER,
DYN_OMCI_CPE_IP_SERVER_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
GATEWAY VARCHAR(64),
HOST_IP_OPTION INTEGER,
NET_MASK VARCHAR(64),
PRIMARY_DNS VARCHAR(64),
PROFILE_NAME VARCHAR(256),
SECONDARY_DNS VARCHAR(64),
SERVER_INDEX INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_IP_SERVER_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_IP_SERVER_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeIpServer', 'Region_Id', 1, 'DYN_OMCI_CPE_IP_SERVER', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'Region_Group', 2, 'DYN_OMCI_CPE_IP_SERVER', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'Device_Id', 3, 'DYN_OMCI_CPE_IP_SERVER', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'Device_Group', 4, 'DYN_OMCI_CPE_IP_SERVER', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'DynOmciCpeIpServer_Id', 5, 'DYN_OMCI_CPE_IP_SERVER', 'DYN_OMCI_CPE_IP_SERVER_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'DynOmciCpeIpServer_Group', 6, 'DYN_OMCI_CPE_IP_SERVER', 'DYN_OMCI_CPE_IP_SERVER_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'name', 7, 'DYN_OMCI_CPE_IP_SERVER', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeIpServer', 'instanceKey', 8, 'DYN_OMCI_CPE_IP_SERVER', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeIpServer', 'Timestamp', 9, 'DYN_OMCI_CPE_IP_SERVER', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeIpServer', 'gateway', 10, 'DYN_OMCI_CPE_IP_SERVER', 'GATEWAY', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeIpServerGateway', 'ZIPAddress'),
  ('DynOmciCpeIpServer', 'hostIpOption', 11, 'DYN_OMCI_CPE_IP_SERVER', 'HOST_IP_OPTION', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeIpServerHostIpOption', 'ZInteger'),
  ('DynOmciCpeIpServer', 'netMask', 12, 'DYN_OMCI_CPE_IP_SERVER', 'NET_MASK', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeIpServerNetMask', 'ZIPAddress'),
  ('DynOmciCpeIpServer', 'primaryDns', 13, 'DYN_OMCI_CPE_IP_SERVER', 'PRIMARY_DNS', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeIpServerPrimaryDns', 'ZIPAddress'),
  ('DynOmciCpeIpServer', 'profileName', 14, 'DYN_OMCI_CPE_IP_SERVER', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeIpServerProfileName', 'ZString'),
  ('DynOmciCpeIpServer', 'secondaryDns', 15, 'DYN_OMCI_CPE_IP_SERVER', 'SECONDARY_DNS', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeIpServerSecondaryDns', 'ZIPAddress'),
  ('DynOmciCpeIpServer', 'serverIndex', 16, 'DYN_OMCI_CPE_IP_SERVER', 'SERVER_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeIpServer', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'serverIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeIpServer', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_PWE (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_PWE_ID INTEGER,
DYN_OMCI_CPE_PWE_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
CA_SIGNALLING INTEGER,
CDV_TOLERANCE INTEGER,
CHANNEL_ASSIGN VARCHAR(256),
CLOCK_REFERENCE INTEGER,
DS1_FRAMING INTEGER,
DS1_MODE INTEGER,
ENCODING INTEGER,
EXPECTED_PTYPE_PAYLOAD INTEGER,
EXPECTED_PTYPE_SIGNALLING INTEGER,
EXPECTED_SSRC_PAYLOAD INTEGER,
EXPECTED_SSRC_SIGNALLING INTEGER,
FILL_POLICY INTEGER,
JITTER_BUF_DESIRED INTEGER,
JITTER_BUF_MAX INTEGER,
LBIT_RX_POLICY INTEGER,
LINE_TYPE INTEGER,
LOSS_PKT_CLEAR_POLICY INTEGER,
LOSS_PKT_DECLARE_POLICY INTEGER,
MALFORM_CLEAR_POLICY INTEGER,
MALFORM_DECLARE_POLICY INTEGER,
MISCONN_CLEAR_POLICY INTEGER,
MISCONN_DECLARE_POLICY INTEGER,
MPLS_TP_TYPE INTEGER,
OU_CLEAR_POLICY INTEGER,
OU_DECLARE_POLICY INTEGER,
PAYLOAD_ENCAPS_DELAY INTEGER,
PAYLOAD_SIZE INTEGER,
PROFILE_NAME VARCHAR(256),
PTYPE_PAYLOAD INTEGER,
PTYPE_SIGNALLING INTEGER,
PWE_INDEX INTEGER,
RBIT_RX_POLICY INTEGER,
RBIT_TX_CLEAR_POLICY INTEGER,
RBIT_TX_SET_POLICY INTEGER,
RTP_TIME_STAMP_MODE INTEGER,
SERVICE_TYPE INTEGER,
SES_THRESHOLD INTEGER,
SIGNALLING INTEGER,
SSRC_PAYLOAD INTEGER,
SSRC_SIGNALLING INTEGER,
TIMING_MODE INTEGER,
TRANSPORT INTEGER,
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_PWE_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_PWE_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpePwe', 'Region_Id', 1, 'DYN_OMCI_CPE_PWE', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'Region_Group', 2, 'DYN_OMCI_CPE_PWE', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'Device_Id', 3, 'DYN_OMCI_CPE_PWE', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'Device_Group', 4, 'DYN_OMCI_CPE_PWE', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'DynOmciCpePwe_Id', 5, 'DYN_OMCI_CPE_PWE', 'DYN_OMCI_CPE_PWE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'DynOmciCpePwe_Group', 6, 'DYN_OMCI_CPE_PWE', 'DYN_OMCI_CPE_PWE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'name', 7, 'DYN_OMCI_CPE_PWE', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpePwe', 'instanceKey', 8, 'DYN_OMCI_CPE_PWE', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpePwe', 'Timestamp', 9, 'DYN_OMCI_CPE_PWE', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpePwe', 'caSignalling', 10, 'DYN_OMCI_CPE_PWE', 'CA_SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweCaSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'cdvTolerance', 11, 'DYN_OMCI_CPE_PWE', 'CDV_TOLERANCE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweCdvTolerance', 'ZInteger'),
  ('DynOmciCpePwe', 'channelAssign', 12, 'DYN_OMCI_CPE_PWE', 'CHANNEL_ASSIGN', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpePweChannelAssign', 'ZBitSet'),
  ('DynOmciCpePwe', 'clockReference', 13, 'DYN_OMCI_CPE_PWE', 'CLOCK_REFERENCE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweClockReference', 'ZInteger'),
  ('DynOmciCpePwe', 'ds1Framing', 14, 'DYN_OMCI_CPE_PWE', 'DS1_FRAMING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweDs1Framing', 'ZInteger'),
  ('DynOmciCpePwe', 'ds1Mode', 15, 'DYN_OMCI_CPE_PWE', 'DS1_MODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweDs1Mode', 'ZInteger'),
  ('DynOmciCpePwe', 'encoding', 16, 'DYN_OMCI_CPE_PWE', 'ENCODING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweEncoding', 'ZInteger'),
  ('DynOmciCpePwe', 'expectedPTypePayload', 17, 'DYN_OMCI_CPE_PWE', 'EXPECTED_PTYPE_PAYLOAD', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweExpectedPTypePayload', 'ZInteger'),
  ('DynOmciCpePwe', 'expectedPTypeSignalling', 18, 'DYN_OMCI_CPE_PWE', 'EXPECTED_PTYPE_SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweExpectedPTypeSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'expectedSsrcPayload', 19, 'DYN_OMCI_CPE_PWE', 'EXPECTED_SSRC_PAYLOAD', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweExpectedSsrcPayload', 'ZInteger'),
  ('DynOmciCpePwe', 'expectedSsrcSignalling', 20, 'DYN_OMCI_CPE_PWE', 'EXPECTED_SSRC_SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweExpectedSsrcSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'fillPolicy', 21, 'DYN_OMCI_CPE_PWE', 'FILL_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweFillPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'jitterBufDesired', 22, 'DYN_OMCI_CPE_PWE', 'JITTER_BUF_DESIRED', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweJitterBufDesired', 'ZInteger'),
  ('DynOmciCpePwe', 'jitterBufMax', 23, 'DYN_OMCI_CPE_PWE', 'JITTER_BUF_MAX', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweJitterBufMax', 'ZInteger'),
  ('DynOmciCpePwe', 'lbitRxPolicy', 24, 'DYN_OMCI_CPE_PWE', 'LBIT_RX_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweLbitRxPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'lineType', 25, 'DYN_OMCI_CPE_PWE', 'LINE_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweLineType', 'ZInteger'),
  ('DynOmciCpePwe', 'lossPktClearPolicy', 26, 'DYN_OMCI_CPE_PWE', 'LOSS_PKT_CLEAR_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweLossPktClearPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'lossPktDeclarePolicy', 27, 'DYN_OMCI_CPE_PWE', 'LOSS_PKT_DECLARE_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweLossPktDeclarePolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'malformClearPolicy', 28, 'DYN_OMCI_CPE_PWE', 'MALFORM_CLEAR_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweMalformClearPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'malformDeclarePolicy', 29, 'DYN_OMCI_CPE_PWE', 'MALFORM_DECLARE_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweMalformDeclarePolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'misconnClearPolicy', 30, 'DYN_OMCI_CPE_PWE', 'MISCONN_CLEAR_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweMisconnClearPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'misconnDeclarePolicy', 31, 'DYN_OMCI_CPE_PWE', 'MISCONN_DECLARE_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweMisconnDeclarePolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'mplsTpType', 32, 'DYN_OMCI_CPE_PWE', 'MPLS_TP_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweMplsTpType', 'ZInteger'),
  ('DynOmciCpePwe', 'ouClearPolicy', 33, 'DYN_OMCI_CPE_PWE', 'OU_CLEAR_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweOuClearPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'ouDeclarePolicy', 34, 'DYN_OMCI_CPE_PWE', 'OU_DECLARE_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweOuDeclarePolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'payloadEncapsDelay', 35, 'DYN_OMCI_CPE_PWE', 'PAYLOAD_ENCAPS_DELAY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePwePayloadEncapsDelay', 'ZInteger'),
  ('DynOmciCpePwe', 'payloadSize', 36, 'DYN_OMCI_CPE_PWE', 'PAYLOAD_SIZE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePwePayloadSize', 'ZInteger'),
  ('DynOmciCpePwe', 'profileName', 37, 'DYN_OMCI_CPE_PWE', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpePweProfileName', 'ZString'),
  ('DynOmciCpePwe', 'ptypePayload', 38, 'DYN_OMCI_CPE_PWE', 'PTYPE_PAYLOAD', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePwePtypePayload', 'ZInteger'),
  ('DynOmciCpePwe', 'ptypeSignalling', 39, 'DYN_OMCI_CPE_PWE', 'PTYPE_SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePwePtypeSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'pweIndex', 40, 'DYN_OMCI_CPE_PWE', 'PWE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpePwe', 'rbitRxPolicy', 41, 'DYN_OMCI_CPE_PWE', 'RBIT_RX_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweRbitRxPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'rbitTxClearPolicy', 42, 'DYN_OMCI_CPE_PWE', 'RBIT_TX_CLEAR_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweRbitTxClearPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'rbitTxSetPolicy', 43, 'DYN_OMCI_CPE_PWE', 'RBIT_TX_SET_POLICY', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweRbitTxSetPolicy', 'ZInteger'),
  ('DynOmciCpePwe', 'rtpTimeStampMode', 44, 'DYN_OMCI_CPE_PWE', 'RTP_TIME_STAMP_MODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweRtpTimeStampMode', 'ZInteger'),
  ('DynOmciCpePwe', 'serviceType', 45, 'DYN_OMCI_CPE_PWE', 'SERVICE_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweServiceType', 'ZInteger'),
  ('DynOmciCpePwe', 'sesThreshold', 46, 'DYN_OMCI_CPE_PWE', 'SES_THRESHOLD', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSesThreshold', 'ZInteger'),
  ('DynOmciCpePwe', 'signalling', 47, 'DYN_OMCI_CPE_PWE', 'SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'ssrcPayload', 48, 'DYN_OMCI_CPE_PWE', 'SSRC_PAYLOAD', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSsrcPayload', 'ZInteger'),
  ('DynOmciCpePwe', 'ssrcSignalling', 49, 'DYN_OMCI_CPE_PWE', 'SSRC_SIGNALLING', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweSsrcSignalling', 'ZInteger'),
  ('DynOmciCpePwe', 'timingMode', 50, 'DYN_OMCI_CPE_PWE', 'TIMING_MODE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweTimingMode', 'ZInteger'),
  ('DynOmciCpePwe', 'transport', 51, 'DYN_OMCI_CPE_PWE', 'TRANSPORT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpePweTransport', 'ZInteger'),
  ('DynOmciCpePwe', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'pweIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpePwe', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_SIP_DIAL_PLAN (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_SIP_DIAL_PLAN_ID INTEGER,
DYN_OMCI_CPE_SIP_DIAL_PLAN_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
DIAL_PLAN_FORMAT INTEGER,
DIAL_PLAN_INDEX INTEGER,
DIAL_PLAN_STRING VARCHAR(256),
SERVER_INDEX INTEGER,
VOIP_SERVER_TEMPLATE VARCHAR(256),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_SIP_DIAL_PLAN_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_SIP_DIAL_PLAN_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeSipDialPlan', 'Region_Id', 1, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'Region_Group', 2, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'Device_Id', 3, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'Device_Group', 4, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'DynOmciCpeSipDialPlan_Id', 5, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DYN_OMCI_CPE_SIP_DIAL_PLAN_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'DynOmciCpeSipDialPlan_Group', 6, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DYN_OMCI_CPE_SIP_DIAL_PLAN_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'name', 7, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeSipDialPlan', 'instanceKey', 8, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeSipDialPlan', 'Timestamp', 9, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeSipDialPlan', 'dialPlanFormat', 10, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DIAL_PLAN_FORMAT', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeSipDialPlanDialPlanFormat', 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'dialPlanIndex', 11, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DIAL_PLAN_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'dialPlanString', 12, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'DIAL_PLAN_STRING', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeSipDialPlanDialPlanString', 'ZString'),
  ('DynOmciCpeSipDialPlan', 'serverIndex', 13, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'SERVER_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeSipDialPlan', 'voipServerTemplate', 14, 'DYN_OMCI_CPE_SIP_DIAL_PLAN', 'VOIP_SERVER_TEMPLATE', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeSipDialPlan', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'serverIndex,dialPlanIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeSipDialPlan', 'DYN_OMCI_CPE_SEQ');
create table DYN_OMCI_CPE_VIDEO_ACL (
REGION_ID INTEGER,
REGION_GROUP INTEGER,
DEVICE_ID INTEGER,
DEVICE_GROUP INTEGER,
DYN_OMCI_CPE_VIDEO_ACL_ID INTEGER,
DYN_OMCI_CPE_VIDEO_ACL_GROUP INTEGER,
NAME VARCHAR(256),
INSTANCE_KEY BIGINT,
TIMESTAMP BIGINT,
ACE_INDEX INTEGER,
ACL_INDEX INTEGER,
ACL_TYPE INTEGER,
DEST_END_IP VARCHAR(64),
DEST_START_IP VARCHAR(64),
IMPUTED_GROUP_BW INTEGER,
PROFILE_NAME VARCHAR(256),
SRC_IP VARCHAR(64),
TYPE VARCHAR(64),
TYPE_STRING VARCHAR(256),
constraint DYN_OMCI_CPE_VIDEO_ACL_PK primary key (REGION_ID, DEVICE_ID, DYN_OMCI_CPE_VIDEO_ACL_ID)
);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(MN), trim(MX), trim(D), 1, trim(O), case when O is null then 2 else 3 end, trim(Z), 0, 'CS', 1, 3 from (values
  ('DynOmciCpeVideoAcl', 'Region_Id', 1, 'DYN_OMCI_CPE_VIDEO_ACL', 'REGION_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'Region_Group', 2, 'DYN_OMCI_CPE_VIDEO_ACL', 'REGION_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'Device_Id', 3, 'DYN_OMCI_CPE_VIDEO_ACL', 'DEVICE_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'Device_Group', 4, 'DYN_OMCI_CPE_VIDEO_ACL', 'DEVICE_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'DynOmciCpeVideoAcl_Id', 5, 'DYN_OMCI_CPE_VIDEO_ACL', 'DYN_OMCI_CPE_VIDEO_ACL_ID', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'DynOmciCpeVideoAcl_Group', 6, 'DYN_OMCI_CPE_VIDEO_ACL', 'DYN_OMCI_CPE_VIDEO_ACL_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'name', 7, 'DYN_OMCI_CPE_VIDEO_ACL', 'NAME', 'VARCHAR(256)', '0', '256', NULL, NULL, 'ZString'),
  ('DynOmciCpeVideoAcl', 'instanceKey', 8, 'DYN_OMCI_CPE_VIDEO_ACL', 'INSTANCE_KEY', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZLong'),
  ('DynOmciCpeVideoAcl', 'Timestamp', 9, 'DYN_OMCI_CPE_VIDEO_ACL', 'TIMESTAMP', 'BIGINT', '0', '9223372036854775807', NULL, NULL, 'ZTimeStamp'),
  ('DynOmciCpeVideoAcl', 'aceIndex', 10, 'DYN_OMCI_CPE_VIDEO_ACL', 'ACE_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'aclIndex', 11, 'DYN_OMCI_CPE_VIDEO_ACL', 'ACL_INDEX', 'INTEGER', '-2147483648', '2147483647', NULL, NULL, 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'aclType', 12, 'DYN_OMCI_CPE_VIDEO_ACL', 'ACL_TYPE', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoAclAclType', 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'destEndIP', 13, 'DYN_OMCI_CPE_VIDEO_ACL', 'DEST_END_IP', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVideoAclDestEndIP', 'ZIPAddress'),
  ('DynOmciCpeVideoAcl', 'destStartIP', 14, 'DYN_OMCI_CPE_VIDEO_ACL', 'DEST_START_IP', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVideoAclDestStartIP', 'ZIPAddress'),
  ('DynOmciCpeVideoAcl', 'imputedGroupBw', 15, 'DYN_OMCI_CPE_VIDEO_ACL', 'IMPUTED_GROUP_BW', 'INTEGER', '-2147483648', '2147483647', NULL, 'dorvovanCpeVideoAclImputedGroupBw', 'ZInteger'),
  ('DynOmciCpeVideoAcl', 'profileName', 16, 'DYN_OMCI_CPE_VIDEO_ACL', 'PROFILE_NAME', 'VARCHAR(256)', '0', '256', NULL, 'dorvovanCpeVideoAclProfileName', 'ZString'),
  ('DynOmciCpeVideoAcl', 'srcIP', 17, 'DYN_OMCI_CPE_VIDEO_ACL', 'SRC_IP', 'VARCHAR(64)', '0', '64', NULL, 'dorvovanCpeVideoAclSrcIP', 'ZIPAddress'),
  ('DynOmciCpeVideoAcl', 'Instance_Attr', 0, NULL, NULL, NULL, NULL, NULL, 'aclIndex,aceIndex', NULL, 'ZString')
  ) as V (N, A, P, T, C, CT, MN, MX, D, O, Z);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('DynOmciCpeVideoAcl', 'DYN_OMCI_CPE_SEQ');
create sequence DYN_OMCI_CPE_SEQ start with 1;

-- The BPON OLT card of a MALC (MALCOlt_Card): the card attributes as those of the POTS card. Its insert makes
-- its OLT port (CSMALCOltCardAdapter), whose insert makes the port's 32 ONUs below it (CSOltPhysicalAdapter,
-- CSOltOnuPhysicalAdapter: by their second-level id, each on its own line group); the card's BL adds both kinds
-- when the card comes up (CSMALCOltCardBL.getPortList), each at the ifIndex the device gives it (an OLT port
-- ifType 208 extension 5, an ONU ifType 208 extension 4, sub-port the ONU). The code names no MIB object for the
-- OLT and ONU settings: they are kept in the database. An OLT port or an ONU is not deleted alone
-- (CSOltPhysicalBL, CSOltOnuPhysicalBL); they go with the card.
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'MALCOltCard', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE from METADATA where OBJECT_NAME = 'Pots24PortCard';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('MALCOltCard', 'CARD_SEQ');
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'PSMALCOltCard', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE from METADATA where OBJECT_NAME = 'PSPots24PortCard';
insert into CARD_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, CARD_SHELF_INDEX, SYS_CARD_SPECIFIC_SW_FILE_NAME, SYS_CARD_SW_ENABLE, SYS_CARD_SW_UPGRADE_ENABLE, CARD_INSERTED, CARD_PROVISION_STATE, SLOTS_REQUIRED, CARD_LINE_TYPE, IS_REDUNDANT, IS_ACTIVE, ATM_CONFIGURATION, ADMIN_STATUS, ADMIN_STATS_ENABLE, CARD_INTERFACE_TYPE, TYPE, TYPE_STRING) values ('5401', '1', 'Malc Olt Card Default', 'Malc Olt Card Default', '0', 'MALCOlt', '5401', '0', '1', 'malcolt.bin', '1', '2', '2', '0', '1', '1', '0', '1', '1', '1', '2', '0', 'MALCOlt_CardTemplate', 'Root:MALCOltCardTemplate');
create table OLT_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table OLT_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table OLT_PHYSICAL add column AUTO_LEARN INTEGER;
alter table OLT_PHYSICAL add column CELL_SCRAMBLING INTEGER;
alter table OLT_PHYSICAL add column BIP8 INTEGER;
alter table OLT_PHYSICAL add column OLT_HEC INTEGER;
alter table OLT_PHYSICAL add column HEC_RX_BYPASS INTEGER;
alter table OLT_PHYSICAL add column CRC_RX INTEGER;
alter table OLT_PHYSICAL add column OVERHEAD_SIZE INTEGER;
alter table OLT_PHYSICAL add column DELIMITER_PATTERN BIGINT;
alter table OLT_PHYSICAL add column DELIMITER_SIZE BIGINT;
alter table OLT_PHYSICAL add column CDR_PATTERN BIGINT;
alter table OLT_PHYSICAL add column CDR_LOCATION BIGINT;
alter table OLT_PHYSICAL add column CDR_ACTIVE_HIGH INTEGER;
alter table OLT_PHYSICAL add column CPE_LIMIT BIGINT;
alter table OLT_PHYSICAL add column LCD_LIMIT BIGINT;
alter table OLT_PHYSICAL add column LCD_ALPHA BIGINT;
alter table OLT_PHYSICAL add column LCD_DELTA BIGINT;
alter table OLT_PHYSICAL add column TX_DISCARD_NON_MATCHING_VPI INTEGER;
alter table OLT_PHYSICAL add column UTOPIA_DISCARD INTEGER;
alter table OLT_PHYSICAL add column SYNC_BYTES_CLK_DIVISOR BIGINT;
alter table OLT_PHYSICAL add column TX_SYNC_BYTES INTEGER;
alter table OLT_PHYSICAL add column OLT_LOOPBACK INTEGER;
alter table OLT_PHYSICAL add column MAX_PON_DISTANCE BIGINT;
alter table OLT_PHYSICAL add column TRAP_ENABLE INTEGER;
alter table OLT_PHYSICAL add constraint OLT_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1);
create table OLT_ONU_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table OLT_ONU_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table OLT_ONU_PHYSICAL add column PHYSICAL_ID_2 INTEGER before NAME;
alter table OLT_ONU_PHYSICAL add column PHYSICAL_GROUP_2 INTEGER before NAME;
alter table OLT_ONU_PHYSICAL add column OLT_ONU_PASSWORD VARCHAR(64);
alter table OLT_ONU_PHYSICAL add column OLT_ONU_SERIAL_NUM INTEGER;
alter table OLT_ONU_PHYSICAL add column OLT_ONU_CHURN_KEY INTEGER;
alter table OLT_ONU_PHYSICAL add column TRAP_ENABLE INTEGER;
alter table OLT_ONU_PHYSICAL add constraint OLT_ONU_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1, PHYSICAL_ID_2);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('OltPhysical', 'OLT_PHYSICAL'), ('OltOnuPhysical', 'OLT_ONU_PHYSICAL')) as O (N, T) where OBJECT_NAME = 'GponOltPhysical' and OBJECT_ATTR <> 'numUnassignedSN';
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(N), trim(A), P, trim(T), trim(C), trim(CT), trim(case when CT = 'BIGINT' then '0' when CT = 'INTEGER' then '-2147483648' else '0' end),
  trim(case when CT = 'BIGINT' then '9223372036854775807' when CT = 'INTEGER' then '2147483647' else '64' end), NULL, 1, NULL, 2,
  trim(case when CT = 'BIGINT' then 'ZLong' when CT = 'INTEGER' then 'ZInteger' else 'ZString' end), 0, 'CS', 1, 3 from (values
  ('OltPhysical', 'autoLearn', 36, 'OLT_PHYSICAL', 'AUTO_LEARN', 'INTEGER'),
  ('OltPhysical', 'cellScrambling', 37, 'OLT_PHYSICAL', 'CELL_SCRAMBLING', 'INTEGER'),
  ('OltPhysical', 'bip8', 38, 'OLT_PHYSICAL', 'BIP8', 'INTEGER'),
  ('OltPhysical', 'oltHec', 39, 'OLT_PHYSICAL', 'OLT_HEC', 'INTEGER'),
  ('OltPhysical', 'hecRxBypass', 40, 'OLT_PHYSICAL', 'HEC_RX_BYPASS', 'INTEGER'),
  ('OltPhysical', 'crcRx', 41, 'OLT_PHYSICAL', 'CRC_RX', 'INTEGER'),
  ('OltPhysical', 'overheadSize', 42, 'OLT_PHYSICAL', 'OVERHEAD_SIZE', 'INTEGER'),
  ('OltPhysical', 'delimiterPattern', 43, 'OLT_PHYSICAL', 'DELIMITER_PATTERN', 'BIGINT'),
  ('OltPhysical', 'delimiterSize', 44, 'OLT_PHYSICAL', 'DELIMITER_SIZE', 'BIGINT'),
  ('OltPhysical', 'cdrPattern', 45, 'OLT_PHYSICAL', 'CDR_PATTERN', 'BIGINT'),
  ('OltPhysical', 'cdrLocation', 46, 'OLT_PHYSICAL', 'CDR_LOCATION', 'BIGINT'),
  ('OltPhysical', 'cdrActiveHigh', 47, 'OLT_PHYSICAL', 'CDR_ACTIVE_HIGH', 'INTEGER'),
  ('OltPhysical', 'cpeLimit', 48, 'OLT_PHYSICAL', 'CPE_LIMIT', 'BIGINT'),
  ('OltPhysical', 'lcdLimit', 49, 'OLT_PHYSICAL', 'LCD_LIMIT', 'BIGINT'),
  ('OltPhysical', 'lcdAlpha', 50, 'OLT_PHYSICAL', 'LCD_ALPHA', 'BIGINT'),
  ('OltPhysical', 'lcdDelta', 51, 'OLT_PHYSICAL', 'LCD_DELTA', 'BIGINT'),
  ('OltPhysical', 'txDiscardNonMatchingVpi', 52, 'OLT_PHYSICAL', 'TX_DISCARD_NON_MATCHING_VPI', 'INTEGER'),
  ('OltPhysical', 'utopiaDiscard', 53, 'OLT_PHYSICAL', 'UTOPIA_DISCARD', 'INTEGER'),
  ('OltPhysical', 'syncBytesClkDivisor', 54, 'OLT_PHYSICAL', 'SYNC_BYTES_CLK_DIVISOR', 'BIGINT'),
  ('OltPhysical', 'txSyncBytes', 55, 'OLT_PHYSICAL', 'TX_SYNC_BYTES', 'INTEGER'),
  ('OltPhysical', 'oltLoopback', 56, 'OLT_PHYSICAL', 'OLT_LOOPBACK', 'INTEGER'),
  ('OltPhysical', 'maxPonDistance', 57, 'OLT_PHYSICAL', 'MAX_PON_DISTANCE', 'BIGINT'),
  ('OltPhysical', 'trapEnable', 58, 'OLT_PHYSICAL', 'TRAP_ENABLE', 'INTEGER'),
  ('OltOnuPhysical', 'Physical_Id_2', 36, 'OLT_ONU_PHYSICAL', 'PHYSICAL_ID_2', 'INTEGER'),
  ('OltOnuPhysical', 'Physical_Group_2', 37, 'OLT_ONU_PHYSICAL', 'PHYSICAL_GROUP_2', 'INTEGER'),
  ('OltOnuPhysical', 'oltOnuPassword', 38, 'OLT_ONU_PHYSICAL', 'OLT_ONU_PASSWORD', 'VARCHAR(64)'),
  ('OltOnuPhysical', 'oltOnuSerialNum', 39, 'OLT_ONU_PHYSICAL', 'OLT_ONU_SERIAL_NUM', 'INTEGER'),
  ('OltOnuPhysical', 'oltOnuChurnKey', 40, 'OLT_ONU_PHYSICAL', 'OLT_ONU_CHURN_KEY', 'INTEGER'),
  ('OltOnuPhysical', 'trapEnable', 41, 'OLT_ONU_PHYSICAL', 'TRAP_ENABLE', 'INTEGER')
  ) as V (N, A, P, T, C, CT);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OltPhysical', 'PHYSICAL_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OltOnuPhysical', 'PHYSICAL_SEQ');
-- A BPON OLT port's settings and its ONUs' as the device has them (ZMS-GPON-MIB dorvovanOltConfigTable and
-- dorvovanOltOnuConfigTable, by ifIndex): read by the card's port sync (CSOltPhysicalBL, CSOltOnuPhysicalBL.addAttrsToSync),
-- set by the OLT and OLT ONU port dialogs (the clock recovery pattern, location and active high: read only); the
-- enumerations' ranges as those dialogs offer them.
update METADATA set ATTRIBUTE_OID = 'dorvovanOltConfig' || case OBJECT_ATTR when 'oltHec' then 'Hec' when 'oltLoopback' then 'Loopback' else upper(substr(OBJECT_ATTR, 1, 1)) || substr(OBJECT_ATTR, 2) end, SERVICE_SCOPE = 3
  where OBJECT_NAME = 'OltPhysical' and INTERFACE_POSITION between 36 and 58;
update METADATA set ATTRIBUTE_OID = 'dorvovanOltOnuConfig' || substr(OBJECT_ATTR, 7), SERVICE_SCOPE = 3 where OBJECT_NAME = 'OltOnuPhysical' and OBJECT_ATTR in ('oltOnuPassword', 'oltOnuSerialNum', 'oltOnuChurnKey');
update METADATA set ATTRIBUTE_OID = 'dorvovanOltOnuConfigTrapEnable', SERVICE_SCOPE = 3 where OBJECT_NAME = 'OltOnuPhysical' and OBJECT_ATTR = 'trapEnable';
update METADATA set MIN_VALUE = '1', MAX_VALUE = case when OBJECT_ATTR in ('cellScrambling', 'bip8', 'oltHec') then '4' when OBJECT_ATTR in ('overheadSize', 'oltLoopback') then '3' else '2' end
  where (OBJECT_NAME = 'OltPhysical' and OBJECT_ATTR in ('autoLearn', 'cellScrambling', 'bip8', 'oltHec', 'hecRxBypass', 'crcRx', 'overheadSize', 'txDiscardNonMatchingVpi', 'utopiaDiscard', 'txSyncBytes', 'oltLoopback', 'trapEnable'))
  or (OBJECT_NAME = 'OltOnuPhysical' and OBJECT_ATTR in ('oltOnuChurnKey', 'trapEnable'));
update METADATA set MAX_VALUE = '2147483647' where OBJECT_NAME = 'OltPhysical' and COLUMN_TYPE = 'BIGINT' and INTERFACE_POSITION between 36 and 58;
update METADATA set MAX_VALUE = '32' where OBJECT_NAME = 'OltOnuPhysical' and OBJECT_ATTR = 'oltOnuPassword';
-- the defaults the card insert makes them from (category 3), by the names the adapters ask for
create table OLT_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table OLT_PHYSICAL_TMPL add constraint OLT_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
create table OLT_ONU_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table OLT_ONU_PHYSICAL_TMPL add constraint OLT_ONU_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('OltPhysicalTemplate', 'OLT_PHYSICAL_TMPL'), ('OltOnuPhysicalTemplate', 'OLT_ONU_PHYSICAL_TMPL')) as O (N, T)
  where OBJECT_NAME = 'T1PhysicalTemplate';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OltPhysicalTemplate', 'TEMPLATE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OltOnuPhysicalTemplate', 'TEMPLATE_SEQ');
insert into OLT_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IF_TYPE_PORT_ID, IS_ACTIVE, TYPE, TYPE_STRING) values ('5402', '1', 'Olt Physical Default', 'Olt Physical Default', '3', 'Olt', '5402', '0', '208', '5', '1', '1', '1', 'OltPhysicalTemplate', 'Root:OltPhysicalTemplate');
insert into OLT_ONU_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IS_ACTIVE, TYPE, TYPE_STRING) values ('5403', '1', 'Olt Onu Physical Default', 'Olt Onu Physical Default', '3', 'OltOnu', '5403', '0', '208', '4', '1', '1', 'OltOnuPhysicalTemplate', 'Root:OltOnuPhysicalTemplate');

-- The ONU port of a ZRG 700 or 800 (Onu_Physical, made with the ZRG's card: CSZRG700CardAdapter,
-- CSZRG800CardAdapter) and the GPON uplink of an Mx1u 260/280 (GponOnu1U_Physical, made with its card:
-- CSMx1uFamilyCardAdapter) with its GEM port (GponPort1U_Physical, second-level id 500 + the ONU's, made with the
-- ONU: CSGponOnu1UPhysicalAdapter; GPONPORT1U_PHYSICAL by CARD_ID, CSGponPort1UPhysicalAdapter): the attributes
-- of the GPON OLT port and their own. The code names no MIB object for the ZRG's ONU settings: kept here.
create table ONU_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table ONU_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table ONU_PHYSICAL add column SERIAL_NUMBER VARCHAR(64);
alter table ONU_PHYSICAL add column PASSWORD VARCHAR(64);
alter table ONU_PHYSICAL add column NETWORK_REF_CLOCK INTEGER;
alter table ONU_PHYSICAL add column HEADER_ERROR_CONTROL INTEGER;
alter table ONU_PHYSICAL add column LOOPBACK_MODE INTEGER;
alter table ONU_PHYSICAL add column OVERHEAD_SIZE INTEGER;
alter table ONU_PHYSICAL add column RF_VIDEO INTEGER;
alter table ONU_PHYSICAL add constraint ONU_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1);
create table GPON_ONU1U_PHYSICAL as (select * from GPON_OLT_PHYSICAL) with no data;
alter table GPON_ONU1U_PHYSICAL drop column NUM_UNASSIGNED_SN;
alter table GPON_ONU1U_PHYSICAL add constraint GPON_ONU1U_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID_1, PHYSICAL_ID_1);
create table GPONPORT1U_PHYSICAL as (select * from GPONPORT_PHYSICAL) with no data;
alter table GPONPORT1U_PHYSICAL drop column DIRECTION;
alter table GPONPORT1U_PHYSICAL drop column ENCRYPTED;
alter table GPONPORT1U_PHYSICAL drop column MULTICAST;
alter table GPONPORT1U_PHYSICAL drop column TRAFFIC_PROFILE_IDX;
alter table GPONPORT1U_PHYSICAL drop column TRAFFIC_PROFILE_TEMPLATE;
alter table GPONPORT1U_PHYSICAL add constraint GPONPORT1U_PHYSICAL_PK primary key (REGION_ID, DEVICE_ID, SHELF_ID, CARD_ID, PHYSICAL_ID_1, PHYSICAL_ID_2);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('OnuPhysical', 'ONU_PHYSICAL'), ('GponOnu1UPhysical', 'GPON_ONU1U_PHYSICAL')) as O (N, T) where OBJECT_NAME = 'GponOltPhysical' and OBJECT_ATTR <> 'numUnassignedSN';
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'GponPort1UPhysical', OBJECT_ATTR, INTERFACE_POSITION, 'GPONPORT1U_PHYSICAL', COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA where OBJECT_NAME = 'GponPortPhysical' and OBJECT_ATTR not in ('direction', 'encrypted', 'multicast', 'trafficProfileIdx', 'trafficProfileTemplate');
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select 'OnuPhysical', trim(A), P, 'ONU_PHYSICAL', trim(C), trim(CT), '0', trim(case when CT = 'INTEGER' then '2147483647' else '64' end), NULL, 1, NULL, 2,
  trim(case when CT = 'INTEGER' then 'ZInteger' else 'ZString' end), 0, 'CS', 1, 3 from (values
  ('serialNumber', 36, 'SERIAL_NUMBER', 'VARCHAR(64)'),
  ('password', 37, 'PASSWORD', 'VARCHAR(64)'),
  ('networkRefClock', 38, 'NETWORK_REF_CLOCK', 'INTEGER'),
  ('headerErrorControl', 39, 'HEADER_ERROR_CONTROL', 'INTEGER'),
  ('loopbackMode', 40, 'LOOPBACK_MODE', 'INTEGER'),
  ('overheadSize', 41, 'OVERHEAD_SIZE', 'INTEGER'),
  ('rfVideo', 42, 'RF_VIDEO', 'INTEGER')
  ) as V (A, P, C, CT);
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OnuPhysical', 'PHYSICAL_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnu1UPhysical', 'PHYSICAL_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponPort1UPhysical', 'PHYSICAL_SEQ');
-- the defaults they are made from (category 3), by the names the adapters ask for: the GPON uplink and its GEM
-- port as the GPON card's ONU and GEM port (gpon(250), extension 1 and 2)
create table ONU_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table ONU_PHYSICAL_TMPL add constraint ONU_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
create table GPON_ONU1U_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table GPON_ONU1U_PHYSICAL_TMPL add constraint GPON_ONU1U_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
create table GPONPORT1U_PHYSICAL_TMPL as (select * from POTS_PHYSICAL_TMPL) with no data;
alter table GPONPORT1U_PHYSICAL_TMPL add constraint GPONPORT1U_PHYSICAL_TMPL_PK primary key (TEMPLATE_ID);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
  select trim(O.N), OBJECT_ATTR, INTERFACE_POSITION, trim(O.T), COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
  from METADATA, (values ('OnuPhysicalTemplate', 'ONU_PHYSICAL_TMPL'), ('GponOnu1UPhysicalTemplate', 'GPON_ONU1U_PHYSICAL_TMPL'), ('GponPort1UPhysicalTemplate', 'GPONPORT1U_PHYSICAL_TMPL')) as O (N, T)
  where OBJECT_NAME = 'T1PhysicalTemplate';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('OnuPhysicalTemplate', 'TEMPLATE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponOnu1UPhysicalTemplate', 'TEMPLATE_SEQ');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) values ('GponPort1UPhysicalTemplate', 'TEMPLATE_SEQ');
insert into ONU_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IF_TYPE_PORT_ID, IS_ACTIVE, TYPE, TYPE_STRING) values ('5404', '1', 'Onu Physical Default', 'Onu Physical Default', '3', 'Onu', '5404', '0', '208', '4', '1', '1', '1', 'OnuPhysicalTemplate', 'Root:OnuPhysicalTemplate');
insert into GPON_ONU1U_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IF_TYPE_PORT_ID, IS_ACTIVE, TYPE, TYPE_STRING) values ('5405', '1', 'Gpon Onu Physical Default', 'Gpon Onu Physical Default', '3', 'GponOnu', '5405', '0', '250', '1', '1', '1', '1', 'GponOnu1UPhysicalTemplate', 'Root:GponOnu1UPhysicalTemplate');
insert into GPONPORT1U_PHYSICAL_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, IF_TYPE, IF_TYPE_EXTENSION, IF_ADMIN_STATUS, IS_ACTIVE, TYPE, TYPE_STRING) values ('5406', '1', 'Gpon Port Physical Default', 'Gpon Port Physical Default', '3', 'GponPort', '5406', '0', '250', '2', '1', '1', 'GponPort1UPhysicalTemplate', 'Root:GponPort1UPhysicalTemplate');
-- a card's OLT ports, ONUs and GEM ports go with it (the data service deletes only the card's row), so the slot
-- takes a card again
create trigger CARD_OLT_PORTS after delete on CARD referencing old row as O for each row begin atomic delete from OLT_ONU_PHYSICAL where REGION_ID = O.REGION_ID and DEVICE_ID = O.DEVICE_ID and SHELF_ID = O.SHELF_ID and CARD_ID_1 = O.CARD_ID_1; delete from OLT_PHYSICAL where REGION_ID = O.REGION_ID and DEVICE_ID = O.DEVICE_ID and SHELF_ID = O.SHELF_ID and CARD_ID_1 = O.CARD_ID_1; delete from ONU_PHYSICAL where REGION_ID = O.REGION_ID and DEVICE_ID = O.DEVICE_ID and SHELF_ID = O.SHELF_ID and CARD_ID_1 = O.CARD_ID_1; delete from GPONPORT1U_PHYSICAL where REGION_ID = O.REGION_ID and DEVICE_ID = O.DEVICE_ID and SHELF_ID = O.SHELF_ID and CARD_ID = O.CARD_ID_1; delete from GPON_ONU1U_PHYSICAL where REGION_ID = O.REGION_ID and DEVICE_ID = O.DEVICE_ID and SHELF_ID = O.SHELF_ID and CARD_ID_1 = O.CARD_ID_1; end;
