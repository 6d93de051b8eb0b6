package oracle.install.ivw.crs.driver;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;

import oracle.install.commons.base.logging.BasicLogHandler;
import oracle.install.ivw.crs.validator.ConfigWizardValidationHelper;
import oracle.install.library.util.InventoryInfo;

/**
 * Config Wizard specific log handler, to generate the session specific log file
 * under the logs directory of the central inventory.
 * 
 * 
 */
public class CRSConfigLogHandler extends BasicLogHandler {
	/**
	 * FINEST is set so that every record reaches the session log file.
	 */
	public CRSConfigLogHandler() throws IOException, SecurityException {
		super(getLogFileName(), new SimpleFormatter());
		setLevel(Level.FINEST);
	}

	/**
	 * The path is rebuilt from the inventory location and the helper's timestamp on each call. For
	 * example, <inventory>/logs/configActions<timestamp>.log.
	 */
	public static String getLogFileName() {
		return InventoryInfo.getInstance().getDefaultInventoryLoc() + File.separator + "logs"
				+ File.separator + "configActions" 
				+ ConfigWizardValidationHelper.getInstance().getTimeStamp() + ".log";
	}
}
