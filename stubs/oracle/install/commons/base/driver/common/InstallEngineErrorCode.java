// Stand-in: installer framework error codes.
package oracle.install.commons.base.driver.common;

public enum InstallEngineErrorCode {
	DRIVER_INIT_FAILED
}
