// Stand-in: installer framework progress model.
package oracle.install.commons.util.progress;

public class ProgressModel {

	private CompositeJob[] compositeJobs = {};

	public void clear() { compositeJobs = new CompositeJob[0]; }

	public void setCompositeJobs(CompositeJob[] compositeJobs) { this.compositeJobs = compositeJobs; }
}
