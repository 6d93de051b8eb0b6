// Stand-in: cluster verification failure.
package oracle.cluster.verification;

public class VerificationException extends Exception {

	public VerificationException(String message) {
		super(message);
	}
}
