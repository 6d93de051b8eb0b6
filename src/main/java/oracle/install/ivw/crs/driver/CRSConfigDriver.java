/*
 * Drives the Grid Infrastructure configuration wizard's setup. load() registers exception handling
 * and proxies, reads the inventory and any existing cluster into the setup bean, sets up CVU
 * reference data and tool paths, and registers a log-copying shutdown hook. getCRSDetails() marks
 * the session as a wizard run and adds upgrade-only arguments. prepareJob() rebuilds the parent's
 * composite job around a WizardSetupJob, which fills the configuration templates. The
 * prepare-config, root-script and config jobs are swapped for ones bound to that wizard job.
 * setup() then runs the jobs in order and fires an event carrying the composite status.
 */
package oracle.install.ivw.crs.driver;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ClusterVerification;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.VerificationException;
import oracle.install.asm.bean.ASMSettings;
import oracle.install.commons.base.driver.common.InstallEngineErrorCode;
import oracle.install.commons.base.driver.common.SetupDriverEvent;
import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.system.filemgmt.FileSystem;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.ProxyFactory;
import oracle.install.commons.util.ResourceURL;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.JobHelper;
import oracle.install.commons.util.progress.ProgressModel;
import oracle.install.commons.util.progress.Status;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.driver.oui.RootScriptJob;
import oracle.install.driver.oui.SRVMInstallExceptionHandler;
import oracle.install.driver.oui.SessionDetails;
import oracle.install.driver.oui.SetupJob;
import oracle.install.ivw.crs.bean.CRSSetupBean;
import oracle.install.ivw.crs.resource.CRSDialogLabelResID;
import oracle.install.ivw.crs.validator.ConfigWizardValidationHelper;
import oracle.install.library.crs.CRSInfo;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.OracleHomeInfo;
import oracle.install.library.util.PathInfo;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.cluster.ClusterConfig;
import oracle.install.library.util.cluster.ClusterNode;
import oracle.sysman.oii.oiic.OiicGlobalVarsReader;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiis.OiisVariable;

/**
 * Driver implementation specific to Grid Infrastructure Setup
 * 
 * 
 */
public class CRSConfigDriver extends CRSSetupDriver {

	/**
	 * Group variables read from the home's globalvariables.xml, used both as template placeholders
	 * in WizardSetupJob.call and as ASM bean values in preloadRequiredBeanProperties.
	 */
	private static final String[] GLOBAL_VAR_LIST = new String[] {
			"oracle_install_OSASM", "oracle_install_OSDBA",
			"oracle_install_OSOPER" };
	/**
	 * Relative to the Oracle home, giving for example
	 * <home>/inventory/globalvariables/oracle.crs/globalvariables.xml.
	 */
	private static final String GLOBALVAR_XML_PATH = "inventory"
			+ File.separator + "globalvariables" + File.separator
			+ "oracle.crs" + File.separator + "globalvariables.xml";

	/**
	 * Classpath resource given to DriverHelper.transform to rewrite the session variable map when
	 * a WizardSetupJob is built.
	 */
	private static final String CONFIG_VAR_MAPPING_FILE = "/oracle/install/ivw/crs/resource/crsconfigwizard_map.properties";

	@Override
	protected SessionDetails getCRSDetails() throws SetupDriverException {
		SessionDetails sessionDetails = super.getCRSDetails();
		HashMap varMap = sessionDetails.getVariableMap();
		// Marks the session as a wizard configuration rather than an HA-only configuration.
		varMap.put("oracle_install_crs_HAConfig", "false");
		varMap.put("oracle_install_crs_Wizard", "true");

		CRSSetupBean bean = getSetupBean();
		// Upgrade only: the netca arguments stored for the home's oracle.assistants.netca.client
		// component get the upgrade switch plus the active CRS home that load() recorded on the
		// bean.
		if (bean.getInstallOption() == CRSSetupBean.InstallOption.UPGRADE) {
			String netcaArg = OracleHomeInfo.getInstance().getValue(
					sessionDetails.getOHLoc(), "s_netCA_Args",
					"oracle.assistants.netca.client");
			netcaArg = netcaArg.concat(" /crsupgrade /srcOracleHome "
					+ bean.getActiveCRSLocation());
			varMap.put("s_netCA_Args", netcaArg);

			// Kept with surrounding spaces so it can be inserted between other arguments.
			varMap.put("s_upgradeFlagForGridconfigBat", " -upgrade ");
		}
		return sessionDetails;
	}

