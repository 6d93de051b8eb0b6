// Stand-in: installer framework driver failure.
package oracle.install.commons.base.driver.common;

public class SetupDriverException extends Exception {

	public SetupDriverException(Throwable cause) {
		super(cause);
	}

	public SetupDriverException(Throwable cause, InstallEngineErrorCode code, Object... args) {
		super(code + ": " + cause, cause);
	}
}
