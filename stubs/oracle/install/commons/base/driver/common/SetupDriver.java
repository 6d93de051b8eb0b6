// Stand-in: installer framework setup driver.
package oracle.install.commons.base.driver.common;

import java.util.logging.*;

import oracle.install.commons.util.progress.*;

public abstract class SetupDriver {

	private static String driverClassName;

	protected Object setupBean;

	protected ProgressUI progressUI;

	public static void registerDriver(String className) { driverClassName = className; }

	public static SetupDriver getInstance(Object setupBean) throws SetupDriverException {
		try {
			SetupDriver driver = (SetupDriver) Class.forName(driverClassName).newInstance();
			driver.setupBean = setupBean;
			return driver;
		} catch (Exception e) {
			throw new SetupDriverException(e, InstallEngineErrorCode.DRIVER_INIT_FAILED, driverClassName);
		}
	}

	public abstract void load() throws SetupDriverException;

	public abstract void setup() throws SetupDriverException;

	protected void fireSetupDriverEvent(SetupDriverEvent event) {
		Logger.getLogger(getClass().getName()).info("Setup status: " + event.getStatus());
	}
}
