/*
 * Runs the same script as CRSConfigJob, inserting -prepare at index 1, after the script path and
 * before any flags: "-prepare -upgrade ...".
 */
package oracle.install.ivw.crs.driver;

import java.util.*;

import oracle.install.driver.oui.*;

/**
 * Runs the home's configuration step with -prepare.
 */
public class CRSPrepareConfigJob extends CRSConfigJob {

	public CRSPrepareConfigJob(String name, float weight, SetupJob setupJob) {
		super(name, weight, setupJob);
	}

	@Override
	protected List<String> getCommand() {
		List<String> command = super.getCommand();
		command.add(1, "-prepare");
		return command;
	}
}
