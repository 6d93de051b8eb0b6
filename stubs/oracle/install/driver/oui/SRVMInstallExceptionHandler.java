// Stand-in: installer driver handler of clusterware failures.
package oracle.install.driver.oui;

import java.util.logging.*;

import oracle.install.commons.util.exception.*;

public class SRVMInstallExceptionHandler implements ExceptionHandler {

	public void handleException(Throwable e) {
		Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
	}
}
