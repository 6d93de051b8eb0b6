/*
 * Starts the Grid Infrastructure configuration wizard. main() gets the application instance and
 * starts it with the wizard's application and flow configuration. init() registers CRSConfigDriver
 * as the setup driver. loadFlow() turns on advanced install in the settings bean.
 * processArguments() removes the reuse-disk-group switch before the parent parses the remaining
 * arguments.
 */
package oracle.install.ivw.crs.driver;

import java.util.Iterator;
import java.util.List;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.flow.FlowConfigException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.exception.ExceptionManager;
import oracle.install.ivw.crs.bean.CRSInstallSettings;
import oracle.install.ivw.crs.bean.CRSSetupBean;

/**
 * CRSConfigWizard launches the Grid Infrastructure configuration wizard.
 * 
 * 
 */
public class CRSConfigWizard extends CRSInstaller {

	public final static String FLOW_CONFIG = "/oracle/install/ivw/crs/resource/crsinstall-flow-config.xml";

	public final static String APPLICATION_CONFIG = "/oracle/install/ivw/crs/resource/crsconfigwizard-config.xml";

	public static final String REUSEDG_SWITCH = "-enableReuseDGOption";

	@Override
	protected void init() {
		super.init();
		SetupDriver.registerDriver(CRSConfigDriver.class.getName());
	}

	@Override
	/**
	 * Overriding the loadFlow method of CRSInstaller to 
	 * set the advance install to true.
	 */
	protected FlowContext loadFlow() throws FlowConfigException {
		FlowContext flowContext = super.loadFlow();
		CRSSetupBean crsSetupBean = (CRSSetupBean) flowContext
				.getBean(CRSSetupBean.class);
		CRSInstallSettings crsInstallSettings = crsSetupBean
				.getCrsInstallSettings();
		crsInstallSettings.setAdvancedInstall(true);
		return flowContext;
	}

	@Override
	public void startup(String... argsArr) {
		super
				.startup(APPLICATION_CONFIG, FLOW_CONFIG, argsArr);
	}

	@Override
	protected void processArguments(List<String> args)
			throws IllegalArgumentException {
		// Only the first occurrence is removed because of the break. For example, [-silent,
		// -enableReuseDGOption] becomes [-silent].
		for (Iterator<String> i = args.iterator(); i
				.hasNext();) {
			String command = i.next();
			if(REUSEDG_SWITCH.equals(command)) {
				i.remove();
				break;
			}
		}
		super.processArguments(args);
	}

	public static void main(String[] args) {
		try {
			CRSConfigWizard wizard = Application
					.getInstance(CRSConfigWizard.class);
			wizard.startup(args);
		} catch (Exception e) {
			// Any startup failure goes to ExceptionManager instead of escaping main.
			ExceptionManager.getInstance().handleException(e);
		}
	}

}
