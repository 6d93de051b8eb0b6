/*
 * Only passes the SetupJob up, so it behaves exactly as RootScriptJob does.
 */
package oracle.install.ivw.crs.driver;

import oracle.install.driver.oui.*;

/**
 * Lists the root scripts of a Grid Infrastructure configuration.
 */
public class CRSRootScriptJob extends RootScriptJob {

	public CRSRootScriptJob(SetupJob setupJob) {
		super(setupJob);
	}
}
