// Stand-in: installer driver root script step.
package oracle.install.driver.oui;

import java.util.*;
import java.util.logging.*;

import oracle.install.commons.util.progress.*;
import oracle.sysman.oii.oiif.oiifm.*;

public class RootScriptJob extends Job {

	private final SetupJob setupJob;

	public RootScriptJob(SetupJob setupJob) {
		super("rootScript", "Execute Root Script", 0.1f);
		this.setupJob = setupJob;
	}

	public Void call() throws Exception {
		for (OiifmIRootShInfo script : setupJob.getRootScripts()) {
			Logger.getLogger(getClass().getName()).info(
					"Run as root: " + script.getRootShPath() + " on " + Arrays.toString(script.getNodes()));
		}
		setStatus(Status.SUCCEEDED);
		return null;
	}
}