	/**
	 * Replaces the parent's SetupJob and writes the configuration files. nodes and upgrade must be
	 * set through the setters, as prepareJob does, before call() or getRootScripts() run.
	 */
	private class WizardSetupJob extends SetupJob {

		private List<String> nodes;

		private boolean upgrade;

		@Override
		public Callable<Void> getWork() {

			// The job is its own Callable, so getWork() and call() run the same code.
			return this;
		}

		public WizardSetupJob(SetupJob setupJob) {
			// Weight 0.1; the session details and the multinode and shared-home flags are taken
			// from the original setup job.
			super("wizard", "Generate configuration file", 0.1f, setupJob
					.getSessionDetails(), setupJob.isMultinodeSetup(), setupJob
					.isSharedHome());
			HashMap<String, Object> varMap = this.getSessionDetails()
					.getVariableMap();
			// If the mapping resource cannot be read, the untransformed map is kept and the error
			// is only logged at INFO.
			try {
				this.getSessionDetails().setVariableMap(
						DriverHelper.transform(varMap,
								CONFIG_VAR_MAPPING_FILE));
			} catch (IOException e) {
				logger.log(Level.INFO, e.getMessage());
			}
			removeAll();
		}

		@Override
		public Void call() throws Exception {
			setStatus(Status.INPROGRESS);
			SessionDetails session = getSessionDetails();
			String home = session.getOHLoc();

			ConfigWizardValidationHelper helper = ConfigWizardValidationHelper
					.getInstance();
			// Placeholder keys are "%name%" in lower case. Global variables go in first, session
			// variables then overwrite equal keys, and template variables only fill keys still
			// missing.
			Map<Object, Object> variableMap = new HashMap<Object, Object>();
			String globalvarxml = home + File.separator + GLOBALVAR_XML_PATH;
			File globalvarxml_file = new File(globalvarxml);
			if (globalvarxml_file.exists() == true) {
				Map globalvars = OiicGlobalVarsReader
						.readGlobalVariables(globalvarxml);
				for (String s : GLOBAL_VAR_LIST) {
					if (globalvars.get(s) != null) {
						variableMap.put("%" + s.toLowerCase() + "%",
								((OiisVariable) globalvars.get(s)).getValue());
					}
				}
			}
			Iterator<Map.Entry> i = session.getVariableMap().entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = i.next();
				// For example a session key "ORACLE_BASE" becomes "%oracle_base%"; a null value is
				// stored as an empty string.
				String key = "%" + ((String) e.getKey()).toLowerCase() + "%";
				variableMap.put(key, e.getValue() == null ? "" : e.getValue());
			}
			List<String> componentVarsFromParamFile = helper
					.getCompVarsFromParamTemplateFile(home);
			for (String var : componentVarsFromParamFile) {
				// Length above 2 ensures a name between the delimiters, e.g. "%X%" gives "X". Both
				// spellings are checked because the keys above are lower case. Missing values are
				// read from the home's oracle.has.crs component.
				if (var != null
						&& var.trim().length() > 2
						&& !variableMap.containsKey(var)
						&& !variableMap.containsKey(var.toLowerCase())) {
					String varWithoutDelimiter = var.substring(1,
							var.length() - 1);
					variableMap.put(var.toLowerCase(), OracleHomeInfo
							.getInstance().getValue(home, varWithoutDelimiter,
											"oracle.has.crs"));
				}
			}
			// Files are instantiated in the local home first. They are copied to the other nodes
			// only for a multinode setup whose home is not shared.
			helper.instantiateConfigParams(home, variableMap);
			helper.instantiateRootConfig(home, variableMap);
			if (isMultinodeSetup() && !isSharedHome()) {
				helper.copyConfigParamsToNodes(home, nodes);
				helper.copyRootConfigToNodes(home, nodes);
			}
			setStatus(Status.SUCCEEDED);
			return null;
		}

		@Override
		public OiifmIRootShInfo[] getRootScripts() {
			List<OiifmIRootShInfo> rootScripts = new ArrayList<OiifmIRootShInfo>();
			String OH = getSessionDetails().getOHLoc();
			String[] nodesArr = nodes.toArray(new String[] {});
			if (upgrade) {
				rootScripts.add(new OiifmRootShInfo(OH + File.separator
						+ "rootupgrade.sh", nodesArr));
			} else {
				rootScripts.add(new OiifmRootShInfo(OH + File.separator
						+ "root.sh", nodesArr));
			}
			return rootScripts.toArray(new OiifmIRootShInfo[] {});
		}

