// Stand-in: installer framework exception handler.
package oracle.install.commons.util.exception;

public interface ExceptionHandler {

	void handleException(Throwable e);
}
