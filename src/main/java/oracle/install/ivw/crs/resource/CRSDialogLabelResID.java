/*
 * Gives English descriptions for the setup and root-script jobs, looked up by key; a key not
 * listed makes getString throw MissingResourceException.
 */
package oracle.install.ivw.crs.resource;

import java.util.*;

/**
 * Labels of the wizard's jobs.
 */
public class CRSDialogLabelResID extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return new Object[][] {
				{ "wizardSetupJob.description", "Generate configuration files" },
				{ "wizardRootScriptJob.description", "Execute Root Scripts" } };
	}
}
