// Stand-in: clusterware install failure.
package oracle.cluster.install;

public class InstallException extends Exception {

	public InstallException(String message, Throwable cause) {
		super(message, cause);
	}
}
