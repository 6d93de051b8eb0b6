// Stand-in: cluster verification missing path.
package oracle.cluster.verification;

public class InvalidPathException extends VerificationException {

	public InvalidPathException(String path) {
		super("Invalid path: " + path);
	}
}