		public void setNodes(List<String> nodes) {
			this.nodes = nodes;
		}

		public void setUpgrade(boolean isUpgrade) {
			this.upgrade = isUpgrade;
		}

	}

	private static final Logger logger = Logger.getLogger(CRSConfigDriver.class
			.getName());

	@Override
	public void load() throws SetupDriverException {
		// InstallException instances passed to ExceptionManager are then routed to the SRVM
		// handler.
		ExceptionManager.getInstance().addExceptionHandler(
				InstallException.class, new SRVMInstallExceptionHandler());
		URL mappingsURL = getProxyMappingsURL();
		ProxyFactory proxyFactory = ProxyFactory.getInstance();
		try {
			// Proxy registration failure is fatal and surfaces as DRIVER_INIT_FAILED.
			proxyFactory.registerProxies(mappingsURL);
		} catch (IOException e) {
			throw new SetupDriverException(e,
					InstallEngineErrorCode.DRIVER_INIT_FAILED, new Object[0]);
		}

		// The ORACLE_HOME environment value is used as the home for everything below, including
		// the bin paths and the log copy.
		String OHloc = System.getenv("ORACLE_HOME");
		CRSInfo crsInfo = CRSInfo.getInstance();
		InventoryInfo inventoryInfo = InventoryInfo.getInstance();

		// Without an inventory no existing installation is looked up; the central inventory is
		// only told to use the primary group.
		boolean inventoryExists = inventoryInfo.isInventoryExist();

		/* If the Inventory exits, then looking for Grid Infrastructure */
		if (inventoryExists) {
			// A failure to open the read session is only logged, and loading continues.
			try {
				// open an inventory read session
				OiiiInstallAreaControl.initAreaControl(2);
			} catch (Exception e) {
				logger
						.log(Level.WARNING,
								"Exception occured while initializing inventory read session:"
										+ e.getMessage());
			}
			((CRSSetupBean) setupBean).getCentralInventory()
					.setInventoryLocation(inventoryInfo.getDefaultInventoryLoc());
			((CRSSetupBean) setupBean).getCentralInventory()
					.setGroupOwnership(inventoryInfo.getUnixGroupName());
			try {
				// With CRS present, its home, active version and node list go into the bean. A
				// list such as "n1,n2" becomes two ClusterNode entries with empty second
				// arguments. With only HA installed, just the home is recorded.
				if (crsInfo.isCRSPresent()) {
					String strCrsLoc = crsInfo.getCRSHome();
					String strCrsVersion = crsInfo.getCRSActiveVersion();
					String strCrsNodeList = crsInfo.getCRSNodeList();
					((CRSSetupBean) setupBean).setActiveCRSLocation(strCrsLoc);
					((CRSSetupBean) setupBean).getCrsInstallSettings()
							.setActiveCRSVersion(strCrsVersion);

					ClusterConfig clusterConfig = new ClusterConfig();
					ArrayList clusterNodes = new ArrayList<ClusterNode>();
					for (String s : strCrsNodeList.split(",")) {
						clusterNodes.add(new ClusterNode(s, ""));
					}
					clusterConfig.setClusterNodes(clusterNodes);

					((CRSSetupBean) setupBean).getCrsInstallSettings()
							.setClusterConfig(clusterConfig);
				} else if (inventoryInfo.isHAInstalled()) {
					String strCrsLoc = crsInfo.getCRSHome();
					((CRSSetupBean) setupBean).setActiveCRSLocation(strCrsLoc);
				}
			} catch (InstallException e) {
				// The exception is handled here and not rethrown, so load() still finishes.
				logger.log(Level.WARNING,
						"Failed to check isHAinstalled Reason: ", e);
				ExceptionManager.handle(e);
			}
		} else {
			((CRSSetupBean) setupBean).getCentralInventory()
					.setUsePrimaryGroup(true);
		}

		// Done before the CVU step so ASM group settings come from the home's global variables.
		preloadRequiredBeanProperties(OHloc);
		// CVU is pointed at <home>/cv/cvdata/cvu_prereq.xml only when enabled. Path and
		// verification errors go to ExceptionManager, not to the caller.
		if (DriverHelper.isCVUEnabled()) {
			String workDir = System.getProperty("java.io.tmpdir");
			String frameworkHome = OHloc;
			String refDataFile = frameworkHome + File.separator + "cv"
					+ File.separator + "cvdata" + File.separator
					+ "cvu_prereq.xml";
			logger.log(Level.INFO, "ORACLE_HOME=" + OHloc);
			logger.log(Level.INFO, "workDir=" + workDir);
			logger.log(Level.INFO, "fwhome=" + frameworkHome);
			logger.log(Level.INFO, "refDataFile=" + refDataFile);
			try {
				ClusterVerification cvu = ClusterVerification.getInstance(
						frameworkHome,
						ClusterVerification.PathType.FRAMEWORK_HOME);
				cvu.setPreReqXmlFile(refDataFile);
			} catch (InvalidPathException e) {
				logger.log(Level.SEVERE,
						"Failed while specify cvu_prereq.xml as " + refDataFile,
						e);
				ExceptionManager.handle(e);
			} catch (VerificationException e) {
				ExceptionManager.handle(e);
			}
		}

		// Initialize CRS related variables.
		String hostName = PlatformInfo.getInstance().getFullHostName();
		((CRSSetupBean) setupBean).setOracleHostName(hostName);

		((CRSSetupBean) setupBean).getCrsInstallSettings().setOracleBase(
				System.getenv("ORACLE_BASE"));

		// Point the KFOD and ASMTOOL utilities to the bin directory of the home.
		System.setProperty("oracle.install.asm.util.kfod.KFOD_HOME",
				new File(OHloc, "bin").getAbsolutePath());
		// KFOD and ASMTOOL both resolve to the same <home>/bin directory.
		System.setProperty("oracle.install.asm.util.asmtoolg.ASMTOOL_HOME",
				new File(OHloc, "bin").getAbsolutePath());

		String oraremservicePath = OHloc + File.separator + "bin";
		System.setProperty(
				"oracle.install.library.partition.diskmanager.ORAREMOTESERVICE_PATH",
				oraremservicePath);
		// Session type is fixed to Install even for upgrades.
		System.setProperty("oracle.installer.sessionType", "Install");

		registerShutdownActionToCopyLogs(OHloc);
	}

	/**
	 * Register a Shutdown hook to copy the log file. This will copy this log
	 * from the 'logs' directory under central inventory to the 'cfgtoollogs'
	 * directory under current Oracle Home.
	 * 
	 * @param OHLoc
	 *            Current working Oracle Home
	 */
	private void registerShutdownActionToCopyLogs(final String OHLoc) {
		// Runs at JVM exit and copies the file named by CRSConfigLogHandler into
		// <home>/cfgtoollogs/oui.
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
			public void run() {
				String logFilename = CRSConfigLogHandler.getLogFileName();
				String dstDir = PathInfo.getInstance().concatePath(OHLoc,
						"cfgtoollogs" + File.separator + "oui");
				FileSystem.copy(new File(logFilename), new File(dstDir));
			}
		}));
	}

	/**
	 * Sets the ASM bean's OSASM, OSDBA and OSOPER groups from globalvariables.xml. A missing file
	 * or entry leaves that property unchanged, and read errors are only logged.
	 */
	private void preloadRequiredBeanProperties(String home) {
		/* Pre-load bean properties. */
		// Prepare global variable XML file path.
		String globalvarxml = home + File.separator + GLOBALVAR_XML_PATH;
		File globalvarxml_file = new File(globalvarxml);
		if (globalvarxml_file.exists() == true) {
			try {
				Map globalvars = OiicGlobalVarsReader
						.readGlobalVariables(globalvarxml);
				if (globalvars != null) {
					ASMSettings asmBean = ((CRSSetupBean) setupBean)
							.getAsmSettings();
					Object val = null;
					if ((val = globalvars.get("oracle_install_OSASM")) != null) {
						asmBean.setSysasmOSGroup(((OiisVariable) val)
								.getValue().toString());
					}
					if ((val = globalvars.get("oracle_install_OSDBA")) != null) {
						asmBean.setDbaGroupNameUsed(((OiisVariable) val)
								.getValue().toString());
					}
					if ((val = globalvars.get("oracle_install_OSOPER")) != null) {
						asmBean.setOperGroupNameUsed(((OiisVariable) val)
								.getValue().toString());
					}
				}
			} catch (IOException ioex) {
				logger.warning(ioex.getMessage());
			}
		}

	}

	/**
	 * Builds and calibrates the job tree and hooks it to the progress UI when one exists. Each job
	 * then runs in order on the calling thread.
	 */
	public void setup() throws oracle.install.commons.base.driver.common.SetupDriverException {
		CompositeJob oJob = prepareJob();
		oJob.calibrate();
		List<Job> jobs = oJob.getJobs();
		if (progressUI != null) {
			progressUI.setLogLocation(CRSConfigLogHandler.getLogFileName());
			ProgressModel progressModel = progressUI.getProgressModel();
			if (progressModel != null) {
				progressModel.clear();
				progressModel
						.setCompositeJobs(new CompositeJob[] { oJob });
			}
		}
		logger.log(Level.INFO, "-----------Job Distribution------------");
		for (Job job : jobs) {
			logger.log(Level.INFO, "{0} : {1}",
					new Object[] { job.getDescription(),
							job.getActualWeightage() });
		}
		logger.log(Level.INFO, "---------------------------------------");
		try {
			for (Job job : jobs) {
				// The wizard job is called directly; every other job runs through its getWork()
				// callable.
				if (job instanceof WizardSetupJob) {
					((WizardSetupJob) job).call();
				} else {
					job.getWork().call();
				}
				Status s = job.getStatus();

				// SUCCEEDED and SUCCEEDED_PARTIALLY both count as success; any other status stops
				// the run only when the job is required.
				if (s != Status.SUCCEEDED && s != Status.SUCCEEDED_PARTIALLY) {
					if (job.isRequired()) {
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any exception from a job ends the run here, so no setup event is fired.
			throw new SetupDriverException(e);
		}
		logger.finest(JobHelper.getJobTreeAsString(oJob));
		// Listeners get the composite job's status, which reflects the jobs that ran.
		super.fireSetupDriverEvent(new SetupDriverEvent(this, oJob.getStatus()));
	}

	@Override
	protected CompositeJob prepareJob() throws SetupDriverException {
		CompositeJob oldJob = super.prepareJob();
		CompositeJob newJob = new CompositeJob();
		RootScriptJob wizardRootJob = null;
		CRSConfigJob wizardConfigJob = null;
		CRSPrepareConfigJob wizardPrepareConfigJob = null;
		for (Job job : oldJob.getJobs()) {
			if (job instanceof SetupJob) {
				SetupJob setupJob = (SetupJob) job;
				// Public node names of the cluster configuration, used both for copying files and
				// for the root script entry.
				List<String> nodes = getSetupBean().getCrsInstallSettings()
						.getClusterConfig().getPublicNodeNames(false);
				String description;
				description = Application
						.getInstance()
						.getString(
								ResourceURL
										.resURL(
												CRSDialogLabelResID.class
														.getName(),
												"wizardSetupJob.description"),
								"Generate configuration file", new Object[0]);

				WizardSetupJob w = new WizardSetupJob(setupJob);
				w.setDescription(description);
				w.setNodes(nodes);
				w.setUpgrade((getSetupBean().getInstallOption() == CRSSetupBean.InstallOption.UPGRADE));

				description = Application
				.getInstance()
				.getString(
						ResourceURL
								.resURL(
										CRSDialogLabelResID.class
												.getName(),
										"wizardRootScriptJob.description"),
						"Execute Root Script", new Object[0]);

				// CRSRootScriptJob is the default; an upgrade replaces it with a plain
				// RootScriptJob.
				wizardRootJob = new CRSRootScriptJob(w);
				
				if (getSetupBean().getInstallOption() == CRSSetupBean.InstallOption.UPGRADE) {
					wizardRootJob = new RootScriptJob(w);
					
				}
				wizardRootJob.setDescription(description);

				// Weight 0.8. This job and the config job both get the wizard job's transformed
				// variable map as defaults.
				wizardPrepareConfigJob = new CRSPrepareConfigJob(
						"prepareCRSConfig", 0.8f, w);

				wizardPrepareConfigJob.setDefaultConfigParameters(w
						.getSessionDetails().getVariableMap());

				wizardConfigJob = new CRSConfigJob(w);
				wizardConfigJob.setDefaultConfigParameters(w
						.getSessionDetails().getVariableMap());

				newJob.add(w);
			} else if (job instanceof CRSPrepareConfigJob) {
				newJob.add(wizardPrepareConfigJob);
			} else if (job instanceof RootScriptJob) {
				newJob.add(wizardRootJob);
			} else if (job instanceof CRSConfigJob) {
				newJob.add(wizardConfigJob);
			} else {
				// Any other job is kept unchanged.
				newJob.add(job);
			}

		}
		return newJob;
	}
}
