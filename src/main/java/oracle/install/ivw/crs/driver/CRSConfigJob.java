/*
 * Runs gridconfig.sh from the home in the SetupJob's session details, with each config parameter
 * exported as an environment variable and an optional flag string appended as arguments. Merged
 * output is logged line by line, and the exit code sets the status. Parameters must be set before
 * call(), which reads the map for both the command and the environment.
 */
package oracle.install.ivw.crs.driver;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import oracle.install.commons.util.progress.*;
import oracle.install.driver.oui.*;

/**
 * Runs the home's configuration step with the config parameters in its environment: SUCCEEDED
 * when it exits with 0, else FAILED.
 */
public class CRSConfigJob extends Job {

	private static final Logger logger = Logger.getLogger(CRSConfigJob.class.getName());

	private final SetupJob setupJob;

	private Map<?, ?> configParameters = new HashMap<Object, Object>();

	public CRSConfigJob(SetupJob setupJob) {
		this("configCRS", 1f, setupJob);
	}

	public CRSConfigJob(String name, float weight, SetupJob setupJob) {
		super(name, name, weight);
		this.setupJob = setupJob;
	}

	public void setDefaultConfigParameters(Map<?, ?> configParameters) {
		this.configParameters = configParameters;
	}

	protected List<String> getCommand() {
		List<String> command = new ArrayList<String>();
		command.add(setupJob.getSessionDetails().getOHLoc() + "/crs/config/gridconfig.sh");
		Object flag = configParameters.get("s_upgradeFlagForGridconfigBat");
		if (flag != null) {
			// Trimmed, then split on runs of whitespace: " -upgrade  /a " gives the two arguments
			// -upgrade and /a.
			command.addAll(Arrays.asList(flag.toString().trim().split("\\s+")));
		}
		return command;
	}

	public Void call() throws Exception {
		setStatus(Status.INPROGRESS);
		ProcessBuilder builder = new ProcessBuilder(getCommand()).redirectErrorStream(true);
		for (Map.Entry<?, ?> e : configParameters.entrySet()) {
			// A null value is exported as an empty variable, not skipped.
			builder.environment().put(e.getKey().toString(), e.getValue() == null ? "" : e.getValue().toString());
		}
		logger.info("Running " + builder.command());
		Process process = builder.start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// Draining the output before waitFor keeps the child from blocking on a full pipe.
		for (String line; (line = reader.readLine()) != null;) {
			logger.info(line);
		}
		setStatus(process.waitFor() == 0 ? Status.SUCCEEDED : Status.FAILED);
		return null;
	}
}
