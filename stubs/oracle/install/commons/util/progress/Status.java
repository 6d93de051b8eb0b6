// Stand-in: installer framework job status.
package oracle.install.commons.util.progress;

public enum Status {
	INPROGRESS, SUCCEEDED, SUCCEEDED_PARTIALLY, FAILED
}
