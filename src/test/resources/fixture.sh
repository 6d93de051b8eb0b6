# Test fixture in $1: a home, an inventory, a clusterware of two nodes and a remote copy command.
T=$1 H=$ORACLE_HOME G=$ORACLE_HOME/inventory/globalvariables
rm -rf $H $T/nodes $T/crs $T/inv
mkdir -p $H/crs/install $H/crs/config $H/cv/cvdata $T/crs/bin
gv() {
	mkdir -p $G/$1
	echo "<!DOCTYPE properties SYSTEM 'http://java.sun.com/dtd/properties.dtd'><properties>$2</properties>" >$G/$1/globalvariables.xml
}
gv oracle.crs "<entry key='oracle_install_OSASM'>asm</entry><entry key='oracle_install_OSDBA'>dba</entry><entry key='oracle_install_OSOPER'>oper</entry>"
gv oracle.has.crs "<entry key='CLUSTER_NAME'>c1</entry>"
gv oracle.assistants.netca.client "<entry key='s_netCA_Args'>-silent</entry>"
echo '%NODE_LIST% %oracle_install_OSASM% %CLUSTER_NAME% %ORACLE_BASE%' >$H/crs/install/crsconfig_params.sbs
echo '%oracle_install_crs_Wizard%' >$H/crs/config/rootconfig.sh.sbs
touch $H/cv/cvdata/cvu_prereq.xml $T/crs/ocr.loc
echo "inventory_loc=$T/inv
inst_group=oinstall" >$T/oraInst.loc
echo "crs_home=$T/crs" >$T/crs/olr.loc
x() { printf '#!/bin/sh\n%s\n' "$2" >$1; chmod +x $1; }
x $H/crs/config/gridconfig.sh 'echo $* $s_netCA_Args >>$ORACLE_HOME/out; [ ! -e $ORACLE_HOME/fail ]'
x $T/crs/bin/crsctl 'echo "version [19.0.0.0.0]"'
x $T/crs/bin/olsnodes 'echo node1.example.com; echo node2'
x $T/rcp "mkdir -p $T/nodes/\${2%%:*}; cp \$1 $T/nodes/\${2%%:*}"
