// Stand-in: installer framework job helper.
package oracle.install.commons.util.progress;

public class JobHelper {

	public static String getJobTreeAsString(Job job) {
		String tree = job.getName() + " (" + job.getDescription() + ") : " + job.getStatus() + "\n";
		if (job instanceof CompositeJob) {
			for (Job child : ((CompositeJob) job).getJobs()) {
				tree += getJobTreeAsString(child).replaceAll("(?m)^", "  ");
			}
		}
		return tree;
	}
}
