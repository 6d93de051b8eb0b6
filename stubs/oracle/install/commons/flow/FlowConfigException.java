// Stand-in: installer framework flow failure.
package oracle.install.commons.flow;

public class FlowConfigException extends Exception {

	public FlowConfigException(Throwable cause) {
		super(cause);
	}
}
