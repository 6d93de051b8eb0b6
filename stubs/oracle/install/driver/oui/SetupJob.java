// Stand-in: installer driver setup job.
package oracle.install.driver.oui;

import oracle.install.commons.util.progress.*;
import oracle.sysman.oii.oiif.oiifm.*;

public class SetupJob extends CompositeJob {

	private final SessionDetails sessionDetails;

	private final boolean multinodeSetup, sharedHome;

	public SetupJob(String name, String description, float weightage, SessionDetails sessionDetails,
			boolean multinodeSetup, boolean sharedHome) {
		super(name, description, weightage);
		this.sessionDetails = sessionDetails;
		this.multinodeSetup = multinodeSetup;
		this.sharedHome = sharedHome;
	}

	public SessionDetails getSessionDetails() { return sessionDetails; }

	public boolean isMultinodeSetup() { return multinodeSetup; }

	public boolean isSharedHome() { return sharedHome; }

	public OiifmIRootShInfo[] getRootScripts() { return new OiifmIRootShInfo[0]; }
}
