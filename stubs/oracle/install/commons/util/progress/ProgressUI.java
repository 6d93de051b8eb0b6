// Stand-in: installer framework progress view.
package oracle.install.commons.util.progress;

public interface ProgressUI {

	void setLogLocation(String logLocation);

	ProgressModel getProgressModel();
}
