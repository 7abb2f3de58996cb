-- Seed rows for the admin jobs: the roles of the default group and the group roles of sysadmin.
-- A group role row is keyed by the group and role handles above it (Root:Group:Role:GroupRole, as
-- AdsDemoClient's addrole builds it; its group's listing reads GROUP_ID). GROUP_ROLE_ID and
-- OPERATOR_GROUP_ROLE_ID hold numbers, as the data layer reads and writes every handle id (0 for a
-- group role, whose handle takes none; the operator id for an operator group role).
insert into GROUP_ROLE (GROUP_ID, GROUP_GROUP, ROLE_ID, ROLE_GROUP, GROUP_ROLE_ID, GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, TYPE, TYPE_STRING) values ('1', '1', '1', '1', '0', '0', '1', '0', 'GroupRole', 'Root:Group:Role:GroupRole');
insert into GROUP_ROLE (GROUP_ID, GROUP_GROUP, ROLE_ID, ROLE_GROUP, GROUP_ROLE_ID, GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, TYPE, TYPE_STRING) values ('1', '1', '2', '1', '0', '0', '2', '0', 'GroupRole', 'Root:Group:Role:GroupRole');
insert into OPERATOR_GROUP_ROLE (OPERATOR_ID, OPERATOR_GROUP, OPERATOR_GROUP_ROLE_ID, OPERATOR_GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, GROUP_NAME, ROLE_NAME, TYPE, TYPE_STRING) values ('2', '1', '2', '1', '1', '0', 'Default Group', 'Administrator', 'OperatorGroupRole', 'Root:Operator:OperatorGroupRole');
insert into OPERATOR_GROUP_ROLE (OPERATOR_ID, OPERATOR_GROUP, OPERATOR_GROUP_ROLE_ID, OPERATOR_GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, GROUP_NAME, ROLE_NAME, TYPE, TYPE_STRING) values ('2', '1', '2', '1', '2', '0', 'Default Group', 'Viewer', 'OperatorGroupRole', 'Root:Operator:OperatorGroupRole');
