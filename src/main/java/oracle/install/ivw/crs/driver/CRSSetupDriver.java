/*
 * Base Grid Infrastructure driver: it casts the framework's bean to CRSSetupBean, turns its
 * settings into the home's session variables and builds the job that sets the home up. The
 * SetupJob made first is shared by the three steps after it, which read its session details, so
 * they are added after it. Subclasses still supply load() and setup().
 */
package oracle.install.ivw.crs.driver;

import java.net.*;
import java.util.*;

import oracle.install.asm.bean.*;
import oracle.install.commons.base.driver.common.*;
import oracle.install.commons.util.progress.*;
import oracle.install.driver.oui.*;
import oracle.install.ivw.crs.bean.*;

/**
 * Grid Infrastructure driver: the session variables of the home and the jobs that set it up.
 */
public abstract class CRSSetupDriver extends SetupDriver {

	protected CRSSetupBean getSetupBean() {
		// Throws ClassCastException if the driver was given any other bean.
		return (CRSSetupBean) setupBean;
	}

	protected URL getProxyMappingsURL() {
		return getClass().getResource("/oracle/install/ivw/crs/resource/crs-proxy-mappings.properties");
	}

	protected SessionDetails getCRSDetails() throws SetupDriverException {
		CRSSetupBean bean = getSetupBean();
		ASMSettings asm = bean.getAsmSettings();
		HashMap<String, Object> varMap = new HashMap<String, Object>();
		// Taken from the process environment and null when unset; it is used again as the home
		// path of SessionDetails.
		varMap.put("ORACLE_HOME", System.getenv("ORACLE_HOME"));
		varMap.put("ORACLE_BASE", bean.getCrsInstallSettings().getOracleBase());
		// Comma-joined, e.g. node1 and node2 give "node1,node2".
		varMap.put("oracle_install_crs_NodeList",
				String.join(",", bean.getCrsInstallSettings().getClusterConfig().getPublicNodeNames(false)));
		varMap.put("oracle_install_crs_HostName", bean.getOracleHostName());
		varMap.put("oracle_install_OSASM", asm.getSysasmOSGroup());
		varMap.put("oracle_install_OSDBA", asm.getDbaGroupNameUsed());
		varMap.put("oracle_install_OSOPER", asm.getOperGroupNameUsed());
		return new SessionDetails(System.getenv("ORACLE_HOME"), varMap);
	}

	protected CompositeJob prepareJob() throws SetupDriverException {
		CRSInstallSettings settings = getSetupBean().getCrsInstallSettings();
		List<String> nodes = settings.getClusterConfig().getPublicNodeNames(false);
		// The boolean after the details is true only for two or more public nodes.
		SetupJob setupJob = new SetupJob("setup", "Setup", 0.1f, getCRSDetails(), nodes.size() > 1,
				settings.isSharedHome());
		CompositeJob job = new CompositeJob();
		job.add(setupJob);
		job.add(new CRSPrepareConfigJob("prepareCRSConfig", 0.8f, setupJob));
		job.add(new RootScriptJob(setupJob));
		job.add(new CRSConfigJob(setupJob));
		return job;
	}
}
